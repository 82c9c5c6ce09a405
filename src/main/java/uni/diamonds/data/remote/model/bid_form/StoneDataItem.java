/*
 * Carries the lab report of one stone from the parsed reply into the screens and across Parcels.
 * Gson fills the private fields by their serialized names, and the getters hand them out as they
 * are. The Parcel constructor and writeToParcel move the six strings and then the LabDetailsItem
 * list in one fixed order.
 */
package uni.diamonds.data.remote.model.bid_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Lab report of one stone on a bid, buy or memo form, shown in StoneDetailsContainer (one tab
 * per stone). Every field goes through the Parcel.
 */
public class StoneDataItem implements Parcelable {

    @SerializedName("product_lab_certificate_number")
    private String productLabCertificateNumber;

    @SerializedName("lab_logo")
    private String labLogo;

    @SerializedName("report_date")
    private String reportDate;

    @SerializedName("key_to_symbol")
    private String keyToSymbol;

    @SerializedName("labattr_inscription")
    private String labattrInscription;

    @SerializedName("labattr_comments")
    private String labattrComments;

    /**
     * Each LabDetailsItem goes through its own writeToParcel; a null list survives the Parcel as
     * null.
     */
    @SerializedName("lab_details")
    private List<LabDetailsItem> labDetails;

    // Read order must match writeToParcel
    protected StoneDataItem(Parcel in) {
        productLabCertificateNumber = in.readString();
        labLogo = in.readString();
        reportDate = in.readString();
        keyToSymbol = in.readString();
        labattrInscription = in.readString();
        labattrComments = in.readString();
        // Reads the count that writeTypedList stored, then builds each element with
        // LabDetailsItem.CREATOR; a stored count of -1 gives back null.
        labDetails = in.createTypedArrayList(LabDetailsItem.CREATOR);
    }

    /**
     * Android looks up this public static field by name to rebuild the object, for example from
     * Intent extras or a Bundle.
     */
    public static final Creator<StoneDataItem> CREATOR = new Creator<StoneDataItem>() {
        @Override
        public StoneDataItem createFromParcel(Parcel in) {
            return new StoneDataItem(in);
        }

        @Override
        public StoneDataItem[] newArray(int size) {
            // The slots start as null; the caller fills them.
            return new StoneDataItem[size];
        }
    };

    public String getProductLabCertificateNumber() {
        return productLabCertificateNumber;
    }

    public String getLabLogo() {
        return labLogo;
    }

    public String getReportDate() {
        return reportDate;
    }

    public String getKeyToSymbol() {
        return keyToSymbol;
    }

    public String getLabattrInscription() {
        return labattrInscription;
    }

    public String getLabattrComments() {
        return labattrComments;
    }

    public List<LabDetailsItem> getLabDetails() {
        return labDetails;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so there are no special contents to report.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(productLabCertificateNumber);
        parcel.writeString(labLogo);
        parcel.writeString(reportDate);
        parcel.writeString(keyToSymbol);
        parcel.writeString(labattrInscription);
        parcel.writeString(labattrComments);
        // Kept last, in the same place as createTypedArrayList in the constructor; a new field
        // needs a write here and a read there at the same position, or every later read gets the
        // wrong data.
        parcel.writeTypedList(labDetails);
    }
}
