/*
 * Lists the parent search's extra facet options as three titled sections in a vertical
 * RecyclerView. onCreateView inflates the shared advance filter layout, then onViewCreated finds
 * the parent SearchFragment and only after that builds the adapter, because setAdapter reads the
 * parent's SearchData.
 */
package uni.diamonds.ui.search.advanced_search.filters;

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
import uni.diamonds.databinding.FragmentAdvanceFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.advanced_search.filters.common_adapter.AdvanceFilterAdapter;

public class ExtraFacetFilterFragment extends BaseFragment {

    private FragmentAdvanceFilterBinding binding;
    private SearchFragment searchFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_advance_filter, container,
                false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast needs this fragment to sit in a SearchFragment's child manager, which is where
        // AdvanceSearchFragment adds it.
        searchFragment = (SearchFragment) getParentFragment();
        setAdapter();
    }

    private void setAdapter() {
        // LinkedHashMap keeps insertion order, so the map iterates as table, crown, pavillion;
        // keys are resolved display strings, so two equal strings would leave only the later list.
        HashMap<String, List<KeyValueItem>> map = new LinkedHashMap<>();
        map.put(getString(R.string.open_inclsn_table), searchFragment.getSearchData().getExtraFacetTable());
        map.put(getString(R.string.open_inclsn_crown), searchFragment.getSearchData().getExtraFacetCrown());
        map.put(getString(R.string.open_inclsn_pavillion), searchFragment.getSearchData().getExtraFacetPavillion());
        AdvanceFilterAdapter adapter = new AdvanceFilterAdapter(mActivity, map);
        binding.rvAdvanceFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvAdvanceFilter.setAdapter(adapter);
    }
}
