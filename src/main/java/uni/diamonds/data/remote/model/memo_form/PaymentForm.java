/*
 * Holds the payment terms and totals of a memo form as plain Strings decoded by Gson. It is
 * Serializable so that MemoFormData can write it into a Parcel whole. No serialVersionUID is
 * declared, so the JVM derives one from the class shape.
 */
package uni.diamonds.data.remote.model.memo_form;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PaymentForm implements Serializable {
    @SerializedName("additional_cost")
    private String additionalCost;
    @SerializedName("ownership_id")
    private String ownershipID;
    /**
     * Kept as a single String, separate from ownership_id; nothing here splits or parses the
     * value.
     */
    @SerializedName("ownership_ids")
    private String ownershipIDs;
    @SerializedName("pair_id")
    private String pairID;
    @SerializedName("tscat_id")
    private String tsCatID;
    @SerializedName("additional_cost_info_text")
    private String additionalCostInfoText;
    /**
     * Gson builds this class through its implicit no-arg constructor, so the field starts as an
     * empty string rather than null when the key is missing. An explicit JSON null still
     * overwrites it with null.
     */
    @SerializedName("discount")
    private String discount = "";
    @SerializedName("term_text")
    private String termText;
    /**
     * This key mixes a hyphen with underscores, so any change to the annotation must match the
     * server's spelling exactly or the field stays null.
     */
    @SerializedName("total_carat-weight")
    private String totalCaratWeight;
    @SerializedName("total_carat_price")
    private String totalCaratPrice;
    @SerializedName("total_price")
    private String totalPrice;
    @SerializedName("total_rap_percentage")
    private String totalRapPercentage;
    @SerializedName("memo_max_days")
    private String memoMaxDays;
    @SerializedName("memo_detail")
    private String memoDetail;

    public String getAdditionalCost() {
        return additionalCost;
    }

    public String getOwnershipIDs() {
        return ownershipIDs;
    }

    public String getOwnershipID() {
        return ownershipID;
    }

    public String getPairID() {
        return pairID;
    }

    public String getTsCatID() {
        return tsCatID;
    }

    public String getDiscount() {
        return discount;
    }

    public String getTermText() {
        return termText;
    }

    public String getTotalRapPercentage() {
        return totalRapPercentage;
    }

    public String getTotalCaratWeight() {
        return totalCaratWeight;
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

    public String getMemoMaxDays() {
        return memoMaxDays;
    }

    public String getMemoDetail() {
        return memoDetail;
    }
}
