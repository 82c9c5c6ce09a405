/*
 * Carries trend alert and label texts and the list of trend points that Gson reads from a graph
 * response.
 */
package uni.diamonds.data.remote.model.stone_detail.graph;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Trend {

    @SerializedName("trend_alert")
    private String trend_alert;

    @SerializedName("trend_lbl")
    private String trend_lbl;

    /**
     * Filled from the price_values key; stays null, not empty, when that key is missing.
     */
    @SerializedName("price_values")
    private List<TrendItem> trendList;

    public String getTrend_alert() {
        return trend_alert;
    }

    public String getTrend_lbl() {
        return trend_lbl;
    }

    public List<TrendItem> getTrendList() {
        return trendList;
    }

}
