/*
 * Hosts the stone-listing screen. It inflates the data-bound layout, rebuilds the search map,
 * title, stone count, saved-search parameters and stone response from the launching Intent's
 * extras, and passes them, with a fixed false flag, to HybridStoneListingFragment.getInstance. The
 * fragment returned is then placed in fragment_container.
 */
package uni.diamonds.ui.listing;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import java.util.HashMap;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.stone_listing.hybrid.HybridStoneListingResponse;
import uni.diamonds.databinding.ActivitySearchListingBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.listing.hybrid_stone.HybridStoneListingFragment;

@SuppressWarnings("unchecked")
public class SearchListing extends BaseActivity {

    ActivitySearchListingBinding binding;
    HashMap<String, Object> searchParam = new HashMap<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_search_listing);

        // The extra is cast straight to a HashMap. The unchecked warning this cast raises is
        // suppressed at class level.
        searchParam = (HashMap<String, Object>) getIntent().getSerializableExtra("SEARCH_PARAM");
        HybridStoneListingFragment fragment = HybridStoneListingFragment.getInstance(searchParam, getIntent().getStringExtra("SCREEN_TITLE"), getIntent().getIntExtra("TOTAL_STONE_FOUND", 0), (SsearchParameters) getIntent().getParcelableExtra("Params"), false, (HybridStoneListingResponse) getIntent().getSerializableExtra("STONE_RESPONSE"));
        if (fragment != null) {
            FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
            ft.replace(R.id.fragment_container, fragment);
            // commitAllowingStateLoss lets the replace go through even after the activity has
            // saved its state. The cost is that the change can be lost if the activity is
            // restored.
            ft.commitAllowingStateLoss();
        }

    }


}
