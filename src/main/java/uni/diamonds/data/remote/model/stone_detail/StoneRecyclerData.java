/*
 * Holds the data for one display row built from stone details: a viewType int, an optional header,
 * an expand flag and one slot per kind of content, reusing the element types and company fields of
 * StoneDetailData. Every field is set through plain setters and starts at its default (null, 0 or
 * false). Nothing ties viewType to which slots are filled, so whoever builds a row must set the
 * fields that match the view type it assigns.
 */
package uni.diamonds.data.remote.model.stone_detail;

import java.util.List;

import uni.diamonds.data.remote.model.pair_detail.AdditionalDocs;

public class StoneRecyclerData {
    /**
     * These company strings mirror the company_* fields of StoneDetailData, and the
     * getCompanyFeatureImage name is the same in both classes, so values copy across one to one.
     */
    private String companyFeaturedImage,companyDescription, companyThemeColor, companyCareLabel, companyYoutubeVideoUrl,
                    companyCareUrl;
    private String inclusionImage, parameterImage, header;
    /**
     * Defaults to 0 when never set, so a row built without setViewType reports type 0.
     */
    private int viewType;
    /**
     * The field is named isExpand but its accessors are isExpand() and setExpand(), the JavaBeans
     * form for a boolean property called expand; it starts false.
     */
    private boolean  isExpand;
    private List<AdditionalDocs> additionalDocs;
    private List<InclusionItem> inclusionItems;
    private List<AdvancedItem> advancedItems;
    private List<DetailInfoItem> detailInfoItems;
    private List<DetectedInclusionItem> detectedInclusionItems;
    /**
     * A single slot, so a row carries at most one of the basic info, parameters or comments lists;
     * header or viewType must tell a reader which one it holds.
     */
    private List<CaptionValueItem> captionValueItems;

    public String getCompanyFeatureImage() {
        return companyFeaturedImage;
    }

    public void setCompanyFeatureImage(String companyFeaturedImage) {
        this.companyFeaturedImage = companyFeaturedImage;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public void setCompanyDescription(String companyDescription) {
        this.companyDescription = companyDescription;
    }

    public String getCompanyThemeColor() {
        return companyThemeColor;
    }

    public void setCompanyThemeColor(String companyThemeColor) {
        this.companyThemeColor = companyThemeColor;
    }

    public String getCompanyCareLabel() {
        return companyCareLabel;
    }

    public void setCompanyCareLabel(String companyCareLabel) {
        this.companyCareLabel = companyCareLabel;
    }

    public String getCompanyYoutubeVideoUrl() {
        return companyYoutubeVideoUrl;
    }

    public void setCompanyYoutubeVideoUrl(String companyYoutubeVideoUrl) {
        this.companyYoutubeVideoUrl = companyYoutubeVideoUrl;
    }

    public String getCompanyCareUrl() {
        return companyCareUrl;
    }

    public void setCompanyCareUrl(String companyCareUrl) {
        this.companyCareUrl = companyCareUrl;
    }

    public List<AdditionalDocs> getAdditionalDocs() {
        return additionalDocs;
    }

    public void setAdditionalDocs(List<AdditionalDocs> additionalDocs) {
        this.additionalDocs = additionalDocs;
    }

    public String getInclusionImage() {
        return inclusionImage;
    }

    public void setInclusionImage(String inclusionImage) {
        this.inclusionImage = inclusionImage;
    }

    public String getParameterImage() {
        return parameterImage;
    }

    public void setParameterImage(String parameterImage) {
        this.parameterImage = parameterImage;
    }

    public List<InclusionItem> getInclusionItems() {
        return inclusionItems;
    }

    public void setInclusionItems(List<InclusionItem> inclusionItems) {
        this.inclusionItems = inclusionItems;
    }

    public List<AdvancedItem> getAdvancedItems() {
        return advancedItems;
    }

    public void setAdvancedItems(List<AdvancedItem> advancedItems) {
        this.advancedItems = advancedItems;
    }

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<DetailInfoItem> getDetailInfoItems() {
        return detailInfoItems;
    }

    public void setDetailInfoItems(List<DetailInfoItem> detailInfoItems) {
        this.detailInfoItems = detailInfoItems;
    }

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public List<CaptionValueItem> getCaptionValueItems() {
        return captionValueItems;
    }

    /**
     * Stores the reference as given, with no copy, and accepts null.
     */
    public void setCaptionValueItems(List<CaptionValueItem> captionValueItems) {
        this.captionValueItems = captionValueItems;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public List<DetectedInclusionItem> getDetectedInclusionItems() {
        return detectedInclusionItems;
    }

    public void setDetectedInclusionItems(List<DetectedInclusionItem> detectedInclusionItems) {
        this.detectedInclusionItems = detectedInclusionItems;
    }
}
