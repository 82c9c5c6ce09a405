/*
 * Shows the certification lab filter: a list of lab options backed by the parent search's
 * certificate list, plus a certificate number field. It reuses the color filter layout and makes
 * its certificate number input visible. It then wires both the list and the text field to the same
 * search data object from the parent SearchFragment.
 */
package uni.diamonds.ui.search.basic_search.cert_lab;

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
import uni.diamonds.utils.GenericTextWatcher;
import uni.diamonds.utils.constants.FILTER_FOR;

public class CertLabFilterFragment extends BaseFragment{
    private FragmentColorFilterBinding binding;
    private CertLabFilterAdapter colorAdapter;
    private SearchFragment searchFragment;

    
    public CertLabFilterFragment() {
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
        binding.tilCertNo.setVisibility(View.VISIBLE);
        // Must be assigned before setAdapter, which reads the certificate list through it.
        searchFragment = (SearchFragment) getParentFragment();
        setAdapter();
        // Filled before the watcher is added, so the prefill is not passed to it; later edits
        // update the certificate number in the search data.
        binding.etCertNo.setText(searchFragment.getSearchData().getCertNo());
        binding.etCertNo.addTextChangedListener(new GenericTextWatcher(searchFragment.getSearchData(), FILTER_FOR.CERT_NO));
    }

    private void setAdapter() {
        colorAdapter = new CertLabFilterAdapter(mActivity, searchFragment.getSearchData().getCertificate());
        binding.rvColor.setLayoutManager(new LinearLayoutManager(mActivity));
        binding.rvColor.setAdapter(colorAdapter);
    }
}
