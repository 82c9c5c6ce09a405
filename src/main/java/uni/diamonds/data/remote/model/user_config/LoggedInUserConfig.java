/*
 * Gson fills this class from five JSON keys, each parsed into its own model type. The getters
 * return those parsed objects unchanged, with no copying or defaults. Any key missing from the
 * response leaves its getter returning null, so callers must check each part before use.
 */
package uni.diamonds.data.remote.model.user_config;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import uni.diamonds.data.remote.model.search_data.NdpData;
import uni.diamonds.data.remote.model.stone_listing.BrokerData;

public class LoggedInUserConfig{
    @SerializedName("broker_data")
    private BrokerData brokerData;
    @SerializedName("ndp_data")
    private NdpData ndpData;
    @SerializedName("user_permissions")
    private UserPermissions userPermissions;
    @SerializedName("user_data")
    private UserData userData;
    /**
     * The singular key "tradeshow" holds a JSON array, and each element becomes one TradeshowItem.
     */
    @SerializedName("tradeshow")
    private List<TradeshowItem> tradeshow;

    public BrokerData getBrokerData() {
        return brokerData;
    }

    public NdpData getNdpData() {
        return ndpData;
    }

    public UserPermissions getUserPermissions() {
        return userPermissions;
    }

    public UserData getUserData() {
        return userData;
    }

    public List<TradeshowItem> getTradeshow() {
        return tradeshow;
    }
}
