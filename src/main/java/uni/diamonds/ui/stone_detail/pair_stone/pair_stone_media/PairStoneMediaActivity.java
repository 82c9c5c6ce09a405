/*
 * Shows the media of a pair of stones as two tabs, one per stone. Both tabs get the same pair
 * details parcel, and a different stone selector picks which half of the data each one shows.
 * onCreate binds the layout and then runs init before setupViewPager, because the pager reads the
 * pairDetails and title that init takes from the launching intent. Each tab's title is one of the
 * pair's first two stone ids. The toolbar is hidden in landscape and shown again in portrait.
 */
package uni.diamonds.ui.stone_detail.pair_stone.pair_stone_media;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.pair_detail.PairDetailsResponse;
import uni.diamonds.databinding.ActivityPairStoneMediaBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.common.ViewPagerAdapter;

public class PairStoneMediaActivity extends BaseActivity {
    /**
     * Key for the pair details parcel. It is read from the incoming intent and written again into
     * each fragment's arguments, where StoneMediaFragment reads it back.
     */
    public static final String STONE_MEDIA = "STONE_MEDIA";
    public static final String TITLE = "TITLE";
    PairDetailsResponse pairDetails;
    private ActivityPairStoneMediaBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_pair_stone_media);

        // The order matters: setupViewPager dereferences pairDetails, which is only assigned
        // inside init.
        init();
        setupViewPager();

        cartCount();
        favCount();
    }

    private void init() {
        setSupportActionBar(binding.tbPairMedia);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        Intent intent = getIntent();
        // The title is a separate string extra, so the caller chooses the toolbar text
        // independently of the parcel.
        pairDetails = intent.getParcelableExtra(STONE_MEDIA);
        getSupportActionBar().setTitle(intent.getStringExtra(TITLE));
    }

    private void setupViewPager() {
        // Both fragments share the same details object; only the STONE_1 or STONE_2 value in their
        // arguments tells them apart.
        StoneMediaFragment stone1 = new StoneMediaFragment();
        Bundle bundle1 = new Bundle();
        bundle1.putParcelable(STONE_MEDIA, pairDetails);
        bundle1.putInt(StoneMediaFragment.STONE, StoneMediaFragment.STONE_1);
        stone1.setArguments(bundle1);

        StoneMediaFragment stone2 = new StoneMediaFragment();
        Bundle bundle2 = new Bundle();
        bundle2.putParcelable(STONE_MEDIA, pairDetails);
        bundle2.putInt(StoneMediaFragment.STONE, StoneMediaFragment.STONE_2);
        stone2.setArguments(bundle2);

        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        // The tab titles come from getStoneId entries 0 and 1, so that list must hold at least two
        // ids or get(1) throws.
        adapter.addFragment(stone1, pairDetails.getStoneId().get(0));
        adapter.addFragment(stone2, pairDetails.getStoneId().get(1));
        binding.vpPairMedia.setAdapter(adapter);
        binding.tlPairMedia.setupWithViewPager(binding.vpPairMedia);
        // A limit of 2 keeps both stone pages built while the user switches tabs, so neither
        // slider is recreated.
        binding.vpPairMedia.setOffscreenPageLimit(2);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation alone decides here: landscape removes the toolbar from layout with GONE, and
        // any other orientation restores it.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.tbPairMedia.setVisibility(View.GONE);
        } else {
            binding.tbPairMedia.setVisibility(View.VISIBLE);
        }
    }
}
