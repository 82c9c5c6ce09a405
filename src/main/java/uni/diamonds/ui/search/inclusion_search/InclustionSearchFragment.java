/*
 * Switches among four inclusion filter screens, chosen with a radio group: eye clean, open
 * inclusion, table and side. Each change of selection first marks every button whose search-data
 * lists hold a checked item with a dot drawable on its right. It then replaces the content of
 * flInclustionFilterOption with a new fragment for the chosen button. The checked states it reads
 * come from the parent SearchFragment.
 */
package uni.diamonds.ui.search.inclusion_search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.databinding.FragmentInclusionSearchBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.inclusion_search.filters.EyeCleanFilterFragment;
import uni.diamonds.ui.search.inclusion_search.filters.OpenInclustionFilterFragment;
import uni.diamonds.ui.search.inclusion_search.filters.SideFilterFragment;
import uni.diamonds.ui.search.inclusion_search.filters.TableFilterFragment;

public class InclustionSearchFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {
    private FragmentInclusionSearchBinding binding;
    private SearchFragment searchFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_inclusion_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Listeners are set up before searchFragment is assigned. When checking rbTable changes
        // the selection, the table screen loads right away, but highlighting returns early because
        // searchFragment is still null.
        setupListeners();
        searchFragment = (SearchFragment) getParentFragment();
    }

    private void setupListeners() {
        binding.rgInclustionFilter.setOnCheckedChangeListener(this);
        binding.rbTable.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        launchFragmentForInclustionSearch(checkedId);
    }

    private void launchFragmentForInclustionSearch(int checkedId) {
        // Highlighting runs before the swap, so the dots reflect choices made on the screen being
        // left.
        highlightSelectedFilters();
        BaseFragment fragment = null;
        switch (checkedId) {
            case R.id.rbEyeClean:
                fragment = new EyeCleanFilterFragment();
                break;
            case R.id.rbInclustion:
                fragment = new OpenInclustionFilterFragment();
                break;
            case R.id.rbTable:
                fragment = new TableFilterFragment();
                break;
            case R.id.rbSide:
                fragment = new SideFilterFragment();
                break;
        }
        // An id that matches no case leaves fragment null, and the current screen stays.
        if (fragment != null) {
            FragmentTransaction transaction = getFragmentManager().beginTransaction();
            transaction.replace(R.id.flInclustionFilterOption, fragment);
            // commitAllowingStateLoss lets the swap go ahead even after state has been saved, but
            // the change is lost if that state is restored.
            transaction.commitAllowingStateLoss();
        }
    }

    private void highlightSelectedFilters() {
        if (null == searchFragment)
            return;
        // One drawable instance is shared by every button that gets marked.
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.dot);
        SearchData searchData = searchFragment.getSearchData();
        highlightTableFilter(searchData, drawable);

        highlightSideFilter(searchData, drawable);

        highlightOpenInclusionFilter(searchData, drawable);

        // Each button is cleared first, so a dot stays only when a checked item is found.
        binding.rbEyeClean.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : searchData.getInclusionEyeClean()) {
            if (item.isChecked()) {
                binding.rbEyeClean.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }
    }

    /**
     * The black list is checked before the white list. A checked black item returns at once,
     * because the dot is already set and the white list cannot change the result.
     */
    private void highlightSideFilter(SearchData searchData, Drawable drawable) {
        binding.rbSide.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : searchData.getInclusionSideBlack()) {
            if (item.isChecked()) {
                binding.rbSide.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
        }
        for (KeyValueItem item : searchData.getInclusionSideWhite()) {
            if (item.isChecked()) {
                binding.rbSide.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }
    }

    /**
     * Uses the same black-then-white early-return scan as the side filter, applied to the table
     * lists.
     */
    private void highlightTableFilter(SearchData searchData, Drawable drawable) {
        binding.rbTable.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : searchData.getInclusionTableBlack()) {
            if (item.isChecked()) {
                binding.rbTable.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
        }
        for (KeyValueItem item : searchData.getInclusionTableWhite()) {
            if (item.isChecked()) {
                binding.rbTable.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }
    }

    /**
     * Scans the crown, pavilion and table lists in turn. The first checked item sets the dot and
     * ends the search.
     */
    private void highlightOpenInclusionFilter(SearchData searchData, Drawable drawable) {
        binding.rbInclustion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem item : searchData.getInclusionOpenCrown()) {
            if (item.isChecked()) {
                binding.rbInclustion.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
        }
        for (KeyValueItem item : searchData.getInclusionOpenPavillion()) {
            if (item.isChecked()) {
                binding.rbInclustion.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
        }
        for (KeyValueItem item : searchData.getInclusionOpenTable()) {
            if (item.isChecked()) {
                binding.rbInclustion.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }
    }
}
