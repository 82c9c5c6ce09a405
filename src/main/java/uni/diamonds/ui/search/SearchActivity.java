package uni.diamonds.ui.search;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.model.save_search.SsearchParameters;
import uni.diamonds.data.remote.model.user_config.TradeshowItem;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.drawer.DrawerActivity;

/**
 * Reads the "Bundle" extra from the launching intent and hosts a single SearchFragment with the
 * chosen tradeshow, saved search parameters and title as its arguments.
 */
public class SearchActivity extends BaseActivity {

    Bundle fetchBundle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);

        // The intent must carry a "Bundle" extra. "SelectedParams" is there only for a saved
        // search; a direct category listing sends just CAT_ID and TITLE, so old may be null.
        fetchBundle = getIntent().getBundleExtra("Bundle");
        SsearchParameters old = fetchBundle.getParcelable("SelectedParams");

        Fragment fragment = new SearchFragment();
        System.out.println("savedInstanceState = " + DataManager.getInstance().getUserConfig().getTradeshow().size());
        Bundle bundle = new Bundle();
        TradeshowItem tradeshowItem = null;

        List<TradeshowItem> items = DataManager.getInstance().getUserConfig().getTradeshow();

        // Takes the first tradeshow whose category id equals "CAT_ID". If none matches,
        // tradeshowItem stays null and CAT_RULES is passed to the fragment as null.
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).getTscatId().equals(fetchBundle.getString("CAT_ID"))) {
                DataManager.getInstance().setSelectedTS(items.get(i));
                tradeshowItem = DataManager.getInstance().getSelectedTS();
                // Search type 1 sets the menu item to 0 and type 2 sets it to PAIR. Any other type
                // keeps the tradeshow's own menu item id.
                if (old != null && old.getStoneSearchType() == 1) {
                    tradeshowItem.setMenuItemId(0);
                } else if (old != null && old.getStoneSearchType() == 2) {
                    tradeshowItem.setMenuItemId(DrawerActivity.PAIR);
                } else {
                    tradeshowItem.setMenuItemId(items.get(i).getMenuItemId());
                }
                tradeshowItem.setTscatId(items.get(i).getTscatId());
                break;
            }
        }
        bundle.putParcelable("CAT_RULES", tradeshowItem);
        bundle.putParcelable("SelectedParams", fetchBundle.getParcelable("SelectedParams"));
        bundle.putString("TITLE", fetchBundle.getString("TITLE"));
        fragment.setArguments(bundle);

        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fragment_container, fragment).commit();
        }
    }
}
