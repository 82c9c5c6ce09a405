/*
 * Shows a radio group of four advanced filters and swaps the matching filter panel into
 * flAdvanceFilterOption whenever the checked button changes. All filter data lives in the parent
 * SearchFragment's SearchData; this fragment only reads those lists to put a dot beside each
 * button whose list has a checked item. Each time the visibility hint turns true, the dots are
 * refreshed and the luster panel is loaded again. The parent is looked up in onViewCreated, so dot
 * painting does nothing before then.
 */
package uni.diamonds.ui.search.advanced_search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.FragmentTransaction;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.databinding.FragmentAdvanceSearchBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.advanced_search.filters.ExtraFacetFilterFragment;
import uni.diamonds.ui.search.advanced_search.filters.HeartArrowFilterFragment;
import uni.diamonds.ui.search.advanced_search.filters.LusterFilterFragment;
import uni.diamonds.ui.search.advanced_search.filters.ShadesFilterFragment;

public class AdvanceSearchFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {

    /**
     * Set in onCreateView and null until then, which is why setUserVisibleHint checks it: the hint
     * can arrive before the view exists.
     */
    private FragmentAdvanceSearchBinding binding;
    /**
     * Parent whose SearchData supplies every list scanned here; it is cast from getParentFragment,
     * so this fragment must be a child of a SearchFragment or the cast throws.
     */
    private SearchFragment searchFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advance_search, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        searchFragment = (SearchFragment) getParentFragment();

        binding.rgAdvanceFilter.setOnCheckedChangeListener(this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // If rbLuster was already checked, setChecked fires no change, so the explicit launch
        // still rebuilds the luster panel; otherwise the group listener fires as well and the
        // panel is replaced twice.
        if (isVisibleToUser && binding != null) {
            highlightSelectedFilters();
            binding.rbLuster.setChecked(true);
            launchFragmentForAdvanceSearch(R.id.rbLuster);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        launchFragmentForAdvanceSearch(checkedId);
    }

    /**
     * An unknown id leaves fragment null, so nothing is replaced. getFragmentManager() is the
     * manager holding this fragment, the parent's child manager, so each new panel also has
     * SearchFragment as its parent and its own cast in onViewCreated works.
     */
    private void launchFragmentForAdvanceSearch(final int checkedId) {
        highlightSelectedFilters();
        BaseFragment fragment = null;
        switch (checkedId) {
            case R.id.rbLuster:
                fragment = new LusterFilterFragment();
                break;
            case R.id.rbShades:
                fragment = new ShadesFilterFragment();
                break;
            case R.id.rbHeartArrow:
                fragment = new HeartArrowFilterFragment();
                break;
            case R.id.rbExFacet:
                fragment = new ExtraFacetFilterFragment();
                break;
        }

        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            fragmentTransaction.replace(R.id.flAdvanceFilterOption, fragment);
            // Allowing state loss avoids an exception when this runs after the host has saved its
            // state, such as on a late visibility hint; the swap may then be lost on restore.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    private void highlightSelectedFilters() {
        if (searchFragment == null) {
            return;
        }
        Drawable drawable = ContextCompat.getDrawable(mActivity, R.drawable.dot);

        SearchData searchData = searchFragment.getSearchData();
        //Select the luster if any child item is selected, same for other buttons
        binding.rbLuster.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Clearing first and stopping at the first checked item means a dot shows only when at
        // least one item is checked: with luster items [off, on, off] the loop sets the dot at the
        // second and breaks.
        for (KeyValueItem keyValueItem : searchData.getLuster()) {
            if (keyValueItem.isChecked()) {
                binding.rbLuster.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }

        binding.rbShades.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem keyValueItem : searchData.getShades()) {
            if (keyValueItem.isChecked()) {
                binding.rbShades.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }

        binding.rbHeartArrow.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem keyValueItem : searchData.getHeartArrow()) {
            if (keyValueItem.isChecked()) {
                binding.rbHeartArrow.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }

        highlightExtraFacetFilter(searchData, drawable);
    }

    /**
     * One button stands for three lists, checked as table, crown, then pavillion; the first
     * checked item anywhere sets the dot and returns, skipping the later lists. If none is
     * checked, the button stays cleared by the first line.
     */
    private void highlightExtraFacetFilter(SearchData searchData, Drawable drawable) {
        binding.rbExFacet.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem keyValueItem : searchData.getExtraFacetTable()) {
            if (keyValueItem.isChecked()) {
                binding.rbExFacet.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
        }

        for (KeyValueItem keyValueItem : searchData.getExtraFacetCrown()) {
            if (keyValueItem.isChecked()) {
                binding.rbExFacet.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                return;
            }
        }

        for (KeyValueItem keyValueItem : searchData.getExtraFacetPavillion()) {
            if (keyValueItem.isChecked()) {
                binding.rbExFacet.setCompoundDrawablesWithIntrinsicBounds(null, null, drawable, null);
                break;
            }
        }
    }
}
