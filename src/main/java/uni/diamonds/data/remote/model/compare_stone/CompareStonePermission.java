/*
 * Carries one entry of the compare_stones_permissions array: an item id, bid, buy and memo flags,
 * and a bid wait in seconds. All are kept as the strings Gson reads and are exposed only through
 * getters.
 */
package uni.diamonds.data.remote.model.compare_stone;

import com.google.gson.annotations.SerializedName;

public class CompareStonePermission {
	@SerializedName("item_id")
	private String item_id;

	@SerializedName("can_bid")
	private String can_bid;

	@SerializedName("can_buy")
	private String can_buy;

	@SerializedName("can_memo")
	private String can_memo;

	@SerializedName("bidAllowedAfterSec")
	private String bidAllowedAfterSec;

	public String getItem_id() {
		return item_id;
	}

	public String getCan_bid() {
		return can_bid;
	}

	public String getCan_buy() {
		return can_buy;
	}

	public String getCan_memo() {
		return can_memo;
	}

	public String getBidAllowedAfterSec() {
		return bidAllowedAfterSec;
	}
}
