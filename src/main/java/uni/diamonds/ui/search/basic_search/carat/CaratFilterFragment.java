/*
 * Edits the carat part of the parent SearchFragment's search data through two tabs. The simple tab
 * lists preset carat rows in CaratFilterAdapter. The advanced tab has a range seekbar, From and To
 * fields, and an add button that appends "from - to" strings to the list shown by
 * CaratAdvancedFilterAdapter. Picking one tab clears the other tab's selection. A pair-difference
 * switch shows the tolerance field, which plus and minus buttons step by 0.01, and a keyboard hide
 * refills and reorders the From and To fields against the full carat bounds.
 */
package uni.diamonds.ui.search.basic_search.carat;

import android.os.Bundle;
import android.text.InputFilter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import uni.diamonds.R;
import uni.diamonds.data.DataManager;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.MinMaxRange;
import uni.diamonds.databinding.FragmentCaratFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.utils.DecimalDigitsInputFilter;
import uni.diamonds.utils.GenericTextWatcher;
import uni.diamonds.utils.OnKeyboardVisibilityListener;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.FILTER_FOR;

public class CaratFilterFragment extends BaseFragment
  implements View.OnClickListener, CompoundButton.OnCheckedChangeListener,
             RadioGroup.OnCheckedChangeListener, OnKeyboardVisibilityListener {

  /**
   * The stored carat tab is these values plus one, so 1 means simple and 2 means advanced.
   */
  private final int CARAT_SIMPLE = 0;
  private final int CARAT_ADVANCE = 1;
  private FragmentCaratFilterBinding binding;
  private SearchFragment searchFragment;
  private CaratFilterAdapter caratSimpleAdapter;
  private CaratAdvancedFilterAdapter caratAdvancedAdapter;
  /**
   * Search data's carat bounds: the min and max values give the full range, and the applied values
   * give the current pick, all held as strings.
   */
  private MinMaxRange caratRange;

  @Override
  public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.fragment_carat_filter, container, false);
    return binding.getRoot();
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    // The cast requires a SearchFragment parent, and every init step below reads its search data,
    // so this assignment must come first.
    searchFragment = (SearchFragment) getParentFragment();
    caratRange = searchFragment.getSearchData().getMinMaxCarat();
    initPairTolerance();
    initCaratFilter();
    initAdvanceCaratFilter();
    setupRangeSeekbar();

    // The pair-difference switch is hidden for the last tradeshow entry
    boolean pairDiffVisibility = (DataManager.getInstance().getSelectedTS().getMenuItemId() ==
                              DataManager.getInstance().getUserConfig().getTradeshow().size() - 1);
    binding.swPairDiff.setVisibility(pairDiffVisibility ? View.GONE : View.VISIBLE);
    binding.swPairDiff.setChecked(searchFragment.getSearchData().getPairDiff() == 1);
    binding.swPairDiff.setOnCheckedChangeListener((buttonView, isChecked) -> {
      updatePairToleranceUI(isChecked);
    });
    // The listener is attached before the saved tab is checked, so checking a different button
    // runs onCheckedChanged and applies that tab's visibility and reset. The saved tab is 1-based,
    // so tab 2 checks child 1.
    binding.rgCaratType.setOnCheckedChangeListener(this);
    ((RadioButton) binding.rgCaratType.getChildAt(searchFragment.getSearchData().getCaratTab() - 1))
      .setChecked(true);
    Utility.setKeyboardVisibilityListener(this, mActivity);
  }

  private void initPairTolerance() {
    binding.llPairTolerance.setVisibility(searchFragment.getSearchData().getPairDiff() == 1
                                            ? View.VISIBLE
                                            : View.GONE);
    binding.btnPlusPairTolerance.setOnClickListener(this);
    binding.btnMinusPairTolerance.setOnClickListener(this);
    binding.etPairDiff.setFilters(new InputFilter[]{new DecimalDigitsInputFilter(false, 4, 2)});
    // The text is set before the watcher is added, so the initial value does not pass through it.
    binding.etPairDiff.setText(searchFragment.getSearchData().getPairTolerance());
    binding.etPairDiff.addTextChangedListener(
      new GenericTextWatcher(searchFragment.getSearchData(), FILTER_FOR.PAIR_TOLERANCE));
  }

  private void initAdvanceCaratFilter() {
    binding.btnAddCaratRange.setOnClickListener(this);
    // Counts the integer digits of the max carat: "12.50" splits on the literal dot to "12",
    // giving 2, while a value with no dot counts all its characters. Both fields share this one
    // filter array.
    int appliedRangePrice = caratRange.getMaxValue().split("[.]")[0].length();
    InputFilter[] filterArray
      = new InputFilter[]{new DecimalDigitsInputFilter(false, appliedRangePrice, 2)};
    binding.etCaratRangeFrom.setFilters(filterArray);
    binding.etCaratRangeTo.setFilters(filterArray);
    binding.etCaratRangeFrom.addTextChangedListener(
      new GenericTextWatcher(binding.etCaratRangeFrom, searchFragment.getSearchData(), FILTER_FOR.CARAT));
    binding.etCaratRangeTo.addTextChangedListener(
      new GenericTextWatcher(binding.etCaratRangeTo, searchFragment.getSearchData(), FILTER_FOR.CARAT));
  }

  private void saveAppliedRange(String appliedMinValue, String appliedMaxValue) {
    // Commas are stripped because the applied values are later read back with Float.parseFloat,
    // which rejects them.
    appliedMinValue = appliedMinValue.replaceAll(",", "");
    appliedMaxValue = appliedMaxValue.replaceAll(",", "");
    caratRange.setAppliedMinValue(appliedMinValue);
    caratRange.setAppliedMaxMalue(appliedMaxValue);
  }

  private void setupRangeSeekbar() {
    binding.sbPrice.setMinValue(Float.parseFloat(caratRange.getMinValue()));
    binding.sbPrice.setMinStartValue(Float.parseFloat(caratRange.getAppliedMinValue()));

    binding.sbPrice.setMaxValue(Float.parseFloat(caratRange.getMaxValue()));
    binding.sbPrice.setMaxStartValue(Float.parseFloat(caratRange.getAppliedMaxMalue()));
    // apply() commits the bounds, start values and 0.01 gap set above before the fields are filled
    // from the applied values.
    binding.sbPrice.setGap(0.01f);
    binding.sbPrice.apply();
    binding.etCaratRangeFrom.setText(caratRange.getAppliedMinValue());
    binding.etCaratRangeTo.setText(caratRange.getAppliedMaxMalue());
    // Every thumb move writes the formatted min and max into both fields and stores them, without
    // commas, as the applied range.
    binding.sbPrice.setOnRangeSeekbarChangeListener((min, max) -> {
      binding.etCaratRangeFrom.setText(Utility.getFormattedNo(min));
      binding.etCaratRangeTo.setText(Utility.getFormattedNo(max));
      saveAppliedRange(Utility.getFormattedNo(min), Utility.getFormattedNo(max));
    });
  }

  private void initCaratFilter() {
    // The initial checked count excludes the "-1" toggle row, matching how the adapter counts
    // selectedItem.
    caratSimpleAdapter = new CaratFilterAdapter(mActivity,
                                                searchFragment.getSearchData().getCaratRange(),
                                                getSelectedCount()
    );
    binding.rvCarat.setLayoutManager(new LinearLayoutManager(getActivity()));
    binding.rvCarat.setAdapter(caratSimpleAdapter);
  }

  private int getSelectedCount() {
    int count = 0;
    for (KeyValueItem item : searchFragment.getSearchData().getCaratRange()) {
      if (!item.getKey().equalsIgnoreCase("-1") && item.isChecked())
        count++;
    }
    return count;
  }

  @Override
  public void onClick(View v) {
    // Read before the switch because both tolerance buttons step from the current text; an empty
    // field counts as 0.
    String pairTolerance = binding.etPairDiff.getText().toString().trim();
    switch (v.getId()) {
      case R.id.btnAddCaratRange:
        // The added range is the raw text of both fields joined by " - ", e.g. "0.50 - 1.00".
        addAdvanceCaretFilter(
          binding.etCaratRangeFrom.getText().toString() + " - " +
          binding.etCaratRangeTo.getText().toString());
        break;
      case R.id.btnPlusPairTolerance:
        // For example, "0.05" becomes 0.06 before formatting; text that is not a number makes
        // Float.parseFloat throw NumberFormatException.
        double toleranceValue = !pairTolerance.isEmpty() ? Float.parseFloat(pairTolerance) : 0;
        binding.etPairDiff.setText(
          String.valueOf(Utility.getFormattedNo((float) (toleranceValue + 0.01))));
        break;
      case R.id.btnMinusPairTolerance:
        toleranceValue = !pairTolerance.isEmpty() ? Float.parseFloat(pairTolerance) : 0;
        // Values of 0.01 or less are left unchanged, so the minus button never takes the tolerance
        // below zero.
        toleranceValue = toleranceValue > 0.01 ? (float) (toleranceValue - 0.01) : toleranceValue;
        binding.etPairDiff.setText(
          String.valueOf(Utility.getFormattedNo((float) toleranceValue)));
    }
  }

  private void addAdvanceCaretFilter(String range) {
    // Duplicates are found by case-insensitive text match, so adding the same range twice does
    // nothing.
    if (!caratAlreadyExists(range)) {
      AdvancedCaratModel model = new AdvancedCaratModel();
      // The id is the list size before adding, so the third entry added to an empty list gets 2.
      model.setId(searchFragment.getSearchData().getAdvancedCaratList().size());
      model.setCustomCaratRange(range);
      searchFragment.getSearchData().getAdvancedCaratList().add(model);
      setAdvanceCaratFilter();
    }
  }

  private boolean caratAlreadyExists(String range) {
    boolean isExist = false;
    for (AdvancedCaratModel model : searchFragment.getSearchData().getAdvancedCaratList()) {
      if (range.equalsIgnoreCase(model.getCustomCaratRange())) {
        isExist = true;
        break;
      }
    }
    return isExist;
  }

  private void setAdvanceCaratFilter() {
    // The adapter is created on the first add and bound to the search data's list itself; later
    // adds only notify it and scroll to the newest row.
    if (caratAdvancedAdapter == null) {
      caratAdvancedAdapter
        = new CaratAdvancedFilterAdapter(mActivity,
                                         searchFragment.getSearchData().getAdvancedCaratList());
      binding.rvAdvancedCarent.setLayoutManager(new LinearLayoutManager(getActivity()));
      binding.rvAdvancedCarent.setAdapter(caratAdvancedAdapter);
    } else {
      caratAdvancedAdapter.notifyDataSetChanged();
      binding.rvAdvancedCarent.scrollToPosition(caratAdvancedAdapter.getItemCount() - 1);
    }
  }

  private void resetPreviousTabSelection(boolean simple) {
    // Moving to the advanced tab unchecks every preset row. Moving to the simple tab resets the
    // applied range to the full bounds, redraws the seekbar and empties the advanced list.
    if (!simple) {
      for (KeyValueItem item : searchFragment.getSearchData().getCaratRange())
        item.setChecked(false);
      caratSimpleAdapter.notifyDataSetChanged();
    } else {
      saveAppliedRange(caratRange.getMinValue(), caratRange.getMaxValue());
      setupRangeSeekbar();
      searchFragment.getSearchData().getAdvancedCaratList().clear();
    }
  }

  void updatePairToleranceUI(boolean pairDiff) {
    // The switch is stored as 1 or 0, and turning it off also clears the saved tolerance.
    searchFragment.getSearchData().setPairDiff(pairDiff ? 1 : 0);
    binding.llPairTolerance.setVisibility(pairDiff ? View.VISIBLE : View.GONE);
    if (!pairDiff)
      searchFragment.getSearchData().setPairTolerance(null);
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isAdvance) {
    binding.llCaratAdvane.setVisibility(isAdvance ? View.VISIBLE : View.GONE);
    binding.rvCarat.setVisibility(isAdvance ? View.GONE : View.VISIBLE);
    searchFragment.getSearchData().setCaratTab(isAdvance ? CARAT_SIMPLE + 1 : CARAT_ADVANCE + 1);
    resetPreviousTabSelection(isAdvance);
  }

  @Override
  public void onCheckedChanged(RadioGroup group, int checkedId) {
    // rbSimple shows the preset list and hides the advanced panel; any other id does the reverse.
    binding.llCaratAdvane.setVisibility(checkedId == R.id.rbSimple ? View.GONE : View.VISIBLE);
    binding.rvCarat.setVisibility(checkedId == R.id.rbSimple ? View.VISIBLE : View.GONE);
    searchFragment.getSearchData().setCaratTab(checkedId == R.id.rbSimple ? CARAT_SIMPLE+1 : CARAT_ADVANCE+1);
    resetPreviousTabSelection(checkedId == R.id.rbSimple);
  }
  
    @Override
    public void onVisibilityChanged(boolean isShown) {
        System.out.println("isShown = " + isShown);
        // The checks run only when the keyboard hides; an empty From or To field falls back to the
        // full min or max, which is stored and written back.
        if(!isShown) {
            if(binding.etCaratRangeFrom.getText().toString().isEmpty()) {
                searchFragment.getSearchData().getMinMaxCarat().setAppliedMinValue(caratRange.getMinValue());
                binding.etCaratRangeFrom.setText(searchFragment.getSearchData().getMinMaxCarat().getAppliedMinValue());
            }
            
            if(binding.etCaratRangeTo.getText().toString().isEmpty()) {
                searchFragment.getSearchData().getMinMaxCarat().setAppliedMaxMalue(caratRange.getMaxValue());
                binding.etCaratRangeTo.setText(searchFragment.getSearchData().getMinMaxCarat().getAppliedMaxMalue());
            }
            
            // If To is below From, the applied max returns to the full max. To is then rewritten
            // from the stored applied max even when no reset happened, e.g. From 3, To 1 and max
            // 10 end with To 10.
            if(Float.parseFloat(binding.etCaratRangeTo.getText().toString()) < Float.parseFloat(binding.etCaratRangeFrom.getText().toString())) {
                searchFragment.getSearchData().getMinMaxCarat().setAppliedMaxMalue(caratRange.getMaxValue());
            }
            binding.etCaratRangeTo.setText(searchFragment.getSearchData().getMinMaxCarat().getAppliedMaxMalue());
    
            // This runs after To is rewritten, so From is reset to the full min only if it still
            // exceeds that value.
            if(Float.parseFloat(binding.etCaratRangeFrom.getText().toString()) > Float.parseFloat(binding.etCaratRangeTo.getText().toString())) {
                searchFragment.getSearchData().getMinMaxCarat().setAppliedMinValue(caratRange.getMinValue());
                binding.etCaratRangeFrom.setText(searchFragment.getSearchData().getMinMaxCarat().getAppliedMinValue());
            }
        }
    }
}
