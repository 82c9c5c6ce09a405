/*
 * Carries the data for a memo or bid form: text, the stone list, KYC prompts and a nested
 * PaymentForm. Gson fills it from JSON through the annotated keys, and Parcelable lets the whole
 * object pass between Android components. The Parcel constructor and writeToParcel must handle the
 * same fields in the same order, because a Parcel is read back by position, not by name.
 */
package uni.diamonds.data.remote.model.memo_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uni.diamonds.data.remote.model.bid_form.StoneDataItem;

public class MemoFormData implements Parcelable {
    @SerializedName("description")
    private String description;
    @SerializedName("remaningBids")
    private String remaningBids;
    @SerializedName("bidAllowedAfterSec")
    private String bidAllowedAfterSec;
    @SerializedName("stone_data")
    private List<StoneDataItem> stoneData;

    @SerializedName("link")
    private String kycLink;

    @SerializedName("heading_text")
    private String headingText;

    @SerializedName("action_btn_text")
    private String actionBtnText;

    @SerializedName("continue_btn_text")
    private String continueBtnText;

    @SerializedName("kyc_image")
    private String kycImage;

    @SerializedName("tscat_non_kyc_user_bid")
    private String tscat_non_kyc_user_bid;

    @SerializedName("tscat_non_kyc_user_msg")
    private String tscat_non_kyc_user_msg;

    @SerializedName("paymentForm")
    private PaymentForm paymentForm;

    @SerializedName("bid_status")
    String bidStatus;


    /**
     * Runs only when unparcelling; JSON decoding fills the fields through the annotations instead.
     * Each read must match the write at the same position in writeToParcel.
     */
    protected MemoFormData(Parcel in) {
        description = in.readString();
        remaningBids = in.readString();
        bidAllowedAfterSec = in.readString();
        // Needs the typed list written by writeTypedList with StoneDataItem's own CREATOR. A null
        // list written there comes back as null here.
        stoneData = in.createTypedArrayList(StoneDataItem.CREATOR);
        kycLink = in.readString();
        headingText = in.readString();
        actionBtnText = in.readString();
        continueBtnText = in.readString();
        kycImage = in.readString();
        tscat_non_kyc_user_bid = in.readString();
        tscat_non_kyc_user_msg = in.readString();
        bidStatus = in.readString();
        // Read last because it is written last. The cast holds because writeToParcel only ever
        // stores a PaymentForm in this slot.
        paymentForm = (PaymentForm) in.readSerializable();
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


    public String getKycLink() {
        return kycLink;
    }

    public String getHeadingText() {
        return headingText;
    }

    public String getActionBtnText() {
        return actionBtnText;
    }

    public String getContinueBtnText() {
        return continueBtnText;
    }

    public String getKycImage() {
        return kycImage;
    }

    public String getTscat_non_kyc_user_bid() {
        return tscat_non_kyc_user_bid;
    }

    public String getTscat_non_kyc_user_msg() {
        return tscat_non_kyc_user_msg;
    }

    public PaymentForm getPaymentForm() {
        return paymentForm;
    }

    public List<StoneDataItem> getStoneData() {
        return stoneData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Order must mirror the Parcel constructor field by field. Adding a write without a read
        // at the same spot shifts every later value into the wrong field.
        dest.writeString(description);
        dest.writeString(remaningBids);
        dest.writeString(bidAllowedAfterSec);
        dest.writeTypedList(stoneData);
        dest.writeString(kycLink);
        dest.writeString(headingText);
        dest.writeString(actionBtnText);
        dest.writeString(continueBtnText);
        dest.writeString(kycImage);
        dest.writeString(tscat_non_kyc_user_bid);
        dest.writeString(tscat_non_kyc_user_msg);
        dest.writeString(bidStatus);
        // Uses Java serialization rather than parceling, so PaymentForm and everything it holds
        // must remain Serializable.
        dest.writeSerializable(paymentForm);
    }

    /**
     * Android finds this static field by name when it recreates instances. newArray only allocates
     * an empty array of the requested size.
     */
    public static final Creator<MemoFormData> CREATOR = new Creator<MemoFormData>() {
        @Override
        public MemoFormData createFromParcel(Parcel in) {
            return new MemoFormData(in);
        }

        @Override
        public MemoFormData[] newArray(int size) {
            return new MemoFormData[size];
        }
    };
}
