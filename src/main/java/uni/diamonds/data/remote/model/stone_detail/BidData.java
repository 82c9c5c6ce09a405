/*
 * Holds one stone's bid details as strings. Gson fills them from the JSON keys in the
 * @SerializedName annotations, and the object travels between Android components as a Parcelable.
 * The Parcel constructor and writeToParcel move the same 23 fields in the same order, so a copy
 * rebuilt through CREATOR matches the original field for field. Only bidRapnetPercentage,
 * bidCaratPrice and bidTotalPrice have setters, so they are the only values a caller can change
 * after parsing. Two boolean helpers turn the auction flag and the rapnet-visibility flag into
 * true or false.
 */
package uni.diamonds.data.remote.model.stone_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Implements both Serializable and Parcelable, so an instance can be put into a Bundle either way.
 * Every field is a String, so prices, percentages and weights stay as text and a caller must parse
 * them before doing any arithmetic.
 */
public class BidData implements Serializable , Parcelable {

    @SerializedName("tscat_id")
    private String tsCatID;
    @SerializedName("pair_id")
    private String pairID;
    @SerializedName("media_image")
    private String stoneImage;
    /**
     * Kept as text like every other field, so a caller that needs a delay must parse it and handle
     * null or non-numeric content itself.
     */
    @SerializedName("bid_allowed_after_seconds")
    private String bidAllowedAfterSeconds;
    @SerializedName("display_carat_price")
    private String displayCaratPrice;
    @SerializedName("display_base_price")
    private String displayBasePrice;
    @SerializedName("remaningBids")
    private String remaningBids;
    @SerializedName("bid_rapnet_percentage")
    private String bidRapnetPercentage;
    @SerializedName("bid_ownership_id")
    private String bidOwnershipId;
    @SerializedName("display_total_price")
    private String displayTotalPrice;
    @SerializedName("bid_base_price")
    private String bidBasePrice;
    @SerializedName("display_rap_percentage")
    private String displayRapPercentage;
    @SerializedName("bid_carat_weight")
    private String bidCaratWeight;
    @SerializedName("bid_carat_price")
    private String bidCaratPrice;
    @SerializedName("bid_total_price")
    private String bidTotalPrice;
    @SerializedName("stone_detail")
    private String stoneDetail;
    @SerializedName("lab_logo")
    private String labLogo;
    @SerializedName("product_lab_certificate_number")
    private String labCertNo;
    /**
     * Mapped from bid_visible_rapnet_percentage and read only through isRapnetVisible; it has no
     * plain getter.
     */
    @SerializedName("bid_visible_rapnet_percentage")
    private String showRapnet;
    /**
     * Read only through isAuctionStone; it has no plain getter.
     */
    @SerializedName("tscat_auction_setting")
    private String tscatAuctionSetting;
    @SerializedName("offer_admin_id")
    private String offerAdminId;
    @SerializedName("stone_id")
    private String stoneId;
    @SerializedName("lab_pdf")
    private String labPdf;

    /**
     * Reads fields in exactly the order writeToParcel writes them. A Parcel stores values without
     * names, so adding or moving a line here without the matching write would shift every later
     * value into the wrong field. The constructor is protected, and outside the package and
     * subclasses it is reached through CREATOR.
     */
    protected BidData(Parcel in) {
        tsCatID = in.readString();
        pairID = in.readString();
        stoneImage = in.readString();
        bidAllowedAfterSeconds = in.readString();
        displayCaratPrice = in.readString();
        displayBasePrice = in.readString();
        remaningBids = in.readString();
        bidRapnetPercentage = in.readString();
        bidOwnershipId = in.readString();
        displayTotalPrice = in.readString();
        bidBasePrice = in.readString();
        displayRapPercentage = in.readString();
        bidCaratWeight = in.readString();
        bidCaratPrice = in.readString();
        bidTotalPrice = in.readString();
        stoneDetail = in.readString();
        labLogo = in.readString();
        labCertNo = in.readString();
        showRapnet = in.readString();
        tscatAuctionSetting = in.readString();
        offerAdminId = in.readString();
        stoneId = in.readString();
        labPdf = in.readString();
    }

    public String getOfferAdminId() {
        return offerAdminId;
    }

    public String getLabPdf() {
        return labPdf;
    }

    public String getStoneId() {
        return stoneId;
    }

    /**
     * True only when showRapnet equals "1", ignoring case. For example, "1" gives true, while "0",
     * "true" and null give false. The null check comes first, so a missing value gives false
     * without throwing.
     */
    public boolean isRapnetVisible() {
        return showRapnet != null && showRapnet.equalsIgnoreCase("1");
    }

    public String getTsCatID() {
        return tsCatID;
    }

    public String getLabCertNo() {
        return labCertNo;
    }

    public String getLabLogo() {
        return labLogo;
    }

    public String getStoneDetail() {
        return stoneDetail;
    }

    public String getPairID() {
        return pairID;
    }

    public String getStoneImage() {
        return stoneImage;
    }

    public String getBidAllowedAfterSeconds() {
        return bidAllowedAfterSeconds;
    }

    public String getDisplayCaratPrice() {
        return displayCaratPrice;
    }

    public String getDisplayBasePrice() {
        return displayBasePrice;
    }

    public String getRemaningBids() {
        return remaningBids;
    }

    public String getBidRapnetPercentage() {
        return bidRapnetPercentage;
    }

    /**
     * One of three setters. An overwritten value is carried by later writeToParcel calls and shows
     * up in toString.
     */
    public void setBidRapnetPercentage(String bidRapnetPercentage) {
        this.bidRapnetPercentage = bidRapnetPercentage;
    }

    public String getBidOwnershipId() {
        return bidOwnershipId;
    }

    public String getDisplayTotalPrice() {
        return displayTotalPrice;
    }

    public String getBidBasePrice() {
        return bidBasePrice;
    }

    public String getDisplayRapPercentage() {
        return displayRapPercentage;
    }

    public String getBidCaratWeight() {
        return bidCaratWeight;
    }

    public String getBidCaratPrice() {
        return bidCaratPrice;
    }

    public void setBidCaratPrice(String bidCaratPrice) {
        this.bidCaratPrice = bidCaratPrice;
    }

    /**
     * The write order must stay in step with the Parcel constructor. The flags are not used,
     * because every value is a plain String.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(tsCatID);
        dest.writeString(pairID);
        dest.writeString(stoneImage);
        dest.writeString(bidAllowedAfterSeconds);
        dest.writeString(displayCaratPrice);
        dest.writeString(displayBasePrice);
        dest.writeString(remaningBids);
        dest.writeString(bidRapnetPercentage);
        dest.writeString(bidOwnershipId);
        dest.writeString(displayTotalPrice);
        dest.writeString(bidBasePrice);
        dest.writeString(displayRapPercentage);
        dest.writeString(bidCaratWeight);
        dest.writeString(bidCaratPrice);
        dest.writeString(bidTotalPrice);
        dest.writeString(stoneDetail);
        dest.writeString(labLogo);
        dest.writeString(labCertNo);
        dest.writeString(showRapnet);
        dest.writeString(tscatAuctionSetting);
        dest.writeString(offerAdminId);
        dest.writeString(stoneId);
        dest.writeString(labPdf);
    }

    /**
     * Returning 0 declares that the parcelled content holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this public static CREATOR field to rebuild a BidData from a Parcel.
     * newArray only allocates an array of the requested size, with every slot null.
     */
    public static final Creator<BidData> CREATOR = new Creator<BidData>() {
        @Override
        public BidData createFromParcel(Parcel in) {
            return new BidData(in);
        }

        @Override
        public BidData[] newArray(int size) {
            return new BidData[size];
        }
    };

    /**
     * Applies the same "1"-ignoring-case rule as isRapnetVisible, this time to
     * tscatAuctionSetting. Null or any other text means the stone is not treated as an auction
     * stone.
     */
    public boolean isAuctionStone() {
        return tscatAuctionSetting != null && tscatAuctionSetting.equalsIgnoreCase("1");
    }

    public String getBidTotalPrice() {
        return bidTotalPrice;
    }

    public void setBidTotalPrice(String bidTotalPrice) {
        this.bidTotalPrice = bidTotalPrice;
    }

    /**
     * Prints only the three fields that have setters. A log line therefore shows the values that
     * can change after parsing, not the identifiers or the display prices.
     */
    @Override
    public String toString() {
        return "BidData{" +
                "bidRapnetPercentage='" + bidRapnetPercentage + '\'' +
                ", bidCaratPrice='" + bidCaratPrice + '\'' +
                ", bidTotalPrice='" + bidTotalPrice + '\'' +
                '}';
    }
}
