/*
 * Lists the culet size options from the parent SearchFragment's SearchData in a vertical
 * RecyclerView, through an InclustionSubFilterAdapter. It shares the measure filter layout used by
 * the culet condition filter and differs only in the data list handed to the adapter.
 */
package uni.diamonds.ui.search.measurement_search.filters;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import uni.diamonds.R;
import uni.diamonds.databinding.FragmentMeasureFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.inclusion_search.filters.common_adapter.InclustionSubFilterAdapter;

public class CuletFilterFragment extends BaseFragment {
    private FragmentMeasureFilterBinding binding;
    private SearchFragment searchFragment;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_measure_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must be a SearchFragment, and it is resolved before setAdapter reads its
        // SearchData.
        searchFragment = (SearchFragment) getParentFragment();

        setAdapter();

    }

    private void setAdapter() {
        // The culet size list from SearchData is handed directly to the adapter.
        InclustionSubFilterAdapter adapter = new InclustionSubFilterAdapter(mActivity, searchFragment.getSearchData().getCuletSize());
        binding.rvCuletFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvCuletFilter.setAdapter(adapter);
    }
}
