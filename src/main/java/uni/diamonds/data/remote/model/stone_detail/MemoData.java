/*
 * Holds one stone's memo details as strings, parsed by Gson and passed between components as a
 * Parcelable or Serializable. It has the same stone, lab, display-price and auction fields as
 * BidData, but uses memo-prefixed values for carat weight, prices, rapnet percentage, ownership
 * and visibility. The Parcel constructor and writeToParcel move all 22 fields in one fixed order,
 * with pairID last. Every field except pairID has a public setter, and two helpers turn the
 * "1"-coded visibility and auction flags into booleans.
 */
package uni.diamonds.data.remote.model.stone_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * All values are Strings, so a caller must parse numeric fields such as memoCaratWeight or
 * memoTotalPrice before using them as numbers.
 */
public class MemoData implements Serializable, Parcelable {

            @Expose
        @SerializedName("media_image")
        private String mediaImage;
            @Expose
        @SerializedName("tscat_id")
        private String tscatId;
    @Expose
        @SerializedName("offer_admin_id")
        private String offerAdminId;
    @Expose
        @SerializedName("remaningBids")
        private String remaningBids;
    @Expose
        @SerializedName("product_lab_certificate_number")
        private String productLabCertificateNumber;
    @Expose
        @SerializedName("lab_logo")
        private String labLogo;
    @Expose
        @SerializedName("lab_pdf")
        private String labPdf;
    @Expose
        @SerializedName("stone_id")
        private String stoneId;
    @Expose
        @SerializedName("display_base_price")
        private String displayBasePrice;
    @Expose
        @SerializedName("display_rap_percentage")
        private String displayRapPercentage;
    @Expose
        @SerializedName("display_carat_price")
        private String displayCaratPrice;
    @Expose
        @SerializedName("display_total_price")
        private String displayTotalPrice;
    @Expose
        @SerializedName("stone_detail")
        private String stoneDetail;
    /**
     * Has a raw getter, but isAuctionStone is what applies the "1" rule to this value.
     */
    @Expose
        @SerializedName("tscat_auction_setting")
        private String tscatAuctionSetting;
    @Expose
        @SerializedName("memo_carat_weight")
        private String memoCaratWeight;
    @Expose
        @SerializedName("memo_total_price")
        private String memoTotalPrice;
    @Expose
        @SerializedName("memo_rapnet_percentage")
        private String memoRapnetPercentage;
    /**
     * Has a raw getter, but isRapnetVisible is what turns this value into a boolean.
     */
    @Expose
        @SerializedName("memo_visible_rapnet_percentage")
        private String memoVisibleRapnetPercentage;
    @Expose
        @SerializedName("memo_carat_price")
        private String memoCaratPrice;
    @Expose
        @SerializedName("memo_ownership_id")
        private String memoOwnershipId;
    @Expose
        @SerializedName("memo_base_price")
        private String memoBasePrice;
    @SerializedName("pair_id")
    private String pairID;

    public String getPairID() {
        return pairID;
    }

    public String getMediaImage() {
        return mediaImage;
    }

    /**
     * Like every setter here, it lets a caller overwrite a parsed value. The edited value is what
     * a later writeToParcel stores.
     */
    public void setMediaImage(String mediaImage) {
        this.mediaImage = mediaImage;
    }

    public String getTscatId() {
        return tscatId;
    }

    public void setTscatId(String tscatId) {
        this.tscatId = tscatId;
    }

    public String getOfferAdminId() {
        return offerAdminId;
    }

    public void setOfferAdminId(String offerAdminId) {
        this.offerAdminId = offerAdminId;
    }

    public String getRemaningBids() {
        return remaningBids;
    }

    public void setRemaningBids(String remaningBids) {
        this.remaningBids = remaningBids;
    }

    public String getProductLabCertificateNumber() {
        return productLabCertificateNumber;
    }

    public void setProductLabCertificateNumber(String productLabCertificateNumber) {
        this.productLabCertificateNumber = productLabCertificateNumber;
    }

    public String getLabLogo() {
        return labLogo;
    }

    public void setLabLogo(String labLogo) {
        this.labLogo = labLogo;
    }

    public String getLabPdf() {
        return labPdf;
    }

    public void setLabPdf(String labPdf) {
        this.labPdf = labPdf;
    }

    public String getStoneId() {
        return stoneId;
    }

    public void setStoneId(String stoneId) {
        this.stoneId = stoneId;
    }

    public String getDisplayBasePrice() {
        return displayBasePrice;
    }

    public void setDisplayBasePrice(String displayBasePrice) {
        this.displayBasePrice = displayBasePrice;
    }

    public String getDisplayRapPercentage() {
        return displayRapPercentage;
    }

    public void setDisplayRapPercentage(String displayRapPercentage) {
        this.displayRapPercentage = displayRapPercentage;
    }

    public String getDisplayCaratPrice() {
        return displayCaratPrice;
    }

    public void setDisplayCaratPrice(String displayCaratPrice) {
        this.displayCaratPrice = displayCaratPrice;
    }

    public String getDisplayTotalPrice() {
        return displayTotalPrice;
    }

    public void setDisplayTotalPrice(String displayTotalPrice) {
        this.displayTotalPrice = displayTotalPrice;
    }

    public String getStoneDetail() {
        return stoneDetail;
    }

    public void setStoneDetail(String stoneDetail) {
        this.stoneDetail = stoneDetail;
    }

    public String getTscatAuctionSetting() {
        return tscatAuctionSetting;
    }

    public void setTscatAuctionSetting(String tscatAuctionSetting) {
        this.tscatAuctionSetting = tscatAuctionSetting;
    }

    public String getMemoCaratWeight() {
        return memoCaratWeight;
    }

    public void setMemoCaratWeight(String memoCaratWeight) {
        this.memoCaratWeight = memoCaratWeight;
    }

    public String getMemoTotalPrice() {
        return memoTotalPrice;
    }

    public void setMemoTotalPrice(String memoTotalPrice) {
        this.memoTotalPrice = memoTotalPrice;
    }

    public String getMemoRapnetPercentage() {
        return memoRapnetPercentage;
    }

    public void setMemoRapnetPercentage(String memoRapnetPercentage) {
        this.memoRapnetPercentage = memoRapnetPercentage;
    }

    public String getMemoVisibleRapnetPercentage() {
        return memoVisibleRapnetPercentage;
    }

    public void setMemoVisibleRapnetPercentage(String memoVisibleRapnetPercentage) {
        this.memoVisibleRapnetPercentage = memoVisibleRapnetPercentage;
    }

    public String getMemoCaratPrice() {
        return memoCaratPrice;
    }

    public void setMemoCaratPrice(String memoCaratPrice) {
        this.memoCaratPrice = memoCaratPrice;
    }

    public String getMemoOwnershipId() {
        return memoOwnershipId;
    }

    public void setMemoOwnershipId(String memoOwnershipId) {
        this.memoOwnershipId = memoOwnershipId;
    }

    public String getMemoBasePrice() {
        return memoBasePrice;
    }

    public void setMemoBasePrice(String memoBasePrice) {
        this.memoBasePrice = memoBasePrice;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them, ending with pairID on both
     * sides. A new field must be added at the same position in both methods. Otherwise every later
     * value lands in the wrong field, because a Parcel stores no names.
     */
    protected MemoData(Parcel in) {
        mediaImage = in.readString();
        tscatId = in.readString();
        offerAdminId = in.readString();
        remaningBids = in.readString();
        productLabCertificateNumber = in.readString();
        labLogo = in.readString();
        labPdf = in.readString();
        stoneId = in.readString();
        displayBasePrice = in.readString();
        displayRapPercentage = in.readString();
        displayCaratPrice = in.readString();
        displayTotalPrice = in.readString();
        stoneDetail = in.readString();
        tscatAuctionSetting = in.readString();
        memoCaratWeight = in.readString();
        memoTotalPrice = in.readString();
        memoRapnetPercentage = in.readString();
        memoVisibleRapnetPercentage = in.readString();
        memoCaratPrice = in.readString();
        memoOwnershipId = in.readString();
        memoBasePrice = in.readString();
        pairID = in.readString();
    }

    /**
     * Mirrors the Parcel constructor's order. The flags are not used, because every value is a
     * plain String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mediaImage);
        dest.writeString(tscatId);
        dest.writeString(offerAdminId);
        dest.writeString(remaningBids);
        dest.writeString(productLabCertificateNumber);
        dest.writeString(labLogo);
        dest.writeString(labPdf);
        dest.writeString(stoneId);
        dest.writeString(displayBasePrice);
        dest.writeString(displayRapPercentage);
        dest.writeString(displayCaratPrice);
        dest.writeString(displayTotalPrice);
        dest.writeString(stoneDetail);
        dest.writeString(tscatAuctionSetting);
        dest.writeString(memoCaratWeight);
        dest.writeString(memoTotalPrice);
        dest.writeString(memoRapnetPercentage);
        dest.writeString(memoVisibleRapnetPercentage);
        dest.writeString(memoCaratPrice);
        dest.writeString(memoOwnershipId);
        dest.writeString(memoBasePrice);
        dest.writeString(pairID);
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a MemoData from a Parcel.
     * newArray only allocates an array of the requested size, with every slot null.
     */
    public static final Creator<MemoData> CREATOR = new Creator<MemoData>() {
        @Override
        public MemoData createFromParcel(Parcel in) {
            return new MemoData(in);
        }

        @Override
        public MemoData[] newArray(int size) {
            return new MemoData[size];
        }
    };

    /**
     * True only when memoVisibleRapnetPercentage equals "1", ignoring case. For example, "1" gives
     * true, while "0" or null give false. The null check prevents a NullPointerException when the
     * key was missing.
     */
    public boolean isRapnetVisible(){
        return memoVisibleRapnetPercentage!=null&&memoVisibleRapnetPercentage.equalsIgnoreCase("1");
    }

    /**
     * The same test BidData uses for its auction flag, so both models treat the same flag text the
     * same way. Null or anything other than "1" gives false.
     */
    public boolean isAuctionStone(){
        return tscatAuctionSetting!=null&&tscatAuctionSetting.equalsIgnoreCase("1");
    }
}
