/*
 * Holds the values for one item built from pair details: viewType, header and isExpand are plain
 * item state, and the remaining fields hold whichever section lists that item needs. Nothing here
 * is annotated for Gson or Parcelable, so instances are built and filled through setters. The List
 * fields accept the ArrayList values returned by PairDetailsResponse directly, and each setter
 * keeps the given reference rather than a copy, so changes made through one side appear in the
 * other.
 */
package uni.diamonds.data.remote.model.pair_detail;

import java.util.List;

public class PairRecyclerData {

    /**
     * isExpand starts false and changes only through setExpand.
     */
    private boolean isExpand;
    private List<PairValues> inclusionInfo;
/**
 * This field has the same nested shape as PairDetailsResponse.getAdditionDocs, so that list can be
 * passed straight to setAdditionalDocs; it is null until set.
 */
private List<List<AdditionalDocs>>additionalDocs;
    public List<PairValues> getDetectedInclusion() {
        return detectedInclusion;
    }

    public void setDetectedInclusion(List<PairValues> detectedInclusion) {
        this.detectedInclusion = detectedInclusion;
    }

    private List<PairValues> detectedInclusion;
    public List<List<AdditionalDocs>> getAdditionalDocs() {
        return additionalDocs;
    }

    public void setAdditionalDocs(List<List<AdditionalDocs>> additionalDocs) {
        this.additionalDocs = additionalDocs;
    }

    public List<PairValues> getCommentsInfo() {
        return commentsInfo;
    }

    public void setCommentsInfo(List<PairValues> commentsInfo) {
        this.commentsInfo = commentsInfo;
    }

    private List<PairValues> commentsInfo;

    public List<String> getParamImage() {
        return paramImage;
    }

    public void setParamImage(List<String> paramImage) {
        this.paramImage = paramImage;
    }

    private List<String> paramImage;

    public List<String> getInclusionImage() {
        return inclusionImage;
    }

    public void setInclusionImage(List<String> inclusionImage) {
        this.inclusionImage = inclusionImage;
    }

    private List<String> inclusionImage;

    public List<PairValues> getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(List<PairValues> paramInfo) {
        this.paramInfo = paramInfo;
    }

    private List<PairValues> paramInfo;
    /**
     * Unset lists such as detailInfo and basicInfo stay null, so readers must check before
     * iterating.
     */
    private List<DetailInfoItem> detailInfo;

    public List<DetailInfoItem> getDetailInfo() {
        return detailInfo;
    }

    public void setDetailInfo(List<DetailInfoItem> detailInfo) {
        this.detailInfo = detailInfo;
    }

    public List<PairValues> getBasicInfo() {
        return basicInfo;
    }

    public void setBasicInfo(List<PairValues> basicInfo) {
        this.basicInfo = basicInfo;
    }

    private List<PairValues> basicInfo;
    /**
     * header has package-private access, so code in this package can read or write it without the
     * accessors.
     */
    String header;

    public String getHeader() {
        return header;
    }

    public void setHeader(String header) {
        this.header = header;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * An item whose setViewType was never called reports 0.
     */
    private int viewType;

    public boolean isExpand() {
        return isExpand;
    }

    public void setExpand(boolean expand) {
        isExpand = expand;
    }

    public List<PairValues> getInclusionInfo() {
        return inclusionInfo;
    }

    public void setInclusionInfo(List<PairValues> inclusionInfo) {
        this.inclusionInfo = inclusionInfo;
    }
}
