/*
 * Declares handlers for stone clicks, notify requests and favourite changes, each taking a list
 * position.
 */
package uni.diamonds.ui.listing;

import uni.diamonds.data.remote.model.stone_listing.Stone;

public interface StoneListingCallback {

    void onStoneClick(int stonePos, Stone stone);

    void onNotifyMeClick(int pos, Stone stone);

    void updateItemFavorite(int pos, boolean isFavorite);
}
