/*
 * Drives the finishing filter screen: a triple switch, a double switch, and the cut, polish and
 * symmetry grade lists, which are shown through FinishingFilterAdapter. Both switches start from
 * the search data flags, where 1 means on. Their listeners are attached only after that, so
 * restoring the initial state does not trigger an update. Toggling one switch writes its flag,
 * forces the other flag to 0 and turns the other switch off. It then sets the checked state of the
 * item keyed "1" in the grade lists and refreshes the whole adapter, so the two switches are never
 * both on.
 */
package uni.diamonds.ui.search.basic_search.finishing;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.FragmentFinishingFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.utils.GenericAdapterCallback;

public class FinishingFilterFragment extends BaseFragment implements CompoundButton.OnCheckedChangeListener, GenericAdapterCallback {
    private static String CUT = "CUT", POLISH = "POLISH", SYMMETERY = "SYMMETERY";
    private FragmentFinishingFilterBinding binding;
    private SearchFragment searchFragment;
    HashMap<String, List<KeyValueItem>> finishingFilters;

    FinishingFilterAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_finishing_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchFragment = (SearchFragment) getParentFragment();
        binding.swTripleX.setChecked(searchFragment.getSearchData().getFinishTripleEx() == 1);
        binding.swDoubleX.setChecked(searchFragment.getSearchData().getFinishDoubleEx() == 1);
        // The listeners are attached after the setChecked calls above. This keeps the initial
        // restore from running updateTripleEx or updateDoubleEx and overwriting the saved flags.
        binding.swTripleX.setOnCheckedChangeListener(this);
        binding.swDoubleX.setOnCheckedChangeListener(this);
        initFinishingFilter();
    }

    private void initFinishingFilter() {
        // A LinkedHashMap keeps insertion order, which the adapter relies on when it picks a key
        // by position. The sections therefore appear as cut, polish, then symmetry. The localized
        // labels double as map keys.
        finishingFilters = new LinkedHashMap<>();

        finishingFilters.put(getString(R.string.finishing_cut), searchFragment.getSearchData().getCut());
        finishingFilters.put(getString(R.string.finishing_polish), searchFragment.getSearchData().getPolish());
        finishingFilters.put(getString(R.string.finishing_symmetry), searchFragment.getSearchData().getSymmetry());

        adapter = new FinishingFilterAdapter(mActivity, finishingFilters, this);
        binding.rvFinishing.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvFinishing.setAdapter(adapter);
    }

    /**
     * With val true this sets the triple flag to 1, the double flag to 0 and the double switch
     * off, and checks the item keyed "1" in cut, polish and symmetry. With val false it sets both
     * flags to 0 and unchecks those three items.
     */
    private void updateTripleEx(boolean val) {
        searchFragment.getSearchData().setFinishTripleEx(val ? 1 : 0);
        searchFragment.getSearchData().setFinishDoubleEx(0);
        // The listener is removed before the double switch is turned off. Otherwise that change
        // would call updateDoubleEx, which would reset the triple flag to 0 and change the key "1"
        // items again. The listener is put back at the end of this method.
        binding.swDoubleX.setOnCheckedChangeListener(null);
        binding.swDoubleX.setChecked(false);

        // Each loop matches the key after trimming and ignoring case, and stops at the first
        // match. If a list has no item keyed "1", that list is left as it was.
        for (KeyValueItem keyValueItem : searchFragment.getSearchData().getCut()) {
            if (keyValueItem.getKey().trim().equalsIgnoreCase("1")) {
                keyValueItem.setChecked(val);
                break;
            }
        }
        for (KeyValueItem keyValueItem : searchFragment.getSearchData().getPolish()) {
            if (keyValueItem.getKey().trim().equalsIgnoreCase("1")) {
                keyValueItem.setChecked(val);
                break;
            }
        }
        for (KeyValueItem keyValueItem : searchFragment.getSearchData().getSymmetry()) {
            if (keyValueItem.getKey().trim().equalsIgnoreCase("1")) {
                keyValueItem.setChecked(val);
                break;
            }
        }
        // This refreshes all three sections at once, because the outer adapter recreates each
        // inner list on bind.
        adapter.notifyDataSetChanged();
        binding.swDoubleX.setOnCheckedChangeListener(this);
    }

    /**
     * This mirrors updateTripleEx but differs in the cut list. The cut item keyed "1" is set
     * unchecked whichever way the switch moved, while the polish and symmetry items follow val.
     */
    private void updateDoubleEx(boolean val) {
        searchFragment.getSearchData().setFinishDoubleEx(val ? 1 : 0);
        searchFragment.getSearchData().setFinishTripleEx(0);
        // This is the same guard as in updateTripleEx. Turning the triple switch off here must not
        // call updateTripleEx.
        binding.swTripleX.setOnCheckedChangeListener(null);
        binding.swTripleX.setChecked(false);

        for (KeyValueItem keyValueItem : searchFragment.getSearchData().getCut()) {
            if (keyValueItem.getKey().trim().equalsIgnoreCase("1")) {
                keyValueItem.setChecked(false);
                break;
            }
        }
        for (KeyValueItem keyValueItem : searchFragment.getSearchData().getPolish()) {
            if (keyValueItem.getKey().trim().equalsIgnoreCase("1")) {
                keyValueItem.setChecked(val);
                break;
            }
        }
        for (KeyValueItem keyValueItem : searchFragment.getSearchData().getSymmetry()) {
            if (keyValueItem.getKey().trim().equalsIgnoreCase("1")) {
                keyValueItem.setChecked(val);
                break;
            }

        }

        adapter.notifyDataSetChanged();
        binding.swTripleX.setOnCheckedChangeListener(this);
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Both switches share this listener, and the view id decides which update runs. Any other
        // id is ignored.
        switch (buttonView.getId()) {
            case R.id.sw_triple_x:
                updateTripleEx(isChecked);
                break;
            case R.id.sw_double_x:
                updateDoubleEx(isChecked);
                break;
        }
    }

    @Override
    public void onAdapterItemClick(int position, Object data, String key) {

    }
}
