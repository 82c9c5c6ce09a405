/*
 * Holds one row for a list display of compare data: a view type, a header, an expand flag, and
 * lists of the same element types CompareResponse decodes (PairValues, DetailInfoItem, strings and
 * AdditionalDocs groups). It has no Gson annotations and no logic. Other code fills it through
 * setters and reads it back through getters.
 */
package uni.diamonds.data.remote.model.compare_stone;

import java.util.List;

public class PairRecyclerData {
    /**
     * viewType defaults to 0 and isExpand to false until set. Nothing here ties a view type to
     * particular lists, so any list not set stays null.
     */
    private int viewType;
    private boolean isExpand;
    /**
     * header has package access, so classes in this package can read or change it directly,
     * bypassing the getter and setter.
     */
    String header;
    private List<PairValues> basicInfo;
    private List<DetailInfoItem> detailInfo;
    private List<PairValues> paramInfo;
    private List<String> paramImage;
    private List<String> inclusionImage;
    private List<PairValues> inclusionInfo;
    private List<PairValues> commentsInfo;
    private List<List<AdditionalDocs>> additionalDocs;

    public List<List<AdditionalDocs>> getAdditionalDocs() {
        return additionalDocs;
    }

    /**
     * Each setter stores the given reference without copying, so later changes to that list show
     * through the matching getter.
     */
    public void setAdditionalDocs(List<List<AdditionalDocs>> additionalDocs) {
        this.additionalDocs = additionalDocs;
    }

    public List<PairValues> getCommentsInfo() {
        return commentsInfo;
    }

    public void setCommentsInfo(List<PairValues> commentsInfo) {
        this.commentsInfo = commentsInfo;
    }

    public List<String> getParamImage() {
        return paramImage;
    }

    public void setParamImage(List<String> paramImage) {
        this.paramImage = paramImage;
    }

    public List<String> getInclusionImage() {
        return inclusionImage;
    }

    public void setInclusionImage(List<String> inclusionImage) {
        this.inclusionImage = inclusionImage;
    }

    public List<PairValues> getParamInfo() {
        return paramInfo;
    }

    public void setParamInfo(List<PairValues> paramInfo) {
        this.paramInfo = paramInfo;
    }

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
