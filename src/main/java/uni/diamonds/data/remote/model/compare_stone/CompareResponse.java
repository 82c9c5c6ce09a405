/*
 * Holds the Gson-mapped response for a stone compare. Many values arrive as string lists,
 * alongside pair-level strings such as the pair id, total price and ribbon text, and row sections
 * built from PairValues and DetailInfoItem. The class is also Parcelable, but writeToParcel and
 * the Parcel constructor carry only stoneId, mediaImage and mediaVision, in that order. Every
 * other field is null on an instance rebuilt from a Parcel.
 */
package uni.diamonds.data.remote.model.compare_stone;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import uni.diamonds.data.remote.model.stone_detail.BidData;

public class CompareResponse implements Parcelable {

    @SerializedName("pair_id")
    private String pairId;
    /**
     * Gson fills each field from the key in its annotation. A key absent from the response leaves
     * its field null, so callers of these getters must handle null.
     */
    @SerializedName("stone_id")
    private ArrayList<String> stoneId = null;
    @SerializedName("ownership_id")
    private ArrayList<String> ownershipId = null;
    @SerializedName("prodprice_ask_total_price")
    private ArrayList<String> prodpriceAskTotalPrice = null;
    @SerializedName("product_lab_certificate_number")
    private ArrayList<String> productLabCertificateNumber = null;
    @SerializedName("lab_logo")
    private ArrayList<String> labLogo = null;
    @SerializedName("lab_pdf")
    private ArrayList<String> labPdf = null;
    /**
     * mediaImage and mediaVision are lists of string lists. Together with stoneId they are the
     * only fields that survive parceling.
     */
    @SerializedName("media_image")
    private ArrayList<ArrayList<String>> mediaImage = null;
    /**
     * Elements are plain Objects, so Gson decodes each into a generic form: a string, number,
     * boolean, map or list, depending on the JSON.
     */
    @SerializedName("media_video")
    private ArrayList<Object> mediaVideo = null;
    @SerializedName("media_vision")
    private ArrayList<ArrayList<String>> mediaVision = null;
    @SerializedName("parameter_image")
    private ArrayList<String> parameterImage = null;
    @SerializedName("sharing_url")
    private String sharingUrl;
    @SerializedName("inclusion_image")
    private ArrayList<String> inclusionImage = null;
    @SerializedName("comments")
    private ArrayList<PairValues> comments = null;
    @SerializedName("pair_total_price")
    private String pairTotalPrice;
    /**
     * The field name differs from its key "additional_docs". Each inner list groups AdditionalDocs
     * entries.
     */
    @SerializedName("additional_docs")
    private List<List<AdditionalDocs>> additionDocs;
    @SerializedName("basic_info")
    private ArrayList<PairValues> basicInfo = null;
    @SerializedName("detail_info")
    private ArrayList<DetailInfoItem> detailInfo = null;
    @SerializedName("inclusion")
    private ArrayList<PairValues> inclusion = null;
    @SerializedName("parameters")
    private ArrayList<PairValues> parameters = null;
    @SerializedName("product_id")
    private ArrayList<String> productId;
    @SerializedName("tscat_id")
    private ArrayList<String> tscatId;
    @SerializedName("tscat_ribbon_color")
    private String tscatRibbonColor;
    @SerializedName("tscat_ribbon_text_color")
    private String tscatRibbonTextColor;
    @SerializedName("tscat_ribbon_text")
    private String tscatRibbonText;
    @SerializedName("favorite_item_id")
    private String favoriteItemId;
    /**
     * Permission flags are kept as the strings Gson reads, and nothing here parses them into
     * booleans.
     */
    @SerializedName("can_user_memo")
    private String canUserMemo;
    @SerializedName("can_user_buy")
    private String canUserBuy;
    @SerializedName("can_user_bid")
    private String canUserBid;
    /**
     * These two keys are camelCase and match the field names, unlike the snake_case keys around
     * them.
     */
    @SerializedName("bidAllowedAfter")
    private String bidAllowedAfter;
    @SerializedName("bidAllowedAfterSec")
    private String bidAllowedAfterSec;
    @SerializedName("is_stone_bid_permission")
    private String isStoneBidPermission;
    @SerializedName("is_stone_sell_permission")
    private String isStoneSellPermission;
    @SerializedName("stone_rapnet_available")
    private ArrayList<String> stoneRapnetAvailable = null;
    @SerializedName("compare_stones_permissions")
    private ArrayList<CompareStonePermission> compareStonePermissions;

    public ArrayList<CompareStonePermission> getCompareStonePermissions() {
        return compareStonePermissions;
    }

    /**
     * Reads in exactly the order writeToParcel writes: the stoneId list, then a count followed by
     * that many string lists for mediaImage, then the same for mediaVision. A written count of 2,
     * for example, runs the loop twice. Changing one side without the other misaligns every later
     * read.
     */
    protected CompareResponse(Parcel in) {
        stoneId = in.createStringArrayList();
        mediaImage = new ArrayList<>();
        int size = in.readInt();
        for (int i = 0; i < size; i++) {
            mediaImage.add(in.createStringArrayList());

        }
        mediaVision = new ArrayList<>();
        int size1 = in.readInt();
        for (int i = 0; i < size1; i++) {
            mediaVision.add(in.createStringArrayList());

        }
    }

    public String getBidAllowedAfter() {
        return bidAllowedAfter;
    }

    public String getBidAllowedAfterSec() {
        return bidAllowedAfterSec;
    }

    public ArrayList<BidData> getBidData() {
        return bidData;
    }

    /**
     * Mapped by Gson like the other fields even though it sits below the constructor. It is not
     * parceled.
     */
    @SerializedName("bid_data")
    private ArrayList<BidData> bidData;

    public List<List<AdditionalDocs>> getAdditionDocs() {
        return additionDocs;
    }

    public ArrayList<String> getStoneRapnetAvailable() {
        return stoneRapnetAvailable;
    }

    public ArrayList<ArrayList<String>> getMediaImage() {
        return mediaImage;
    }

    public ArrayList<String> getParameterImage() {
        return parameterImage;
    }

    public String getCanUserMemo() {
        return canUserMemo;
    }

    public String getFavoriteItemId() {
        return favoriteItemId;
    }

    /**
     * This is the only setter, so favoriteItemId is the one value that can change after decoding.
     */
    public void setFavoriteItemId(String favoriteItemId) {
        this.favoriteItemId = favoriteItemId;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public String getCanUserBuy() {
        return canUserBuy;
    }

    public ArrayList<PairValues> getInclusion() {
        return inclusion;
    }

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

    public ArrayList<Object> getMediaVideo() {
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

    public ArrayList<String> getProductLabCertificateNumber() {
        return productLabCertificateNumber;
    }

    public String getCanUserBid() {
        return canUserBid;
    }

    public String getTscatRibbonText() {
        return tscatRibbonText;
    }

    public String getPairTotalPrice() {
        return pairTotalPrice;
    }

    public String getIsStoneSellPermission() {
        return isStoneSellPermission;
    }

    public ArrayList<String> getLabPdf() {
        return labPdf;
    }

    public String getIsStoneBidPermission() {
        return isStoneBidPermission;
    }

    public String getTscatRibbonTextColor() {
        return tscatRibbonTextColor;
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

    /**
     * Android looks up this static field to rebuild instances. createFromParcel hands the Parcel
     * to the protected constructor, and newArray returns an array of null slots.
     */
    public static final Creator<CompareResponse> CREATOR = new Creator<CompareResponse>() {
        @Override
        public CompareResponse createFromParcel(Parcel in) {
            return new CompareResponse(in);
        }

        @Override
        public CompareResponse[] newArray(int size) {
            return new CompareResponse[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 means the flattened content holds no file descriptors.
        return 0;
    }

    /**
     * mediaImage and mediaVision must be non-null here, since size() is called on each. stoneId
     * may be null, because writeStringList writes a null marker that createStringArrayList reads
     * back as null. The flags argument i is not used.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(stoneId);
        // The outer count goes first so the constructor knows how many inner lists follow. Three
        // inner lists, for example, write 3 and then three string lists.
        parcel.writeInt(mediaImage.size());
        for (ArrayList<String> arrayList : mediaImage) {
            parcel.writeStringList(arrayList);
        }
        parcel.writeInt(mediaVision.size());
        for (ArrayList<String> arrayList : mediaVision) {
            parcel.writeStringList(arrayList);
        }
    }
}
