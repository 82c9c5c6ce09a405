/*
 * Models one caption-and-value entry parsed by Gson. It can carry media attachments, a sign image,
 * nested expiry and guide items, a required flag, error text and a validation state. Only caption,
 * value, documents, signImg, expiry and guide cross a Parcel. The other three fields come back at
 * their initial values when CREATOR rebuilds an instance.
 */
package uni.diamonds.data.remote.model.stone_detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import uni.diamonds.data.remote.model.kyc.CaptionValueItemKyc;
import uni.diamonds.data.remote.model.kyc.KycMedia;

public class CaptionValueItem implements Parcelable {

    @SerializedName("caption")
    private String caption;

    @Override
    public int describeContents() {
        return 0;
    }

    @SerializedName("value")
    private String value;

    /**
     * Starts as an empty string rather than null, so getIsRequired returns non-null unless parsing
     * or setIsRequired stores null.
     */
    @SerializedName("is_required")
    private String isRequired = "";

    @SerializedName("error_msg")
    private String errorMsg;
    /**
     * Starts true. It is neither written to nor read from a Parcel, so a rebuilt copy is always
     * back to true whatever was set before.
     */
    private Boolean isValidated = true;


    @SerializedName("media")
    ArrayList<KycMedia> documents;

    @SerializedName("sign_img")
    public String signImg;

    @SerializedName("expiry")
    public CaptionValueItemKyc expiry;

    @SerializedName("guide")
    public CaptionValueItemKyc guide;


    public String getIsRequired() {
        return isRequired;
    }

    public void setIsRequired(String isRequired) {
        this.isRequired = isRequired;
    }

    public String getErrorMsg() {
        return errorMsg;
    }

    public void setErrorMsg(String errorMsg) {
        this.errorMsg = errorMsg;
    }

    public Boolean getValidated() {
        return isValidated;
    }

    public void setValidated(Boolean validated) {
        isValidated = validated;
    }

    public ArrayList<KycMedia> getDocuments() {
        return documents;
    }

    public void setDocuments(ArrayList<KycMedia> documents) {
        this.documents = documents;
    }



    public String getCaption() {
        return caption;
    }

    public void setCaption(String caption) {
        this.caption = caption;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public CaptionValueItem() {

    }

    /**
     * Writes six fields in an order the Parcel constructor mirrors. isRequired, errorMsg and
     * isValidated are left out. After a round trip errorMsg is null and the other two hold their
     * field initial values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(caption);
        dest.writeString(value);
        dest.writeTypedList(documents);
        dest.writeString(signImg);
        dest.writeParcelable(expiry, flags);
        dest.writeParcelable(guide, flags);
    }

    protected CaptionValueItem(Parcel in) {
        caption = in.readString();
        value = in.readString();
        // Pairs with writeTypedList and uses KycMedia.CREATOR to rebuild each element. A list
        // written as null comes back as null, not as an empty list.
        documents = in.createTypedArrayList(KycMedia.CREATOR);
        signImg = in.readString();
        // Uses CaptionValueItemKyc's class loader so the Parcel can instantiate the class that
        // writeParcelable recorded. expiry must be read before guide to match the write order.
        expiry = in.readParcelable(CaptionValueItemKyc.class.getClassLoader());
        guide = in.readParcelable(CaptionValueItemKyc.class.getClassLoader());
    }


    public static final Creator<CaptionValueItem> CREATOR = new Creator<CaptionValueItem>() {
        @Override
        public CaptionValueItem createFromParcel(Parcel in) {
            return new CaptionValueItem(in);
        }

        @Override
        public CaptionValueItem[] newArray(int size) {
            return new CaptionValueItem[size];
        }
    };
}
