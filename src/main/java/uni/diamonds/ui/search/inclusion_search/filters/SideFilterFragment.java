/*
 * Shows the side inclusion options in two labeled sections, black and white. After the view exists
 * it reads the parent SearchFragment's search data and maps each label to its list of KeyValueItem
 * options. It hands that map to InclustionFilterAdapter, which places a selectable list under each
 * heading.
 */
package uni.diamonds.ui.search.inclusion_search.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.FragmentInclustionFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.inclusion_search.filters.common_adapter.InclustionFilterAdapter;

public class SideFilterFragment extends BaseFragment {

    private FragmentInclustionFilterBinding binding;
    private SearchFragment searchFragment;

    //lifecycle methods
    @NonNull
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(mActivity), R.layout.fragment_inclustion_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Needed before setAdapter runs. The cast throws if this fragment is not hosted as a child
        // of SearchFragment.
        searchFragment = (SearchFragment) getParentFragment();
        setAdapter();
    }

    //general initializations
    private void setAdapter() {
        // Insertion order decides row order, because the adapter looks keys up by position. Black
        // is row 0 and white is row 1.
        HashMap<String, List<KeyValueItem>> items = new LinkedHashMap<>();
        items.put(getString(R.string.inclustion_side_black), searchFragment.getSearchData().getInclusionSideBlack());
        items.put(getString(R.string.inclustion_side_white), searchFragment.getSearchData().getInclusionSideWhite());
        InclustionFilterAdapter adapter = new InclustionFilterAdapter(mActivity, items);
        binding.rvInclustionFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvInclustionFilter.setAdapter(adapter);
    }
}
