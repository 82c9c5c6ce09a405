/*
 * Shows the eye-clean inclusion options as one flat list of selectable chips. Once the view
 * exists, it takes the parent SearchFragment's search data and passes its eye-clean list straight
 * to InclustionSubFilterAdapter, which changes the items' checked flags as the user taps them.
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

import uni.diamonds.R;
import uni.diamonds.databinding.FragmentInclustionFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.inclusion_search.filters.common_adapter.InclustionSubFilterAdapter;

public class EyeCleanFilterFragment extends BaseFragment {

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
        // Must be set before setAdapter, which reads the search data through this field. The cast
        // throws if the parent is not a SearchFragment, and with no parent the later call fails on
        // null.
        searchFragment = (SearchFragment) getParentFragment();
        setAdapter();
    }

    //general initializations
    private void setAdapter() {
        InclustionSubFilterAdapter adapter = new InclustionSubFilterAdapter(mActivity, searchFragment.getSearchData().getInclusionEyeClean());
        binding.rvInclustionFilter.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvInclustionFilter.setAdapter(adapter);
    }
}
