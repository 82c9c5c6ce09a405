/*
 * Models the pair-detail JSON response: Gson fills the annotated fields, and callers read them
 * through getters, with setters only for favoriteItemId, vendorCertificates and detectedInclusion.
 * Many keys arrive as lists of strings or nested lists, while pair-level values such as pairId and
 * pairTotalPrice are single strings. The class is also Parcelable, but writeToParcel and the
 * Parcel constructor carry only stoneId and the media image, vision and video lists. As a result,
 * every other field is null on an instance rebuilt from a Parcel, and both sides must keep the
 * same field order.
 */
package uni.diamonds.data.remote.model.pair_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uni.diamonds.data.remote.model.VendorCertificates;
import uni.diamonds.data.remote.model.stone_detail.BidData;
import uni.diamonds.data.remote.model.stone_detail.MemoData;

public class PairDetailsResponse implements Parcelable {


    /**
     * pairTotalPrice is a single string, while prodpriceAskTotalPrice further down is a list of
     * strings; both stay unparsed text.
     */
    @SerializedName("pair_total_price")
    private String pairTotalPrice;
    /**
     * Returns the nested document list as stored: each inner list groups AdditionalDocs entries,
     * and the outer list is null when additional_docs is missing.
     */
    public List<List<AdditionalDocs>> getAdditionDocs() {
        return additionDocs;
    }
    @SerializedName("detail_info")
    private ArrayList<DetailInfoItem> detailInfo;
    @SerializedName("product_id")
    private ArrayList<String> productId;
    /**
     * The explicit null initializer is the same as the default; a missing parameters key leaves it
     * null, so getParameters callers must check before iterating.
     */
    @SerializedName("parameters")
    private ArrayList<PairValues> parameters = null;
    /**
     * The permission and can_user_* values are kept as strings exactly as sent, with no conversion
     * to boolean.
     */
    @SerializedName("is_stone_sell_permission")
    private String isStoneSellPermission;
    @SerializedName("is_stone_bid_permission")
    private String isStoneBidPermission;
    @SerializedName("tscat_ribbon_color")
    private String tscatRibbonColor;
    @SerializedName("bid_data")
    private ArrayList<BidData> bidData;

    public String getTscatRibbonTextColor() {
        return tscatRibbonTextColor;
    }

    @SerializedName("tscat_ribbon_text_color")
    private String tscatRibbonTextColor;
    @SerializedName("ownership_id")
    private ArrayList<String> ownershipId;
    /**
     * bidAllowedAfter and bidAllowedAfterSec are separate JSON keys; neither is derived from the
     * other here.
     */
    @SerializedName("bidAllowedAfter")
    private String bidAllowedAfter;
    @SerializedName("parameter_image")
    private ArrayList<String> parameterImage;
    @SerializedName("prodprice_ask_total_price")
    private ArrayList<String> prodpriceAskTotalPrice;
    /**
     * The JSON key is additional_docs while the field and getter say additionDocs; Gson matches on
     * the annotation, so renaming the field is harmless but changing the annotation would leave it
     * unfilled.
     */
    @SerializedName("additional_docs")
    private List<List<AdditionalDocs>> additionDocs = null;
    @SerializedName("pair_id")
    private String pairId;
    @SerializedName("inclusion_image")
    private ArrayList<String> inclusionImage;
    @SerializedName("basic_info")
    private ArrayList<PairValues> basicInfo = null;
    /**
     * mediaVision, mediaVideo and mediaImage are lists of string lists, and these three are the
     * only nested lists written to a Parcel.
     */
    @SerializedName("media_vision")
    private ArrayList<ArrayList<String>> mediaVision;
    @SerializedName("media_video")
    private ArrayList<ArrayList<String>> mediaVideo;

    public String getGraph_heading() {
        return graph_heading;
    }

    @SerializedName("graph_heading")
    private String graph_heading;

    @SerializedName("stone_rapnet_available")
    private ArrayList<String> stoneRapnetAvailable;
    @SerializedName("memo_data")
    private ArrayList<MemoData> memoData;

    public ArrayList<String> getDisplay_graphs_area() {
        return display_graphs_area;
    }

    @SerializedName("display_graphs_area")
    private ArrayList<String> display_graphs_area ;

    public String getFavoriteItemId() {
        return favoriteItemId;
    }

    public void setFavoriteItemId(String favoriteItemId) {
        this.favoriteItemId = favoriteItemId;
    }

    /**
     * favoriteItemId has a setter so it can be changed after deserialization, but that change is
     * lost if the object goes through a Parcel.
     */
    @SerializedName("favorite_item_id")
    private String favoriteItemId;

    public ArrayList<String> getLabPdf() {
        return labPdf;
    }

    public ArrayList<BidData> getBidData() {
        return bidData;
    }

    @SerializedName("tscat_id")
    private ArrayList<String> tscatId;
    @SerializedName("product_lab_certificate_number")
    private ArrayList<String> productLabCertificateNumber;
    @SerializedName("stone_id")
    private ArrayList<String> stoneId;

    /**
     * The company_* fields use the JSON key as the field name and are all string lists.
     */
    @SerializedName("company_name")
    private ArrayList<String> company_name;

    public ArrayList<String> getCompany_name() {
        return company_name;
    }

    public ArrayList<String> getStoneRapnetAvailable() {
        return stoneRapnetAvailable;
    }

    public ArrayList<ArrayList<String>> getMediaImage() {
        return mediaImage;
    }

    @SerializedName("media_image")
    private ArrayList<ArrayList<String>> mediaImage;

    public ArrayList<String> getParameterImage() {
        return parameterImage;
    }

    public String getCanUserMemo() {
        return canUserMemo;
    }

    @SerializedName("can_user_memo")
    private String canUserMemo ;


    public ArrayList<PairValues> getInclusion() {
        return inclusion;
    }

    @SerializedName("sharing_url")
    private String sharingUrl;

    public String getSharingUrl() {
        return sharingUrl;
    }

    public String getCanUserBuy() {
        return canUserBuy;
    }

    @SerializedName("can_user_buy")
    private String canUserBuy ;

    @SerializedName("inclusion")
    private ArrayList<PairValues> inclusion = null;

    public ArrayList<String> getTscatId() {
        return tscatId;
    }

    public ArrayList<String> getStoneId() {
        return stoneId;
    }

    public ArrayList<DetailInfoItem> getDetailInfo() {
        return detailInfo;
    }

    public ArrayList<String> getProductId() {
        return productId;
    }

    public ArrayList<ArrayList<String>> getMediaVision() {
        return mediaVision;
    }

    public ArrayList<ArrayList<String>> getMediaVideo() {
        return mediaVideo;
    }

    public String getPairId() {
        return pairId;
    }

    public ArrayList<String> getInclusionImage() {
        return inclusionImage;
    }

    public ArrayList<String> getOwnershipId() {
        return ownershipId;
    }

    public String getTscatRibbonColor() {
        return tscatRibbonColor;
    }

    public ArrayList<PairValues> getBasicInfo() {
        return basicInfo;
    }

    public ArrayList<PairValues> getComments() {
        return comments;
    }

    @SerializedName("comments")
    private ArrayList<PairValues> comments;
    public ArrayList<String> getProductLabCertificateNumber() {
        return productLabCertificateNumber;
    }
    public String getCanUserBid() {
        return canUserBid;
    }

    @SerializedName("can_user_bid")
    private String canUserBid ;

    public String getTscatRibbonText() {
        return tscatRibbonText;
    }

    @SerializedName("tscat_ribbon_text")
    private String tscatRibbonText;

    public String getPairTotalPrice() {
        return pairTotalPrice;
    }


    public String getIsStoneSellPermission() {
        return isStoneSellPermission;
    }

    public ArrayList<ArrayList<VendorCertificates>> getVendorCertificates() {
        return vendorCertificates;
    }

    /**
     * Stores the given reference, so later changes by the caller show through
     * getVendorCertificates.
     */
    public void setVendorCertificates(ArrayList<ArrayList<VendorCertificates>> vendorCertificates) {
        this.vendorCertificates = vendorCertificates;
    }

    @SerializedName("vendor_certificates")
    private ArrayList<ArrayList<VendorCertificates>> vendorCertificates;

    @SerializedName("lab_pdf")
    private ArrayList<String> labPdf;

    public String getIsStoneBidPermission() {
        return isStoneBidPermission;
    }

    public ArrayList<String> getProdpriceAskTotalPrice() {
        return prodpriceAskTotalPrice;
    }

    public ArrayList<PairValues> getParameters() {
        return parameters;
    }

    public ArrayList<String> getLabLogo() {
        return labLogo;
    }

    @SerializedName("lab_logo")
    private ArrayList<String> labLogo;

    public ArrayList<String> getCompany_description_text() {
        return company_description_text;
    }

    @SerializedName("company_description_text")
    private ArrayList<String> company_description_text;

    public ArrayList<String> getCompany_youtube_video_url() {
        return company_youtube_video_url;
    }

    @SerializedName("company_youtube_video_url")
    private ArrayList<String> company_youtube_video_url ;

    public ArrayList<String> getCompany_care_url() {
        return company_care_url;
    }

    public ArrayList<String> getCompany_care_label() {
        return company_care_label;
    }

    @SerializedName("company_care_url")
    private ArrayList<String> company_care_url ;
    @SerializedName("company_care_label")
    private ArrayList<String> company_care_label;

    public ArrayList<MemoData> getMemoData() {
        return memoData;
    }

    @SerializedName("memoAllowedAfter")
    private String memoAllowedAfter;

    public ArrayList<String> getCompanyThemeColor() {
        return companyThemeColor;
    }

    @SerializedName("company_theme_color")
    private ArrayList<String> companyThemeColor;

    /**
     * The annotation still applies to the field after the blank line; the same holds for
     * bidAllowedAfterSec below.
     */
    @SerializedName("memoAllowedAfterSec")

    private String memoAllowedAfterSec;

    /**
     * The JSON key is plural, detected_inclusions, while the field and its accessors are singular.
     */
    @SerializedName("detected_inclusions")
    private ArrayList<PairValues> detectedInclusion = null;

    public String getMemoAllowedAfterSec() {
        return memoAllowedAfterSec;
    }

    public String getMemoAllowedAfter() {
        return memoAllowedAfter;
    }
    @SerializedName("bidAllowedAfterSec")

    private String bidAllowedAfterSec;

    public ArrayList<CompareStonePermission> getCompareStonePermissions() {
        return compareStonePermissions;
    }

    @SerializedName("compare_stones_permissions")
    private ArrayList<CompareStonePermission> compareStonePermissions ;

    /**
     * Android's Parcelable contract needs this public static CREATOR; createFromParcel hands off
     * to the Parcel constructor, and newArray only allocates an array of nulls of the given size.
     */
    public static final Creator<PairDetailsResponse> CREATOR = new Creator<PairDetailsResponse>() {
        @Override
        public PairDetailsResponse createFromParcel(Parcel in) {
            return new PairDetailsResponse(in);
        }

        @Override
        public PairDetailsResponse[] newArray(int size) {
            return new PairDetailsResponse[size];
        }
    };

    /**
     * Reads stoneId, then for each media list a count followed by that many string lists, in
     * writeToParcel's order. For example, if mediaImage held two lists, it reads 2 and then makes
     * two createStringArrayList calls. The three media fields always come back as non-null lists,
     * even when the writer held null (written as 0, read as empty).
     */
    protected PairDetailsResponse(Parcel in) {
        stoneId = in.createStringArrayList();
        // size is reused for all three counts, and each readInt must come right after the previous
        // list's entries, or every later read would be misaligned.
        int size = in.readInt();
        mediaImage = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            // An inner list written as null is read back as null, so entries inside mediaImage may
            // be null.
            mediaImage.add(in.createStringArrayList());
        }
        size = in.readInt();
        mediaVision = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mediaVision.add(in.createStringArrayList());
        }
        size = in.readInt();
        mediaVideo = new ArrayList<>();
        for (int i = 0; i < size; i++) {
            mediaVideo.add(in.createStringArrayList());
        }
    }



    public  String getBidAllowedAfter() {
        return bidAllowedAfter;
    }

    public  String getBidAllowedAfterSec() {
        return bidAllowedAfterSec;
    }



    /**
     * Writes only stoneId and the three nested media lists, in the order the Parcel constructor
     * reads them. A null mediaImage, mediaVision or mediaVideo is written as a count of 0.
     * stoneId may be null, since writeStringList accepts null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // stoneId must be the first write because the constructor reads it before any count.
        dest.writeStringList(stoneId);
        dest.writeInt(mediaImage == null ? 0 : mediaImage.size());
        // The empty-list fallback makes the loop write nothing when mediaImage is null, matching
        // the 0 count just written.
        for (ArrayList<String> mediaImages : mediaImage != null ? mediaImage : new ArrayList<ArrayList<String>>()) {
            dest.writeStringList(mediaImages);
           }
        dest.writeInt(mediaVision == null ? 0 : mediaVision.size());
        for (ArrayList<String> mediaVI: mediaVision != null ? mediaVision : new ArrayList<ArrayList<String>>()) {
            dest.writeStringList(mediaVI);
        }


        // mediaVideo comes last, after mediaImage and mediaVision, because the constructor reads
        // the three counts in that order.
        dest.writeInt(mediaVideo == null ? 0 : mediaVideo.size());
        for (ArrayList<String> mediaVideos : mediaVideo != null ? mediaVideo : new ArrayList<ArrayList<String>>()) {
            dest.writeStringList(mediaVideos);
        }
    }

    public ArrayList<PairValues> getDetectedInclusion() {
        return detectedInclusion;
    }

    /**
     * Replaces the stored list with the given reference; it is not copied.
     */
    public void setDetectedInclusion(ArrayList<PairValues> detectedInclusion) {
        this.detectedInclusion = detectedInclusion;
    }

    /**
     * Returns 0 because nothing written to the Parcel is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
