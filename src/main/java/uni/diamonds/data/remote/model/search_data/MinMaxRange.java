/*
 * Carries a pair of numeric filter bounds: the server's min and max from JSON, and separately the
 * min and max the user applied. Each getter strips commas from its string. The applied getters
 * fall back to the server bounds until something is set.
 */
package uni.diamonds.data.remote.model.search_data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class MinMaxRange implements Parcelable, Serializable {

    @SerializedName("maxval")
    private String maxValue;
    @SerializedName("minval")
    private String minValue;
    private String appliedMinValue, appliedMaxMalue;

    protected MinMaxRange(Parcel in) {
        maxValue = in.readString();
        minValue = in.readString();
        appliedMinValue = in.readString();
        appliedMaxMalue = in.readString();
    }

    public static final Creator<MinMaxRange> CREATOR = new Creator<MinMaxRange>() {
        @Override
        public MinMaxRange createFromParcel(Parcel in) {
            return new MinMaxRange(in);
        }

        @Override
        public MinMaxRange[] newArray(int size) {
            return new MinMaxRange[size];
        }
    };

    /**
     * A null maxValue throws NullPointerException here, since replaceAll is called on it directly.
     */
    public String getMaxValue() {
        return maxValue.replaceAll(",", "");
    }

    public String getMinValue() {
        return minValue.replaceAll(",", "");
    }

    /**
     * A null or empty applied value is replaced by minValue and stored. For example, with minValue
     * "1,000" and nothing applied, this returns "1000", and writeToParcel then sends "1,000" as
     * the applied value.
     */
    public String getAppliedMinValue() {
        if (appliedMinValue == null || appliedMinValue.isEmpty()) {
            appliedMinValue = minValue;
        }
        return appliedMinValue.replaceAll(",", "");
    }

    public void setAppliedMinValue(String appliedMinValue) {
        this.appliedMinValue = appliedMinValue;
    }

    public String getAppliedMaxMalue() {
        if (appliedMaxMalue == null || appliedMaxMalue.isEmpty()) {
            appliedMaxMalue = maxValue;
        }
        return appliedMaxMalue.replaceAll(",", "");
    }

    public void setAppliedMaxMalue(String appliedMaxMalue) {
        this.appliedMaxMalue = appliedMaxMalue;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(maxValue);
        parcel.writeString(minValue);
        parcel.writeString(appliedMinValue);
        parcel.writeString(appliedMaxMalue);
    }
}
