/*
 * Holds one stone-detail response as Gson maps it: each field's @SerializedName fixes the JSON key
 * it is read from, so the Java field name can differ from the key (lab_pdf lands in labCert,
 * media_vision in mediVisionURLs). Gson fills the private fields by reflection, which is why most
 * members have only a getter; the few setters let callers overwrite a parsed value afterwards. A
 * key missing from the response leaves its field null, lists included, so any getter may return
 * null. Flags, prices and second counts all arrive as String, and any numeric or boolean meaning
 * must be parsed by the caller.
 */
package uni.diamonds.data.remote.model.stone_detail;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.pair_detail.AdditionalDocs;

public class StoneDetailData {
    /**
     * Kept as the raw string from the response; no number parsing happens here, so any formatting
     * or arithmetic on the price belongs to the caller.
     */
    @SerializedName("prodprice_ask_total_price")
    private String prodpriceAskTotalPrice;

    /**
     * Permission flags like this one and the can_user_* fields below are strings, not booleans, so
     * a check must compare against the exact text the server sends.
     */
    @SerializedName("is_stone_sell_permission")
    private String isStoneSellPermission;

    @SerializedName("is_stone_bid_permission")
    private String isStoneBidPermission;

    @SerializedName("memoAllowedAfter")
    private String memoAllowedAfter;

    /**
     * A separate key from memoAllowedAfter; the class does nothing to keep the two values
     * consistent, and the same holds for the bid pair below.
     */
    @SerializedName("memoAllowedAfterSec")
    private String memoAllowedAfterSec;

    @SerializedName("bidAllowedAfter")
    private String  bidAllowedAfter;

    @SerializedName("bidAllowedAfterSec")
    private String  bidAllowedAfterSec;

    /**
     * Nested object parsed with BidData's own field mapping; it stays null when bid_data is absent
     * from the response.
     */
    @SerializedName("bid_data")
    private BidData bidData;

    @SerializedName("memo_data")
    private MemoData memoData;

    @SerializedName("parameter_image")
    private String parameterImage;

    @SerializedName("inclusion_image")
    private String inclusionImage;

    /**
     * basic_info, parameters and comments share the CaptionValueItem element type, so any one of
     * them fits the single caption/value list slot in StoneRecyclerData.
     */
    @SerializedName("basic_info")
    private List<CaptionValueItem> basicInfo;

    @SerializedName("parameters")
    private List<CaptionValueItem> parameters;

    @SerializedName("comments")
    private List<CaptionValueItem> comments;

    @SerializedName("detail_info")
    private List<DetailInfoItem> detailInfo;

    @SerializedName("inclusion")
    private List<InclusionItem> inclusion;

    @SerializedName("advanced")
    private List<AdvancedItem> advanced;

    /**
     * The three media lists use the same MediaURL element type and differ only by key; the vision
     * list's getter is getMediVisionURLs, matching its field name.
     */
    @SerializedName("media_video")
    private List<MediaURL> mediaVideoURLs;

    @SerializedName("media_image")
    private List<MediaURL> mediaImageURLs;

    @SerializedName("media_vision")
    private List<MediaURL> mediVisionURLs;

    @SerializedName("detected_inclusions")
    private List<DetectedInclusionItem> detectedInclusion;

    /**
     * These accessors sit above the field they use; Java resolves fields anywhere in the class
     * body, so this order has no effect on access or parsing.
     */
    public ArrayList<VendorCertificates> getVendorCertificates() {
        return vendorCertificates;
    }

    public void setVendorCertificates(ArrayList<VendorCertificates> vendorCertificates) {
        this.vendorCertificates = vendorCertificates;
    }

    /**
     * Declared as ArrayList rather than List, a concrete type Gson can build directly;
     * setVendorCertificates above can replace the parsed list.
     */
    @SerializedName("vendor_certificates")
    private ArrayList<VendorCertificates> vendorCertificates;

    @SerializedName("lab_logo")
    private String labLogo;

    /**
     * The JSON key is lab_pdf while the field and getter use labCert, so trace this value by the
     * key string when following it from the response.
     */
    @SerializedName("lab_pdf")
    private String labCert;

    @SerializedName("stone_rapnet_available")
    private String stoneRapnetAvailable;

    @SerializedName("share_url")
    private String shareURL;

    @SerializedName("ownership_id")
    private String ownershipId;

    @SerializedName("product_lab_certificate_number")
    private String productLabCertificateNumber;

    /**
     * The three tscat_ribbon_* keys map to ribbon* fields, and the tscat prefix stays only on
     * tscatId.
     */
    @SerializedName("tscat_ribbon_text")
    private String ribbonText;

    @SerializedName("tscat_ribbon_text_color")
    private String ribbonTextColor;

    @SerializedName("tscat_ribbon_color")
    private String ribbonColor;

    @SerializedName("tscat_id")
    private String tscatId;
    @SerializedName("stone_id")
    private String stoneId;
    @SerializedName("media_type")
    private String mediaType;
    @SerializedName("product_id")
    private String productId;

    @SerializedName("lab_logo_white")
    private String labLogoWhite;

    /**
     * The element type comes from the pair_detail package, so a change to AdditionalDocs also
     * changes how this list parses; the getter is named getAdditionDocs.
     */
    @SerializedName("additional_docs")
    private List<AdditionalDocs> additionDocs;

    /**
     * One of the few mutable fields: setFavoriteItemId lets the stored value change after parsing
     * without a new response.
     */
    @SerializedName("favorite_item_id")
    private String favoriteItemId;

    @SerializedName("can_user_buy")
    private String canUserBuy;

    @SerializedName("can_user_bid")
    private String canUserBid;

    @SerializedName("can_user_memo")
    private String canUserMemo;

    /**
     * Unlike the other fields, display_graphs_area and graph_heading keep the snake_case key as
     * the field name, and their getters carry that name too.
     */
    @SerializedName("display_graphs_area")
    private String display_graphs_area;

    @SerializedName("company_description_text")
    private String companyDescription;

    @SerializedName("company_theme_color")
    private String companyThemeColor;

    @SerializedName("company_care_label")
    private String companyCareLabel;

    @SerializedName("company_youtube_video_url")
    private String companyYoutubeVideoUrl;

    @SerializedName("company_care_url")
    private String companyCareUrl;

    /**
     * Read and written through getCompanyFeatureImage and setCompanyFeatureImage, whose names lack
     * the final d of the field, so search by both spellings.
     */
    @SerializedName("company_featured_image")
    private String companyFeaturedImage;

    @SerializedName("graph_heading")
    private String graph_heading;

    @SerializedName("company_name")
    private String companyName;


    public String getMemoAllowedAfter() {
        return memoAllowedAfter;
    }

    public String getMemoAllowedAfterSec() {
        return memoAllowedAfterSec;
    }

    public MemoData getMemoData() {
        return memoData;
    }

    public String getDisplay_graphs_area() {
        return display_graphs_area;
    }

    public String getCompanyDescription() {
        return companyDescription;
    }

    public String getCompanyThemeColor() {
        return companyThemeColor;
    }

    public String getCompanyYoutubeVideoUrl() {
        return companyYoutubeVideoUrl;
    }

    public String getCompanyCareUrl() {
        return companyCareUrl;
    }

    public String getCompanyCareLabel() {
        return companyCareLabel;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getCompanyFeatureImage() {
        return companyFeaturedImage;
    }

    public void setCompanyFeatureImage(String companyFeaturedImage) {
        this.companyFeaturedImage = companyFeaturedImage;
    }

    public String getGraph_heading() {
        return graph_heading;
    }

    public String getBidAllowedAfter() {
        return bidAllowedAfter;
    }

    public String getBidAllowedAfterSec() {
        return bidAllowedAfterSec;
    }

    public String getCanUserBuy() {
        return canUserBuy;
    }

    public String getCanUserBid() {
        return canUserBid;
    }

    public String getCanUserMemo() {
        return canUserMemo;
    }

    public BidData getBidData() {
        return bidData;
    }

    public String getRibbonText() {
        return ribbonText;
    }

    public String getRibbonTextColor() {
        return ribbonTextColor;
    }

    public String getRibbonColor() {
        return ribbonColor;
    }

    public List<MediaURL> getMediaVideoURLs() {
        return mediaVideoURLs;
    }

    public String getLabCert() {
        return labCert;
    }

    public List<MediaURL> getMediVisionURLs() {
        return mediVisionURLs;
    }

    public String getShareURL() {
        return shareURL;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public String getStoneRapnetAvailable() {
        return stoneRapnetAvailable;
    }

    public List<CaptionValueItem> getBasicInfo() {
        return basicInfo;
    }

    public List<CaptionValueItem> getComments() {
        return comments;
    }

    public String getProductLabCertificateNumber() {
        return productLabCertificateNumber;
    }

    public List<AdvancedItem> getAdvanced() {
        return advanced;
    }

    public String getFavoriteItemId() {
        return favoriteItemId;
    }

    public void setFavoriteItemId(String favoriteItemId) {
        this.favoriteItemId = favoriteItemId;
    }

    public String getParameterImage() {
        return parameterImage;
    }

    public List<MediaURL> getMediaImageURLs() {
        return mediaImageURLs;
    }

    public List<InclusionItem> getInclusion() {
        return inclusion;
    }

    public String getTscatId() {
        return tscatId;
    }

    public String getStoneId() {
        return stoneId;
    }

    public String getMediaType() {
        return mediaType;
    }

    public List<DetailInfoItem> getDetailInfo() {
        return detailInfo;
    }

    public String getProductId() {
        return productId;
    }

    public String getIsStoneSellPermission() {
        return isStoneSellPermission;
    }

    public String getLabLogoWhite() {
        return labLogoWhite;
    }

    public String getIsStoneBidPermission() {
        return isStoneBidPermission;
    }

    public String getProdpriceAskTotalPrice() {
        return prodpriceAskTotalPrice;
    }

    public String getInclusionImage() {
        return inclusionImage;
    }

    public List<CaptionValueItem> getParameters() {
        return parameters;
    }

    public List<AdditionalDocs> getAdditionDocs() {
        return additionDocs;
    }

    public String getLabLogo() {
        return labLogo;
    }

    public List<DetectedInclusionItem> getDetectedInclusion() {
        return detectedInclusion;
    }

    /**
     * Replaces the parsed list with the reference passed, including null; no copy is made, so
     * later changes to the caller's list show here.
     */
    public void setDetectedInclusion(List<DetectedInclusionItem> detectedInclusion) {
        this.detectedInclusion = detectedInclusion;
    }
}
