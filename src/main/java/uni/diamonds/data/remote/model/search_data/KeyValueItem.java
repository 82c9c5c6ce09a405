/*
 * Represents one selectable filter option, pairing a key with a display value, plus an optional
 * colour code, image source, shape type and default and fancy flags from JSON. UI state such as
 * checked, enabled, clicked, a label key and a loaded bitmap sits alongside these but has no JSON
 * name. The item can be passed as a Parcelable or Java-serialized. The parcel carries shapeType,
 * value, key, the two flags and imageSrc, and toString returns the value.
 */
package uni.diamonds.data.remote.model.search_data;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class KeyValueItem implements Parcelable, Serializable {

    @SerializedName("code")
    private String colorCode;
    @SerializedName("value")
    private String value;
    @SerializedName("key")
    private String key;
    @SerializedName("imgsrc")
    private String imageSrc;
    /**
     * These defaults hold when the JSON omits a key, because Gson builds the object through the
     * public no-arg constructor, which runs these initializers.
     */
    @SerializedName("default")
    private String isdefault = "0";
    @SerializedName("shape_type")
    private String shapeType = "-1";
    @SerializedName("is_fancy")
    private String isFancy = "0";

    private String labelKey = "";
    private boolean clicked = false;
    /**
     * Transient, so Java serialization and Gson both skip the bitmap; it is null after either kind
     * of deserialization.
     */
    private transient Bitmap imageBitmap;
    private boolean isChecked = false, isEnable = true;

    public KeyValueItem(){}

    // Read order must match writeToParcel
    protected KeyValueItem(Parcel in) {
        shapeType = in.readString();
        value = in.readString();
        key = in.readString();
        isdefault = in.readString();
        isFancy = in.readString();
        imageSrc = in.readString();
    }

    public static final Creator<KeyValueItem> CREATOR = new Creator<KeyValueItem>() {
        @Override
        public KeyValueItem createFromParcel(Parcel in) {
            return new KeyValueItem(in);
        }

        @Override
        public KeyValueItem[] newArray(int size) {
            return new KeyValueItem[size];
        }
    };

    public Bitmap getImageBitmap() {
        return imageBitmap;
    }

    public void setImageBitmap(Bitmap imageBitmap) {
        this.imageBitmap = imageBitmap;
    }

    public boolean isEnable() {
        return isEnable;
    }

    public void setEnable(boolean enable) {
        isEnable = enable;
    }

    public String getLabelKey() {
        return labelKey;
    }

    public void setLabelKey(String labelKey) {
        this.labelKey = labelKey;
    }

    public String getShapeType() {
        return shapeType;
    }

    public void setShapeType(String shapeType) {
        this.shapeType = shapeType;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getClicked() {
        return clicked;
    }

    public void setClicked(boolean clicked) {
        this.clicked = clicked;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getImageSrc() {
        return imageSrc;
    }

    public void setImageSrc(String imageSrc) {
        this.imageSrc = imageSrc;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(shapeType);
        parcel.writeString(value);
        parcel.writeString(key);
        parcel.writeString(isdefault);
        parcel.writeString(isFancy);
        parcel.writeString(imageSrc);
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    /**
     * Parses the string as an int, so "1" gives true, "0" (the default) gives false, and
     * non-numeric text such as "yes" throws NumberFormatException.
     */
    public boolean isDefault() {
        return Integer.parseInt(isdefault)==1;
    }

    /**
     * Uses the same parsing as isDefault, with isFancy also defaulting to "0".
     */
    public boolean isFancy() {
        return Integer.parseInt(isFancy)==1;
    }

    public String getColorCode() {
        return colorCode;
    }

    /**
     * Returns value, which may be null, so anything that renders the item by string shows the
     * display value rather than the key.
     */
    @Override
    public String toString() {
        return value;
    }
}
