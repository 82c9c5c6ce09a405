/*
 * Shows the certificate filter as a vertical list inside a parent SearchFragment. The parent is
 * looked up in onViewCreated, after the binding exists. The list comes from the parent's search
 * data, so row toggles change the flags on those search-data items.
 */
package uni.diamonds.ui.search.basic_search.comp_cert;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import uni.diamonds.R;
import uni.diamonds.databinding.FragmentColorFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;

public class CompCertFilterFragment extends BaseFragment {
    private SearchFragment searchFragment;
    private FragmentColorFilterBinding binding;

    private CompCertFilterAdapter colorAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast fails if this fragment is not a child of a SearchFragment. If there is no
        // parent at all, setAdapter fails when it calls getSearchData.
        searchFragment = (SearchFragment) getParentFragment();
        setAdapter();
    }

    private void setAdapter() {
        // mActivity is inherited from BaseFragment and serves as the context for the adapter and
        // for the layout manager.
        colorAdapter = new CompCertFilterAdapter(mActivity, searchFragment.getSearchData().getCompcertiCertificateId());
        binding.rvColor.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvColor.setAdapter(colorAdapter);
    }
}
