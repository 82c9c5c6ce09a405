/*
 * Payment section of a bid form. It holds the pair, category and ownership ids, bid detail, price
 * and rap-percentage totals, discount, terms and a list of PaymentTypeItem options. Gson fills it
 * from JSON. As a Parcelable it writes all twelve fields and reads them back in a fixed order that
 * differs from declaration order.
 */
package uni.diamonds.data.remote.model.bid_form;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BidPaymentMethod implements Parcelable {
    @SerializedName("pair_id")
    private String pairID;

    @SerializedName("tscat_id")
    private String tsCatID;

    @SerializedName("ownership_id")
    private String ownershipID;

    /**
     * Gson accepts either bid_detail or items as the key for this field; when serializing it
     * writes bid_detail.
     */
    @SerializedName(value = "bid_detail", alternate = "items")
    private String bidDetail;

    @SerializedName("tscPaymentTypes")
    private String tscPaymentTypes;

    public String getOwnershipID() {
        return ownershipID;
    }

    public String getPairID() {
        return pairID;
    }

    public String getTsCatID() {
        return tsCatID;
    }

    @SerializedName("total_carat_price")
    private String totalCaratPrice;

    @SerializedName("additional_cost_info_text")
    private String additionalCostInfoText;

    @SerializedName("total_price")
    private String totalPrice;

    @SerializedName("total_rap_percentage")
    private String totalRapPercentage;

    @SerializedName("term_text")
    private String termText;

    /**
     * A list of nested objects, unlike the flat strings around it. It is parcelled with
     * writeTypedList and rebuilt with PaymentTypeItem.CREATOR.
     */
    @SerializedName("payment_type")
    private List<PaymentTypeItem> paymentType;

    @SerializedName("discount")
    private String discount;

    public String getTermText() {
        return termText;
    }

    public List<PaymentTypeItem> getPaymentType() {
        return paymentType;
    }

    public String getTotalRapPercentage() {
        return totalRapPercentage;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public String getAdditionalCostInfoText() {
        return additionalCostInfoText;
    }

    public String getTotalCaratPrice() {
        return totalCaratPrice;
    }

    public String getTscPaymentTypes() {
        return tscPaymentTypes;
    }

    public String getBidDetail() {
        return bidDetail;
    }

    public String getDiscount() {
        return discount;
    }

    /**
     * The order of reads mirrors writeToParcel: termText, then the payment type list, then the ten
     * strings from totalRapPercentage to bidDetail. Adding a field means adding it at the same
     * position on both sides.
     */
    protected BidPaymentMethod(Parcel in) {
        termText = in.readString();
        // createTypedArrayList returns a new ArrayList, and a null list written by writeTypedList
        // comes back as null.
        paymentType = in.createTypedArrayList(PaymentTypeItem.CREATOR);
        totalRapPercentage = in.readString();
        totalPrice = in.readString();
        discount = in.readString();
        additionalCostInfoText = in.readString();
        totalCaratPrice = in.readString();
        tscPaymentTypes = in.readString();
        ownershipID = in.readString();
        pairID = in.readString();
        tsCatID = in.readString();
        bidDetail = in.readString();
    }

    /**
     * Android's Parcelable machinery looks up this static field by name to recreate instances.
     */
    public static final Creator<BidPaymentMethod> CREATOR = new Creator<BidPaymentMethod>() {
        @Override
        public BidPaymentMethod createFromParcel(Parcel in) {
            return new BidPaymentMethod(in);
        }

        @Override
        public BidPaymentMethod[] newArray(int size) {
            return new BidPaymentMethod[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(termText);
        parcel.writeTypedList(paymentType);
        parcel.writeString(totalRapPercentage);
        parcel.writeString(totalPrice);
        parcel.writeString(discount);
        parcel.writeString(additionalCostInfoText);
        parcel.writeString(totalCaratPrice);
        parcel.writeString(tscPaymentTypes);
        parcel.writeString(ownershipID);
        parcel.writeString(pairID);
        parcel.writeString(tsCatID);
        parcel.writeString(bidDetail);
    }
}
