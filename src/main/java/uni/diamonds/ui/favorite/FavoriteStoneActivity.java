/*
 * Hosts FavoriteFragments in the search layout's container. It keeps the most recent stone list
 * reported through PairStoneFavFragment's callback and hands that list back as an OK result when
 * the user leaves with back.
 */
package uni.diamonds.ui.favorite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_listing.Stone;
import uni.diamonds.ui.base.BaseActivity;

public class FavoriteStoneActivity extends BaseActivity implements PairStoneFavFragment.OnClickCallback {

    public static final String IS_DATA_FAV = "IS_DATA_FAV";
    Intent intent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        // After recreation the fragment manager restores the fragment itself, so adding it again
        // would stack a duplicate.
        if (savedInstanceState == null) {
            FavoriteFragments favoriteFragments = new FavoriteFragments();
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, favoriteFragments).commit();
        }
    }

    @Override
    public void onClick(List<List<Stone>> stoneDetail) {
        intent = new Intent();
        // The cast requires the runtime list to be Serializable. Each callback replaces the
        // intent, so only the latest list is returned.
        intent.putExtra(IS_DATA_FAV, (Serializable) stoneDetail);
    }

    @Override
    public void onBackPressed() {
        // Without any callback no result is set, and the caller gets the default result.
        if (intent != null) {
            setResult(Activity.RESULT_OK, intent);
        }
        super.onBackPressed();
    }
}
