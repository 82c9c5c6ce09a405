package uni.diamonds.data.remote.model.bid_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * One row of a stone's lab report. key and value are parallel lists: one entry for a single
 * caption/value row, two for a row showing two pairs side by side (see DetailsAdapter).
 */
public class LabDetailsItem implements Parcelable {

    @SerializedName("key")
    private List<String> key;

    @SerializedName("value")
    private List<String> value;

    // Read order must match writeToParcel
    protected LabDetailsItem(Parcel in) {
        key = in.createStringArrayList();
        value = in.createStringArrayList();
    }

    public static final Creator<LabDetailsItem> CREATOR = new Creator<LabDetailsItem>() {
        @Override
        public LabDetailsItem createFromParcel(Parcel in) {
            return new LabDetailsItem(in);
        }

        @Override
        public LabDetailsItem[] newArray(int size) {
            return new LabDetailsItem[size];
        }
    };

    public List<String> getKey() {
        return key;
    }

    public List<String> getValue() {
        return value;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeStringList(key);
        parcel.writeStringList(value);
    }
}
