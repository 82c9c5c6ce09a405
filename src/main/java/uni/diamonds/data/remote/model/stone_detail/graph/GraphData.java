/*
 * Pairs the average-price block with the trend block of a graph response, as Gson reads them from
 * the avg and trend keys.
 */
package uni.diamonds.data.remote.model.stone_detail.graph;

import com.google.gson.annotations.SerializedName;

public class GraphData {

    @SerializedName("avg")
    private Avg avg;

    @SerializedName("trend")
    private Trend trend;

    public Avg getAvg() {
        return avg;
    }

    public Trend getTrend() {
        return trend;
    }
}
