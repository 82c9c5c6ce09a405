/*
 * Models one stone in a listing as Gson reads it: identifiers, media and ribbon display values,
 * grading attributes, measurements, labels, prices and permission flags, almost all as raw
 * strings. Nested objects reuse the average-graph model, origin data and vendor certificates.
 * After parsing, a few fields can still be changed through setters, and a selection flag with no
 * JSON annotation holds per-instance state. Implementing Serializable lets a whole stone be
 * written out with Java serialization, provided the nested types are serializable as well.
 */
package uni.diamonds.data.remote.model.stone_listing;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.stone_detail.OriginData;
import uni.diamonds.data.remote.model.stone_detail.graph.Avg;

public class Stone implements Serializable {

    /**
     * Identifiers are kept exactly as the server sends them; no parsing or checks happen here, so
     * a value such as "0012" keeps its leading zeros.
     */
    @SerializedName("ownership_id")
    private String ownershipId;

    /**
     * Permission flags are strings rather than booleans, so callers compare text; a missing key
     * leaves null, which is neither a yes nor a no.
     */
    @SerializedName("is_stone_sell_permission")
    private String isStoneSellPermission;

    @SerializedName("is_stone_bid_permission")
    private String isStoneBidPermission;

    @SerializedName("product_id")
    private String productId;

    @SerializedName("tscat_id")
    private String tscatId;

    @SerializedName("product_locked_offer_id")
    private String productLockedOfferId;

    @SerializedName("media_type")
    private String mediaType;

    @SerializedName("media_url")
    private String mediaUrl;

    @SerializedName("catalog_number")
    private String catalogNumber;

    /**
     * Ribbon text and its two colour values are stored unparsed; no colour parsing happens here,
     * so a malformed value passes through unchanged.
     */
    @SerializedName("tscat_ribbon_text")
    private String ribbonText;

    @SerializedName("tscat_ribbon_text_color")
    private String ribbonTextColor;

    @SerializedName("tscat_ribbon_color")
    private String ribbonColor;

    @SerializedName("shape")
    private String shape;

    @SerializedName("company_theme_color")
    private String companyThemecolor;

    @SerializedName("lab_logo")
    private String labLogo;

    @SerializedName("carat")
    private String carat;

    @SerializedName("cut")
    private String cut;

    @SerializedName("clarity")
    private String clarity;

    @SerializedName("colors")
    private String colors;

    /**
     * Polish and symmetry each come from two separate keys, a labattr_ one and a plain one; they
     * are independent fields and nothing here keeps them in agreement.
     */
    @SerializedName("labattr_polish")
    private String labattrPolish;

    @SerializedName("polish")
    private String polish;

    @SerializedName("labattr_symmetry")
    private String labattrSymmetry;

    @SerializedName("symmetry")
    private String symmetry;

    /**
     * The percentage fields and the plain table and depth fields are distinct keys, so a change to
     * one pair leaves the other untouched.
     */
    @SerializedName("table_percentage")
    private String tablePercentage;

    @SerializedName("depth_percentage")
    private String depthPercentage;

    @SerializedName("height")
    private String height;

    @SerializedName("length")
    private String length;

    @SerializedName("width")
    private String width;

    @SerializedName("table")
    private String table;

    @SerializedName("depth")
    private String depth;

    /**
     * origin is a plain string and originData a nested object from a different key; either may be
     * present without the other.
     */
    @SerializedName("origin")
    private String origin;

    @SerializedName("ndp_logo")
    private String ndpLogo;

    @SerializedName("stone_id")
    private String stoneId;

    @SerializedName("labattr_fluorescence_intensity")
    private String labattrFluorescenceIntensity;

    @SerializedName("labattr_ratio")
    private String labattrRatio;

    /**
     * Keeps the JSON key's snake-case spelling in its name and getter, unlike most fields here,
     * which use camel case.
     */
    @SerializedName("offer_text")
    private String offer_text;

    @SerializedName("stone_rapnet_available")
    private String stoneRapnetAvailable;

    @SerializedName("rapnet_percentage")
    private String rapnetPercentage;

    @SerializedName("location")
    private String location;

    @SerializedName("offer_stamp")
    private String offerStamp;

    /**
     * Field names follow the upper-case JSON keys; a field can be renamed without changing parsing
     * because SerializedName fixes the key, and dropping the annotation would make Gson look for
     * the field name instead.
     */
    @SerializedName("THUMB_MM_label")
    private String tHUMBMMLabel;

    @SerializedName("THUMB_X_label")
    private String tHUMBXLabel;

    @SerializedName("THUMB_D_label")
    private String tHUMBDLabel;

    @SerializedName("THUMB_T_label")
    private String tHUMBTLabel;

    @SerializedName("PTHUM_RAP_label")
    private String pTHUMRAPLabel;

    @SerializedName("PTHUM_MM_label")
    private String pTHUMMMLabel;

    @SerializedName("Under_Offer_label")
    private String underOfferLabel;

    /**
     * Prices are text as received; callers must parse them before any arithmetic, and null means
     * the key was absent.
     */
    @SerializedName("prodprice_ask_total_price")
    private String prodpriceAskTotalPrice;

    @SerializedName("prodprice_ask_carat_price")
    private String prodpriceAskCaratPrice;

    @SerializedName("pair_id")
    private String pairId;

    /**
     * Shares the Avg model with the stone detail graph, so this field serializes only because Avg
     * implements Serializable.
     */
    @SerializedName("avg_graph")
    private Avg avgGraph;

    @SerializedName("origin_data")
    private OriginData originData;

    @SerializedName("favorite_item_id")
    private String favoriteItemId;

    @SerializedName("delivery_estimation")
    private String deliveryEstimation;

    /**
     * Declared as ArrayList rather than List, which Gson fills directly; Java serialization of a
     * stone also needs VendorCertificates to be serializable.
     */
    @SerializedName("vendor_certificates")
    private ArrayList<VendorCertificates> vendorCertificates;

    public ArrayList<VendorCertificates> getVendorCertificates() {
        return vendorCertificates;
    }

    /**
     * Along with the setters for location, delivery estimate and favorite id, this lets a value be
     * replaced after parsing; none of these setters performs any check.
     */
    public void setVendorCertificates(ArrayList<VendorCertificates> vendorCertificates) {
        this.vendorCertificates = vendorCertificates;
    }

    public String getOrigin() {
        return origin;
    }

    public String getDeliveryEstimation() {
        return deliveryEstimation;
    }

    public void setDeliveryEstimation(String deliveryEstimation) {
        this.deliveryEstimation = deliveryEstimation;
    }

    public String getNdpLogo() {
        return ndpLogo;
    }

    public String getCompanyThemecolor() {
        return companyThemecolor;
    }

    public String getOffer_text() {
        return offer_text;
    }

    public OriginData getOriginData() {
        return originData;
    }

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public Avg getAvgGraph() {
        return avgGraph;
    }

    public String getPairId() {
        return pairId;
    }

    /**
     * Not annotated and defaulting to false; Gson would still fill it from a JSON key named
     * isSelected, and Java serialization keeps it since it is not transient.
     */
    private boolean isSelected;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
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

    public String getLabattrSymmetry() {
        return labattrSymmetry;
    }

    public String getStoneRapnetAvailable() {
        return stoneRapnetAvailable;
    }

    public String getCut() {
        return cut;
    }

    public String getTablePercentage() {
        return tablePercentage;
    }

    public String getFavoriteItemId() {
        return favoriteItemId;
    }

    /**
     * Accepts null, which makes getFavoriteItemId return null just as an absent key would.
     */
    public void setFavoriteItemId(String favoriteItemId) {
        this.favoriteItemId = favoriteItemId;
    }

    public String getProdpriceAskCaratPrice() {
        return prodpriceAskCaratPrice;
    }

    public String getTHUMBXLabel() {
        return tHUMBXLabel;
    }

    public String getRapnetPercentage() {
        return rapnetPercentage;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    public String getColors() {
        return colors;
    }

    public String getTHUMBMMLabel() {
        return tHUMBMMLabel;
    }

    public String getLabattrFluorescenceIntensity() {
        return labattrFluorescenceIntensity;
    }

    public String getTscatId() {
        return tscatId;
    }

    public String getLabattrRatio() {
        return labattrRatio;
    }

    public String getStoneId() {
        return stoneId;
    }

    public String getSymmetry() {
        return symmetry;
    }

    public String getOfferStamp() {
        return offerStamp;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getProductId() {
        return productId;
    }

    public String getDepthPercentage() {
        return depthPercentage;
    }

    public String getTable() {
        return table;
    }

    public String getHeight() {
        return height;
    }

    public String getOwnershipId() {
        return ownershipId;
    }

    public String getTHUMBDLabel() {
        return tHUMBDLabel;
    }

    public String getShape() {
        return shape;
    }

    public String getCarat() {
        return carat;
    }

    public String getLength() {
        return length;
    }

    public String getUnderOfferLabel() {
        return underOfferLabel;
    }

    public String getPTHUMRAPLabel() {
        return pTHUMRAPLabel;
    }

    public String getDepth() {
        return depth;
    }

    public String getClarity() {
        return clarity;
    }

    public String getCatalogNumber() {
        return catalogNumber;
    }

    public String getProductLockedOfferId() {
        return productLockedOfferId;
    }

    public String getTHUMBTLabel() {
        return tHUMBTLabel;
    }

    public String getIsStoneSellPermission() {
        return isStoneSellPermission;
    }

    public String getWidth() {
        return width;
    }

    public String getIsStoneBidPermission() {
        return isStoneBidPermission;
    }

    public String getProdpriceAskTotalPrice() {
        return prodpriceAskTotalPrice;
    }

    public String getPolish() {
        return polish;
    }

    public String getPTHUMMMLabel() {
        return pTHUMMMLabel;
    }

    public String getLabLogo() {
        return labLogo;
    }

    public String getLabattrPolish() {
        return labattrPolish;
    }
}
