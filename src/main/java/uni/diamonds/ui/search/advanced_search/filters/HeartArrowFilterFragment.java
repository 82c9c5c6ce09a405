/*
 * Shows the parent search's heart and arrow options as one list in a vertical RecyclerView. The
 * view is inflated first; onViewCreated then finds the parent SearchFragment and only after that
 * builds the adapter, since setAdapter reads the parent's SearchData.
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

import uni.diamonds.R;
import uni.diamonds.databinding.FragmentAdvanceFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.advanced_search.filters.common_adapter.AdvanceSubFilterAdapter;

public class HeartArrowFilterFragment extends BaseFragment {
  private FragmentAdvanceFilterBinding binding;
  private SearchFragment searchFragment;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
    binding =
        DataBindingUtil.inflate(inflater, R.layout.fragment_advance_filter, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast fails unless the parent is a SearchFragment; AdvanceSearchFragment adds this panel
    // to its own manager, whose parent is a SearchFragment.
    searchFragment = (SearchFragment) getParentFragment();
    setAdapter();
  }

  private void setAdapter() {
    // Unlike the luster and shades panels, this passes true as the third argument; the list comes
    // from the same getter AdvanceSearchFragment scans to dot its heart arrow button.
    AdvanceSubFilterAdapter adapter =
        new AdvanceSubFilterAdapter(mActivity, searchFragment.getSearchData().getHeartArrow(), true);
    binding.rvAdvanceFilter.setLayoutManager(new LinearLayoutManager(mActivity));
    binding.rvAdvanceFilter.setAdapter(adapter);
  }
}
