/*
 * Holds the average-price graph data that Gson fills from JSON: heading texts, labels, predicted
 * minimum, average and maximum prices, and an asking total price, all as strings. It is reached
 * through GraphData and, in listings, through Stone, which is why it implements Serializable.
 */
package uni.diamonds.data.remote.model.stone_detail.graph;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Avg implements Serializable {

    @SerializedName("graph_heading")
    private String graph_heading;

    @SerializedName("sub_heading")
    private String sub_heading;

    /**
     * Starts as an empty string, so when the key is absent the getter returns "" instead of null;
     * an explicit JSON null still overwrites it with null.
     */
    @SerializedName("is_graph_available")
    private String isGraphAvailable = "";

    @SerializedName("avg_graph_lbl")
    private String avg_graph_lbl;

    @SerializedName("lbl_min")
    private String lbl_min;


    @SerializedName("lbl_avg")
    private String lbl_avg;

    @SerializedName("lbl_max")
    private String lbl_max;

    /**
     * Prices stay as text; no parsing or formatting is done here, so callers must parse them
     * before comparing values.
     */
    @SerializedName("predicated_min_price")
    private String predicatedMinPrice;

    @SerializedName("predicated_average_price")
    private String predicatedAveragePrice;

    @SerializedName("predicated_max_price")
    private String predicatedMaxPrice;

    @SerializedName("prodprice_ask_total_price")
    private String prodpriceAskTotalPrice;

    public String getGraph_heading() {
        return graph_heading;
    }

    public String getSub_heading() {
        return sub_heading;
    }

    public String getIsGraphAvailable() {
        return isGraphAvailable;
    }

    public String getAvg_graph_lbl() {
        return avg_graph_lbl;
    }

    public String getLbl_min() {
        return lbl_min;
    }

    public String getLbl_avg() {
        return lbl_avg;
    }

    public String getLbl_max() {
        return lbl_max;
    }

    public String getPredicatedMaxPrice() {
        return predicatedMaxPrice;
    }

    public String getPredicatedMinPrice() {
        return predicatedMinPrice;
    }

    public String getProdpriceAskTotalPrice() {
        return prodpriceAskTotalPrice;
    }

    /**
     * This is the only setter, so the asking total is the one value here that can be replaced
     * after parsing.
     */
    public void setProdpriceAskTotalPrice(String prodpriceAskTotalPrice) {
        this.prodpriceAskTotalPrice = prodpriceAskTotalPrice;
    }

    public String getPredicatedAveragePrice() {
        return predicatedAveragePrice;
    }

}
