/*
 * Gson fills this class from one element of the tradeshow array, with every setting kept as a
 * string. It also implements Parcelable so it can travel in Android Bundles and Intents.
 * writeToParcel writes menuItemId followed by the twenty strings, and the Parcel constructor reads
 * them back in that same order. Apart from menuItemId, tscatId is the only value with a setter, so
 * it can be changed after parsing.
 */
package uni.diamonds.data.remote.model.user_config;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TradeshowItem implements Parcelable {

    /**
     * Declared apart from the other tscat fields, but its parcel position is fixed by the read and
     * write order, not by where it is declared: it is the twenty-first value, just before the
     * icon.
     */
    @SerializedName("tscat_login_redirect")
    private String tscatLoginRedirect;

    public String getTscatLoginRedirect() {
        return tscatLoginRedirect;
    }

    /**
     * Reads one int and then twenty strings in exactly the order writeToParcel writes them.
     * Adding, removing or reordering a line here without the same change there shifts every later
     * value into the wrong field. Parcel.readString returns null for a null that was written, so
     * absent JSON values survive the round trip.
     */
    protected TradeshowItem(Parcel in) {
        menuItemId = in.readInt();
        tscatInvoiceAllowed = in.readString();
        tscatCachetOffer = in.readString();
        tscatInspectionAllowed = in.readString();
        tscatAllowMixColor = in.readString();
        tscatName = in.readString();
        tscatBuyAllowed = in.readString();
        tscatShowProductSearch = in.readString();
        tscatCodAllowed = in.readString();
        tscatMemoAllowed = in.readString();
        tscatBidAllowed = in.readString();
        tscatEndDate = in.readString();
        tscatDisplayPrice = in.readString();
        tscatShowCatalogNumber = in.readString();
        tscatRevealBidAmount = in.readString();
        tscatId = in.readString();
        tscatDirectLinkAccess = in.readString();
        tscatStartDate = in.readString();
        tscatPreviewAvailable = in.readString();
        tscatPreviewFromDate = in.readString();
        tscatLoginRedirect = in.readString();
        tscat_icon = in.readString();
    }

    /**
     * Android needs this static field, named exactly CREATOR, to rebuild items and arrays of items
     * from a Parcel.
     */
    public static final Creator<TradeshowItem> CREATOR = new Creator<TradeshowItem>() {
        @Override
        public TradeshowItem createFromParcel(Parcel in) {
            return new TradeshowItem(in);
        }

        @Override
        public TradeshowItem[] newArray(int size) {
            return new TradeshowItem[size];
        }
    };

    /**
     * menuItemId is the only int here and the only value with a public setter besides tscatId.
     */
    public int getMenuItemId() {
        return menuItemId;
    }

    public void setMenuItemId(int menuItemId) {
        this.menuItemId = menuItemId;
    }

    private int menuItemId;

    @SerializedName("tscat_invoice_allowed")
    private String tscatInvoiceAllowed;
    @SerializedName("tscat_cachet_offer")
    private String tscatCachetOffer;
    @SerializedName("tscat_inspection_allowed")
    private String tscatInspectionAllowed;
    @SerializedName("tscat_allow_mix_color")
    private String tscatAllowMixColor;
    @SerializedName("tscat_name")
    private String tscatName;
    @SerializedName("tscat_buy_allowed")
    private String tscatBuyAllowed;
    @SerializedName("tscat_show_product_search")
    private String tscatShowProductSearch;
    @SerializedName("tscat_cod_allowed")
    private String tscatCodAllowed;
    @SerializedName("tscat_memo_allowed")
    private String tscatMemoAllowed;
    @SerializedName("tscat_bid_allowed")
    private String tscatBidAllowed;
    @SerializedName("tscat_end_date")
    private String tscatEndDate;
    @SerializedName("tscat_display_price")
    private String tscatDisplayPrice;
    @SerializedName("tscat_show_catalog_number")
    private String tscatShowCatalogNumber;
    @SerializedName("tscat_reveal_bid_amount")
    private String tscatRevealBidAmount;
    @SerializedName("tscat_id")
    private String tscatId;
    @SerializedName("tscat_direct_link_access")
    private String tscatDirectLinkAccess;
    @SerializedName("tscat_start_date")
    private String tscatStartDate;
    @SerializedName("tscat_preview_available")
    private String tscatPreviewAvailable;
    @SerializedName("tscat_preview_from_date")
    private String tscatPreviewFromDate;
    /**
     * Unlike its neighbours, this field keeps the underscore form of its JSON key in the Java
     * name, and its getter follows that name.
     */
    @SerializedName("tscat_icon")
    private String tscat_icon;

    public String getTscatInvoiceAllowed() {
        return tscatInvoiceAllowed;
    }

    public String getTscatCachetOffer() {
        return tscatCachetOffer;
    }

    public String getTscatInspectionAllowed() {
        return tscatInspectionAllowed;
    }

    public String getTscatAllowMixColor() {
        return tscatAllowMixColor;
    }

    public String getTscatName() {
        return tscatName;
    }

    public String getTscatBuyAllowed() {
        return tscatBuyAllowed;
    }

    public String getTscatShowProductSearch() {
        return tscatShowProductSearch;
    }

    public String getTscatCodAllowed() {
        return tscatCodAllowed;
    }

    public String getTscatMemoAllowed() {
        return tscatMemoAllowed;
    }

    public String getTscatBidAllowed() {
        return tscatBidAllowed;
    }

    public String getTscatEndDate() {
        return tscatEndDate;
    }

    public String getTscatDisplayPrice() {
        return tscatDisplayPrice;
    }

    public String getTscatShowCatalogNumber() {
        return tscatShowCatalogNumber;
    }

    public String getTscatRevealBidAmount() {
        return tscatRevealBidAmount;
    }

    public String getTscatId() {
        return tscatId;
    }

    /**
     * Lets the id be replaced after parsing; the new value is what writeToParcel will carry.
     */
    public void setTscatId(String tscatId) {
        this.tscatId = tscatId;
    }

    public String getTscatDirectLinkAccess() {
        return tscatDirectLinkAccess;
    }

    public String getTscatStartDate() {
        return tscatStartDate;
    }

    public String getTscatPreviewAvailable() {
        return tscatPreviewAvailable;
    }

    public String getTscatPreviewFromDate() {
        return tscatPreviewFromDate;
    }

    public String getTscat_icon() {
        return tscat_icon;
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor, which is the only special content
        // this flag reports.
        return 0;
    }

    // Must match the read order of the Parcel constructor
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // menuItemId goes first as an int; the twenty strings follow, and tscatLoginRedirect is
        // written second to last.
        parcel.writeInt(menuItemId);
        parcel.writeString(tscatInvoiceAllowed);
        parcel.writeString(tscatCachetOffer);
        parcel.writeString(tscatInspectionAllowed);
        parcel.writeString(tscatAllowMixColor);
        parcel.writeString(tscatName);
        parcel.writeString(tscatBuyAllowed);
        parcel.writeString(tscatShowProductSearch);
        parcel.writeString(tscatCodAllowed);
        parcel.writeString(tscatMemoAllowed);
        parcel.writeString(tscatBidAllowed);
        parcel.writeString(tscatEndDate);
        parcel.writeString(tscatDisplayPrice);
        parcel.writeString(tscatShowCatalogNumber);
        parcel.writeString(tscatRevealBidAmount);
        parcel.writeString(tscatId);
        parcel.writeString(tscatDirectLinkAccess);
        parcel.writeString(tscatStartDate);
        parcel.writeString(tscatPreviewAvailable);
        parcel.writeString(tscatPreviewFromDate);
        parcel.writeString(tscatLoginRedirect);
        parcel.writeString(tscat_icon);
    }
}
