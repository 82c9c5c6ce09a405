/*
 * Screen for the color part of a search, hosted inside SearchFragment and reading and writing that
 * fragment's SearchData. A radio group chooses between a white list and a fancy list. Each choice
 * builds a new ColorFilterAdapter over the matching list and clears the selections of the other
 * tab. Intensity and overtone picks open in bottom sheets, and closing a sheet refreshes the
 * counts shown on their labels. A switch stores the no-BGM flag as 1 or 0.
 */
package uni.diamonds.ui.search.basic_search.color;

import android.content.DialogInterface;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.databinding.FragmentColorFilterBinding;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.basic_search.fluorescence.FluorescenceFilterAdapter;
import uni.diamonds.utils.Utility;

public class ColorFilterFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, View.OnClickListener, DialogInterface.OnDismissListener, RadioGroup.OnCheckedChangeListener {

    private FragmentColorFilterBinding binding;
    private ColorFilterAdapter colorAdapter;
    private SearchFragment searchFragment;
    private BottomSheetDialog bottomsheetIntensity, bottomSheetOvertone;
    private FluorescenceFilterAdapter intensityAdapter, overtoneAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_color_filter, container, false);
        setUserVisibleHint(true);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The parent must be a SearchFragment or this cast throws; every later step reads
        // SearchData through it.
        searchFragment = (SearchFragment) getParentFragment();
        binding.llColorFilter.setVisibility(View.VISIBLE);
        initAdapters();
        bottomsheetIntensity = Utility.bottomSheetDialog(mActivity, getString(R.string.title_intensity), intensityAdapter);
        bottomSheetOvertone = Utility.bottomSheetDialog(mActivity, getString(R.string.title_overtone), overtoneAdapter);
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            bottomsheetIntensity.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
            bottomSheetOvertone.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        }
        // This must run after both sheets exist, because it attaches the dismiss listener to them.
        setListeners();
        // The listener is attached first so that the setChecked call below fires onCheckedChanged
        // when the button changes state, and that is what creates colorAdapter. colortab 1 selects
        // child 0 and 2 selects child 1.
        binding.rgColorType.setOnCheckedChangeListener(this);
        ((RadioButton) binding.rgColorType.getChildAt(searchFragment.getSearchData().getColortab() - 1)).setChecked(true);

        // The saved state is applied before the listener is set, so restoring it does not write
        // back to SearchData.
        binding.swNoBGM.setChecked(searchFragment.getSearchData().getNoBGM() == 1);
        binding.swNoBGM.setOnCheckedChangeListener((buttonView, isChecked) -> updateAdvanceSearch(isChecked));
        updateSelectedCounter();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onDestroyView() {
        // Sheets still open when the view goes are closed here rather than left attached to a dead
        // view.
        dismissSheet(bottomsheetIntensity);
        dismissSheet(bottomSheetOvertone);
        super.onDestroyView();
    }

    private void dismissSheet(BottomSheetDialog sheet) {
        if (sheet != null) {
            // The listener is cleared first so that dismissing does not run updateSelectedCounter
            // against the view being destroyed.
            sheet.setOnDismissListener(null);
            sheet.dismiss();
        }
    }

    private void initAdapters() {
        intensityAdapter = new FluorescenceFilterAdapter(mActivity, searchFragment.getSearchData().getColorFancyIntensity());
        overtoneAdapter = new FluorescenceFilterAdapter(mActivity, searchFragment.getSearchData().getColorFancyOvertone());
    }

    private void setListeners() {
        binding.spinColorFilter.setOnItemSelectedListener(this);
        binding.tvIntensity.setOnClickListener(this);
        binding.tvOvertone.setOnClickListener(this);
        bottomsheetIntensity.setOnDismissListener(this);
        bottomSheetOvertone.setOnDismissListener(this);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    private void setColorAdapter(boolean isWhite) {
        BaseActivity mActivity = this.mActivity;
        SearchData data = searchFragment.getSearchData();
        // The adapter works on these same SearchData lists, so its checks are the search selection
        // itself.
        List<KeyValueItem> colorList = isWhite ? data.getColorWhite() : data.getColorFancy();
        int selectedItem = getSelectedCount(isWhite);
        colorAdapter = new ColorFilterAdapter(mActivity, isWhite, colorList, selectedItem);
        binding.rvColor.setLayoutManager(new LinearLayoutManager(this.mActivity));
        binding.rvColor.setAdapter(colorAdapter);
    }

    private int getSelectedCount(boolean isWhite) {
        int count = 0;
        // Fancy mode starts with 0. For white, the "-1" row is not counted, so with rows "-1", A,
        // B, C and A and C checked, the result is 2.
        if (!isWhite) {
            return 0;
        }
        for (KeyValueItem item : searchFragment.getSearchData().getColorWhite()) {
            if (!item.getKey().equalsIgnoreCase("-1")) {
                if (item.isChecked()) {
                    count++;
                }
            }
        }
        return count;
    }

    private void resetPreviousTabSelection(int checkId) {
        // This runs after setColorAdapter, so colorAdapter already shows the new tab's list, and
        // the notify calls only redraw it.
        if (checkId == R.id.rbFancy) {
            for (KeyValueItem item : searchFragment.getSearchData().getColorWhite()) {
                item.setChecked(false);
            }
            colorAdapter.notifyDataSetChanged();
        } else {
            for (KeyValueItem item : searchFragment.getSearchData().getColorFancy()) {
                item.setChecked(false);
            }
            colorAdapter.notifyDataSetChanged();
            for (KeyValueItem item : searchFragment.getSearchData().getColorFancyIntensity()) {
                item.setChecked(false);
            }
            intensityAdapter.notifyDataSetChanged();
            for (KeyValueItem item : searchFragment.getSearchData().getColorFancyOvertone()) {
                item.setChecked(false);
            }
            overtoneAdapter.notifyDataSetChanged();
            // Only the switch to white clears intensity and overtone, so only this branch
            // refreshes their label counts.
            updateSelectedCounter();
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tvIntensity:
                bottomsheetIntensity.show();
                break;
            case R.id.tvOvertone:
                bottomSheetOvertone.show();
                break;
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Both sheets share this listener, and a recount of both lists covers either one closing.
        updateSelectedCounter();
    }

    private void updateSelectedCounter() {
        int count = 0;
        for (KeyValueItem item : searchFragment.getSearchData().getColorFancyIntensity()) {
            if (item.isChecked()) {
                count++;
            }
        }
        // With 2 intensities checked, the label is the intensity title followed by "(2)".
        binding.tvIntensity.setText(getString(R.string.title_intensity) + "(" + count + ")");
        count = 0;
        for (KeyValueItem item : searchFragment.getSearchData().getColorFancyOvertone()) {
            if (item.isChecked()) {
                count++;
            }
        }
        binding.tvOvertone.setText(getString(R.string.title_overtone) + "(" + count + ")");
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        setColorAdapter((checkedId == R.id.rbWhite));
        // colortab is stored as 1 for white and 2 for fancy, matching the radio child index + 1
        // used in onViewCreated. The advance carat block is shown only for fancy.
        searchFragment.getSearchData().setColortab((checkedId == R.id.rbWhite) ? 1 : 2);
        binding.llAdvanceCarat.setVisibility((checkedId == R.id.rbFancy) ? View.VISIBLE : View.GONE);
        resetPreviousTabSelection(checkedId);
    }

    private void updateAdvanceSearch(boolean isChecked) {
        searchFragment.getSearchData().setNoBGM((isChecked ? 1 : 0));
    }

    /**
     * Returns false if the luster item or the shades item keyed "1" (trimmed, case-insensitive) is
     * unchecked; a list with no such key does not cause a false.
     */
    private boolean checkNoBGMSwitch() {
        for (KeyValueItem item : searchFragment.getSearchData().getLuster()) {
            if (item.getKey().trim().equalsIgnoreCase("1")) {
                if (!item.isChecked()) {
                    return false;
                }
                // Only the first item keyed "1" in each list is examined.
                break;
            }
        }
        for (KeyValueItem item : searchFragment.getSearchData().getShades()) {
            if (item.getKey().trim().equalsIgnoreCase("1")) {
                if (!item.isChecked()) {
                    return false;
                }
                break;
            }
        }
        return true;
    }
}
