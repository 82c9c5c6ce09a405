/*
 * Shows the clarity filter as a list driven by ClarityFilterAdapter over the parent search's
 * clarity list. Before building the adapter, it counts the checked grades so the adapter starts
 * with the right count for deciding the all entry.
 */
package uni.diamonds.ui.search.basic_search.clarity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.databinding.FragmentColorFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;

public class ClarityFilterFragment extends BaseFragment {
    private FragmentColorFilterBinding binding;
    private ClarityFilterAdapter colorAdapter;
    private SearchFragment searchFragment;


    public ClarityFilterFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_filter, container, false);
        return binding.getRoot();
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must be set before setClarityAdapter, which reads the clarity list through it twice.
        searchFragment = (SearchFragment) getParentFragment();
        setClarityAdapter();
    }

    private void setClarityAdapter() {
        colorAdapter = new ClarityFilterAdapter(mActivity, searchFragment.getSearchData().getClarity(), getSelectedCount());
        binding.rvColor.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvColor.setAdapter(colorAdapter);
    }

    /**
     * Counts checked items but skips the "-1" all entry. A list holding the all entry and three
     * grades, all checked, gives 3, which matches the adapter's totalItem for that list.
     */
    private int getSelectedCount() {
        int count = 0;
        for (KeyValueItem object : searchFragment.getSearchData().getClarity()) {
            if (!object.getKey().equalsIgnoreCase("-1")) {
                if (object.isChecked()) count++;
            }
        }
        return count;
    }
}
