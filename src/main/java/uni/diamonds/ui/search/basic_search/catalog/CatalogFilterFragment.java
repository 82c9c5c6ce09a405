/*
 * Shows one text field that edits either the catalog number or the pair ID of the parent search's
 * shared search data. The FILTER_FOR value passed under the FILTER_TYPE argument picks which one.
 * onViewCreated sets the hint, fills the field from the current search data and attaches a
 * GenericTextWatcher for the chosen field, and onDetach removes the watchers again.
 */
package uni.diamonds.ui.search.basic_search.catalog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import uni.diamonds.R;
import uni.diamonds.databinding.FragmentCatalogFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.utils.GenericTextWatcher;
import uni.diamonds.utils.constants.FILTER_FOR;

public class CatalogFilterFragment extends BaseFragment {
    private FragmentCatalogFilterBinding binding;
    /**
     * Argument key under which the caller stores a FILTER_FOR value; onViewCreated reads it
     * without checking that it is present.
     */
    public static String FILTER_TYPE = "FILTER_TYPE";
    private GenericTextWatcher catalogWatcher, pairIdWatcher;

    public CatalogFilterFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_catalog_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final SearchFragment parentFragment = (SearchFragment) getParentFragment();
        // Needs an arguments bundle and a SearchFragment parent. CATALOG_NO selects the catalog
        // branch, and any other value, including null, falls to the pair ID branch.
        FILTER_FOR filter_type = (FILTER_FOR) getArguments().getSerializable(FILTER_TYPE);
        if (filter_type == FILTER_FOR.CATALOG_NO) {
            binding.tilCatalog.setHint(getString(R.string.search_cat_catalog));
            // The field is filled before the watcher is attached, so the prefilled value is not
            // fed back through the watcher; only later edits reach it.
            binding.etCatalogNo.setText(parentFragment.getSearchData().getCatalogNo());
            catalogWatcher = new GenericTextWatcher(parentFragment.getSearchData(), FILTER_FOR.CATALOG_NO);
            binding.etCatalogNo.addTextChangedListener(catalogWatcher);
        } else {
            binding.tilCatalog.setHint(getString(R.string.search_cat_pair_id));
            pairIdWatcher = new GenericTextWatcher(parentFragment.getSearchData(), FILTER_FOR.PAIR_ID);
            binding.etCatalogNo.setText(parentFragment.getSearchData().getPairId());
            binding.etCatalogNo.addTextChangedListener(pairIdWatcher);
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        binding.etCatalogNo.removeTextChangedListener(catalogWatcher);
        binding.etCatalogNo.removeTextChangedListener(pairIdWatcher);
    }
}
