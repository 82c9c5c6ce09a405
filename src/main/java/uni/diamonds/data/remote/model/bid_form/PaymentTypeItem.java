/*
 * One selectable payment option in a bid form. It holds title, key and value strings, an
 * additional cost, the total price including that cost, invoice due days, and KeyValueItem lists
 * for inspection times and locations. isSelected is a mutable flag toggled through setSelected.
 * Gson fills the annotated fields, and the Parcelable methods write and read all nine fields in
 * one fixed order.
 */
package uni.diamonds.data.remote.model.bid_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uni.diamonds.data.remote.model.search_data.KeyValueItem;

public class PaymentTypeItem implements Parcelable {

    /**
     * Defaults to false; setSelected changes it, and the parcel keeps it as one byte.
     */
    boolean isSelected;

    @SerializedName("addtional_cost")
    private String addtionalCost;

    @SerializedName("total_price_including_additional_cost")
    private String totalPriceIncludingAdditionalCost;

    @SerializedName("order_inspection_time")
    private List<KeyValueItem> orderInspectionTime;

    @SerializedName("order_inspection_locations")
    private List<KeyValueItem> orderInspectionLocations;

    @SerializedName("invoice_due_days")
    private String invoiceDueDays;

    public String getInvoiceDueDays() {
        return invoiceDueDays;
    }

    @SerializedName("title")
    private String title;

    @SerializedName("value")
    private String value;

    @SerializedName("key")
    private String key;

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public String getAddtionalCost() {
        return addtionalCost;
    }

    public List<KeyValueItem> getOrderInspectionTime() {
        return orderInspectionTime;
    }

    public List<KeyValueItem> getOrderInspectionLocations() {
        return orderInspectionLocations;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }

    public String getTotalPriceIncludingAdditionalCost() {
        return totalPriceIncludingAdditionalCost;
    }

    public String getKey() {
        return key;
    }

    /**
     * Reads must follow writeToParcel's order exactly: a byte, a string, two typed lists, then
     * five strings.
     */
    protected PaymentTypeItem(Parcel in) {
        // The flag is stored as a byte, 1 for true and 0 for false; any non-zero byte reads back
        // as true.
        isSelected = in.readByte() != 0;
        addtionalCost = in.readString();
        // Both inspection lists are rebuilt with KeyValueItem.CREATOR, in the same
        // times-then-locations order they are written.
        orderInspectionTime = in.createTypedArrayList(KeyValueItem.CREATOR);
        orderInspectionLocations = in.createTypedArrayList(KeyValueItem.CREATOR);
        title = in.readString();
        value = in.readString();
        totalPriceIncludingAdditionalCost = in.readString();
        invoiceDueDays = in.readString();
        key = in.readString();
    }

    /**
     * Lets Parcel reads, such as the createTypedArrayList call in BidPaymentMethod, build
     * instances.
     */
    public static final Creator<PaymentTypeItem> CREATOR = new Creator<PaymentTypeItem>() {
        @Override
        public PaymentTypeItem createFromParcel(Parcel in) {
            return new PaymentTypeItem(in);
        }

        @Override
        public PaymentTypeItem[] newArray(int size) {
            return new PaymentTypeItem[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeByte((byte) (isSelected ? 1 : 0));
        parcel.writeString(addtionalCost);
        parcel.writeTypedList(orderInspectionTime);
        parcel.writeTypedList(orderInspectionLocations);
        parcel.writeString(title);
        parcel.writeString(value);
        parcel.writeString(totalPriceIncludingAdditionalCost);
        parcel.writeString(invoiceDueDays);
        parcel.writeString(key);
    }
}
