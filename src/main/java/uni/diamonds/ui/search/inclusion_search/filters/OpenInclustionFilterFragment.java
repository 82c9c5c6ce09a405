/*
 * Shows the open-inclusion options in four labeled sections: table, pavillion, crown and girdle.
 * After the view is created it reads the parent SearchFragment's search data and pairs each
 * section label with its list of KeyValueItem options. It then gives that map to
 * InclustionFilterAdapter, which draws one titled row per entry with a nested selectable list.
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

public class OpenInclustionFilterFragment extends BaseFragment {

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
        // Set before setAdapter, which dereferences it; a parent that is not a SearchFragment
        // makes the cast throw.
        searchFragment = (SearchFragment) getParentFragment();
        setAdapter();
    }

    //general initializations
    private void setAdapter() {
        // A LinkedHashMap keeps insertion order, and the adapter maps row positions to keys
        // through that order, so the sections appear as table, pavillion, crown, girdle. If two
        // labels resolved to the same text, the later put would replace the earlier list and keep
        // the first position.
        HashMap<String, List<KeyValueItem>> items = new LinkedHashMap<>();
        items.put(getString(R.string.open_inclsn_table), searchFragment.getSearchData().getInclusionOpenTable());
        items.put(getString(R.string.open_inclsn_pavillion), searchFragment.getSearchData().getInclusionOpenPavillion());
        items.put(getString(R.string.open_inclsn_crown), searchFragment.getSearchData().getInclusionOpenCrown());
        items.put(getString(R.string.open_inclsn_girdle), searchFragment.getSearchData().getInclusionOpenGirdle());
        InclustionFilterAdapter adapter = new InclustionFilterAdapter(mActivity, items);
        binding.rvInclustionFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvInclustionFilter.setAdapter(adapter);
    }
}
