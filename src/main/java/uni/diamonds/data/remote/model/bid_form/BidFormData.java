/*
 * Bid form reply parsed by Gson. It holds a bid status, a nested BidPaymentMethod, a list of
 * StoneDataItem, KYC texts and link, button labels and bid-limit strings. It is Parcelable so it
 * can pass between Android components. writeToParcel and the Parcel constructor handle five
 * fields: bidStatus, bidForm, stonesData and the two tscat_non_kyc strings. Getters return the
 * stored references directly, including the mutable stonesData list.
 */
package uni.diamonds.data.remote.model.bid_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class BidFormData implements Parcelable {

    /**
     * Reads in the same order writeToParcel writes: string, parcelable, typed list, string,
     * string. Any mismatch misaligns the stream.
     */
    protected BidFormData(Parcel in) {
        bidStatus = in.readString();
        // Uses BidPaymentMethod's class loader so the nested Parcelable class can be found when
        // unparcelling.
        bidForm = in.readParcelable(BidPaymentMethod.class.getClassLoader());
        // createTypedArrayList rebuilds the list with StoneDataItem.CREATOR, matching
        // writeTypedList below.
        stonesData = in.createTypedArrayList(StoneDataItem.CREATOR);
        tscat_non_kyc_user_msg = in.readString();
        tscat_non_kyc_user_bid = in.readString();
    }

    public static final Creator<BidFormData> CREATOR = new Creator<BidFormData>() {
        @Override
        public BidFormData createFromParcel(Parcel in) {
            return new BidFormData(in);
        }

        @Override
        public BidFormData[] newArray(int size) {
            return new BidFormData[size];
        }
    };

    public String getContinueBtnText() {
        return continueBtnText;
    }

    /**
     * Package-private, unlike the other fields, so classes in bid_form can read it directly.
     */
    @SerializedName("bid_status")
    String bidStatus;

    @SerializedName("paymentForm")
    private BidPaymentMethod bidForm;

    @SerializedName("stone_data")
    private ArrayList<StoneDataItem> stonesData;

    @SerializedName("kyc_image")
    private String kycImage;

    @SerializedName("heading_text")
    private String headingText;

    @SerializedName("action_btn_text")
    private String actionBtnText;

    @SerializedName("tscat_non_kyc_user_msg")
    private String tscat_non_kyc_user_msg;

    @SerializedName("tscat_non_kyc_user_bid")
    private String tscat_non_kyc_user_bid;

    @SerializedName("continue_btn_text")
    private String continueBtnText;

    @SerializedName("description")
    private String description;

    /**
     * The annotation value must match the reply key character for character, including its
     * spelling here.
     */
    @SerializedName("remaningBids")
    private String remaningBids;

    @SerializedName("bidAllowedAfterSec")
    private String bidAllowedAfterSec;

    @SerializedName("link")
    private String kycLink;

    public String getKycLink() {
        return kycLink;
    }

    public String getDescription() {
        return description;
    }

    public String getRemaningBids() {
        return remaningBids;
    }

    public String getBidAllowedAfterSec() {
        return bidAllowedAfterSec;
    }

    public String getBidStatus() {
        return bidStatus;
    }

    public BidPaymentMethod getBidForm() {
        return bidForm;
    }

    public String getHeadingText() {
        return headingText;
    }

    public String getActionBtnText() {
        return actionBtnText;
    }

    public String getKycImage() {
        return kycImage;
    }

    public ArrayList<StoneDataItem> getStonesData() {
        return stonesData;
    }

    public String getTscat_non_kyc_user_bid() {
        return tscat_non_kyc_user_bid;
    }

    public String getTscat_non_kyc_user_msg() {
        return tscat_non_kyc_user_msg;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(bidStatus);
        // Passes the flags through so the nested writeToParcel receives them.
        parcel.writeParcelable(bidForm, i);
        parcel.writeTypedList(stonesData);
        parcel.writeString(tscat_non_kyc_user_msg);
        parcel.writeString(tscat_non_kyc_user_bid);
    }
}
