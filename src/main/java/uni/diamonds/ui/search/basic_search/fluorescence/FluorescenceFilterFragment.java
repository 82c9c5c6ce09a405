/*
 * Hosts the fluorescence option list inside the search screen, reusing the colour filter layout.
 * The view is inflated first. Once it exists, the parent fragment is taken as the search screen,
 * and its fluorescence list is handed to a new adapter shown in a vertical list.
 */
package uni.diamonds.ui.search.basic_search.fluorescence;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import uni.diamonds.R;
import uni.diamonds.databinding.FragmentColorFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;

public class FluorescenceFilterFragment extends BaseFragment {
    private FragmentColorFilterBinding binding;
    private SearchFragment searchFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must be a SearchFragment or this cast throws; it supplies the list that the
        // adapter edits in place.
        searchFragment = ((SearchFragment) getParentFragment());
        setAdapter();
    }

    private void setAdapter() {
        // Uses the two-argument constructor, so no callback or key is set on the adapter.
        FluorescenceFilterAdapter adapter = new FluorescenceFilterAdapter(mActivity,
                searchFragment.getSearchData().getFluorescence());
        binding.rvColor.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvColor.setAdapter(adapter);
    }
}
