/*
 * Lets the user narrow a diamond search by one of three price measures: per-carat price, total
 * price or a rap percentage. The user picks the measure with either the spinner or the radio
 * group, and both lead to the same steps. The old text watchers are detached, and the two
 * unselected ranges in the parent SearchFragment's SearchData are reset to their full bounds. Then
 * the priceTab number is recorded, the chosen MinMaxRange is loaded into the range seek bar and
 * the From/To fields, and fresh GenericTextWatchers are attached for that range. Seek bar drags
 * write back through saveAppliedRange, which is keyed on selectedRange.
 */
package uni.diamonds.ui.search.basic_search.price;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.MinMaxRange;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.databinding.FragmentPriceFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.utils.GenericTextWatcher;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.FILTER_FOR;

/**
 * Acts as its own listener for both the spinner and the radio group, so changes from either widget
 * run through this class and share the selectedRange and watcher fields.
 */
public class PriceFilterFragment extends BaseFragment implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {

    private FragmentPriceFilterBinding binding;
    private SearchFragment searchFragment;
    /**
     * The watchers currently attached to the From and To fields, kept so the next tab change can
     * detach them before the fields are rewritten.
     */
    private GenericTextWatcher twFrom, twTo;
    /**
     * Resource id of the radio button for the active range, or View.NO_ID. saveAppliedRange and
     * resetPreviousTabSelection both switch on it, so an id matching none of the three buttons
     * makes them do nothing.
     */
    private int selectedRange;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_price_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // All search state lives in the parent, and every read and write below goes through
        // searchFragment.getSearchData(). A parent of another type fails with a ClassCastException
        // here.
        searchFragment = (SearchFragment) getParentFragment();
        binding.spinPriceFilter.setOnItemSelectedListener(this);
        binding.rgPriceType.setOnCheckedChangeListener(this);
        // priceTab is stored as 1, 2 or 3 while the radio group's children are indexed from 0,
        // hence the minus one; for example, priceTab 2 checks the second child. The listeners are
        // registered first, so this setChecked call runs onCheckedChanged and loads the saved
        // range.
        RadioButton radioButton = (RadioButton) binding.rgPriceType.getChildAt(searchFragment.getSearchData().getPriceTab()-1);
        radioButton.setChecked(true);
        binding.spinPriceFilter.setSelection(searchFragment.getSearchData().getPriceTab() - 1);
    }


    /**
     * Stores the seek bar's current thumb values as the applied range of whichever measure is
     * selected.
     */
    private void saveAppliedRange(String minRange, String maxRange) {
        // The formatted numbers may carry grouping commas. Stripping them keeps the stored strings
        // readable by Float.parseFloat in initSeekbarRange, e.g. "1,250" is saved as "1250".
        minRange = minRange.replaceAll("," , "");
        maxRange = maxRange.replaceAll("," , "");
        switch (selectedRange) {
            case R.id.rbCarat:
                searchFragment.getSearchData().getMinMaxCaratPrice().
                        setAppliedMinValue(minRange);
                searchFragment.getSearchData().getMinMaxCaratPrice().
                        setAppliedMaxMalue(maxRange);
                break;
            case R.id.rbTotal:
                searchFragment.getSearchData().getMinMaxTotalPrice().
                        setAppliedMinValue(minRange);
                searchFragment.getSearchData().getMinMaxTotalPrice().
                        setAppliedMaxMalue(maxRange);
                break;
            case R.id.rbRap:
                searchFragment.getSearchData().getMinMaxRapPercentaage().
                        setAppliedMinValue(minRange);
                searchFragment.getSearchData().getMinMaxRapPercentaage().
                        setAppliedMaxMalue(maxRange);
                break;
        }
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Detaching the old watchers before initSeekbarRange calls setText keeps those writes from
        // reaching watchers bound to the previous range.
        binding.etFrom.removeTextChangedListener(twFrom);
        binding.etTo.removeTextChangedListener(twTo);
        // The spinner position is mapped to the radio button at the same index, so both widgets
        // feed one id scheme. A position with no matching child yields View.NO_ID.
        View rangeButton = binding.rgPriceType.getChildAt(position);
        selectedRange = rangeButton != null ? rangeButton.getId() : View.NO_ID;
        resetPreviousTabSelection(selectedRange);
        // Positions 0, 1 and 2 correspond to priceTab 1 (carat), 2 (total) and 3 (rap); e.g.
        // position 2 stores priceTab 3 and loads the rap percentage range.
        switch (position) {
            case 2:
                searchFragment.getSearchData().setPriceTab(3);
                initSeekbarRange(searchFragment.getSearchData().getMinMaxRapPercentaage());
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(),
                        FILTER_FOR.RAP_MIN_MAX);
                binding.etFrom.addTextChangedListener(twFrom);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(),
                        FILTER_FOR.RAP_MIN_MAX);
                binding.etTo.addTextChangedListener(twTo);
                break;
            case 1:
                searchFragment.getSearchData().setPriceTab(2);
                initSeekbarRange(searchFragment.getSearchData().getMinMaxTotalPrice());
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(),
                        FILTER_FOR.TOTAL_MIN_MAX);
                binding.etFrom.addTextChangedListener(twFrom);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(),
                        FILTER_FOR.TOTAL_MIN_MAX);
                binding.etTo.addTextChangedListener(twTo);
                break;
            case 0:
                searchFragment.getSearchData().setPriceTab(1);
                initSeekbarRange(searchFragment.getSearchData().getMinMaxCaratPrice());
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(),
                        FILTER_FOR.CT_MIN_MAX);
                binding.etFrom.addTextChangedListener(twFrom);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(),
                        FILTER_FOR.CT_MIN_MAX);
                binding.etTo.addTextChangedListener(twTo);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Puts the applied values of the two ranges that are not selected back to their full min and
     * max, so only the active measure keeps a narrowed range in SearchData. The selected range
     * itself is left as is, and an id matching no case changes nothing.
     */
    private void resetPreviousTabSelection(int selectedTab){
        SearchData searchData = searchFragment.getSearchData();
        switch (selectedTab){
            case R.id.rbCarat:
                //Total Min and Max Value, RAP Percentage Min And Max Value
                searchData.getMinMaxTotalPrice()
                        .setAppliedMaxMalue(searchData.getMinMaxTotalPrice().getMaxValue());

                searchData.getMinMaxTotalPrice()
                        .setAppliedMinValue(searchData.getMinMaxTotalPrice().getMinValue());

                searchData.getMinMaxRapPercentaage()
                        .setAppliedMinValue(searchData.getMinMaxRapPercentaage().getMinValue());

                searchData.getMinMaxRapPercentaage()
                        .setAppliedMaxMalue(searchData.getMinMaxRapPercentaage().getMaxValue());
                break;

            case R.id.rbTotal:
                //Carat Min and Max Value, RAP Percentage Min And Max Value
                searchData.getMinMaxCaratPrice()
                        .setAppliedMaxMalue(searchData.getMinMaxCaratPrice().getMaxValue());

                searchData.getMinMaxCaratPrice()
                        .setAppliedMinValue(searchData.getMinMaxCaratPrice().getMinValue());

                searchData.getMinMaxRapPercentaage()
                        .setAppliedMinValue(searchData.getMinMaxRapPercentaage().getMinValue());

                searchData.getMinMaxRapPercentaage()
                        .setAppliedMaxMalue(searchData.getMinMaxRapPercentaage().getMaxValue());

                break;
            case R.id.rbRap:
                //Total Min and Max Value, Carat Min and Max Value
                searchData.getMinMaxCaratPrice()
                        .setAppliedMaxMalue(searchData.getMinMaxCaratPrice().getMaxValue());

                searchData.getMinMaxCaratPrice()
                        .setAppliedMinValue(searchData.getMinMaxCaratPrice().getMinValue());

                searchData.getMinMaxTotalPrice()
                        .setAppliedMaxMalue(searchData.getMinMaxTotalPrice().getMaxValue());

                searchData.getMinMaxTotalPrice()
                        .setAppliedMinValue(searchData.getMinMaxTotalPrice().getMinValue());
                break;
        }
    }

    /**
     * Loads one MinMaxRange into the seek bar and text fields. Every value is parsed with
     * Float.parseFloat, so a stored value that is not a plain number throws NumberFormatException
     * here.
     */
    private void initSeekbarRange(MinMaxRange minMaxRange) {
        binding.sbPrice.setMinValue(Float.parseFloat(minMaxRange.getMinValue()));
        binding.sbPrice.setMinStartValue(Float.parseFloat(minMaxRange.getAppliedMinValue()));
        binding.sbPrice.setMaxValue(Float.parseFloat(minMaxRange.getMaxValue()));
        binding.sbPrice.setMaxStartValue(Float.parseFloat(minMaxRange.getAppliedMaxMalue()));
        // apply() comes after all four setters, so the bounds and start thumbs take effect
        // together.
        binding.sbPrice.apply();
        binding.etFrom.setText(minMaxRange.getAppliedMinValue());
        binding.etTo.setText(minMaxRange.getAppliedMaxMalue());

        // Registering here replaces the listener set for the previous range, so drags update the
        // range just loaded. Each move reformats both values, shows them in the fields and saves
        // them.
        binding.sbPrice.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            String minRange = Utility.getFormattedNo(minValue);
            String maxRange = Utility.getFormattedNo(maxValue);
            binding.etFrom.setText(minRange);
            binding.etTo.setText(maxRange);
            saveAppliedRange(minRange, maxRange);
        });
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Same detach step as in onItemSelected, for the same reason.
        binding.etFrom.removeTextChangedListener(twFrom);
        binding.etTo.removeTextChangedListener(twTo);
        selectedRange = checkedId;
        resetPreviousTabSelection(checkedId);
        switch (checkedId) {

            case R.id.rbCarat:
                // Carat and total prices accept decimals but no sign.
                binding.etFrom.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.etTo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                searchFragment.getSearchData().setPriceTab(1);
                initSeekbarRange(searchFragment.getSearchData().getMinMaxCaratPrice());
                // Each watcher gets the FILTER_FOR key of the range just loaded, so typed values
                // go to that range in SearchData.
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(),
                        FILTER_FOR.CT_MIN_MAX);
                binding.etFrom.addTextChangedListener(twFrom);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(),
                        FILTER_FOR.CT_MIN_MAX);
                binding.etTo.addTextChangedListener(twTo);
                break;

            case R.id.rbTotal:
                binding.etFrom.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                binding.etTo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
                searchFragment.getSearchData().setPriceTab(2);
                initSeekbarRange(searchFragment.getSearchData().getMinMaxTotalPrice());
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(),
                        FILTER_FOR.TOTAL_MIN_MAX);
                binding.etFrom.addTextChangedListener(twFrom);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(),
                        FILTER_FOR.TOTAL_MIN_MAX);
                binding.etTo.addTextChangedListener(twTo);
                break;

            case R.id.rbRap:
                // The rap percentage fields also accept a sign, so negative values can be typed.
                binding.etFrom.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL |
                        InputType.TYPE_NUMBER_FLAG_SIGNED);
                binding.etTo.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL |
                        InputType.TYPE_NUMBER_FLAG_SIGNED);
                searchFragment.getSearchData().setPriceTab(3);
                initSeekbarRange(searchFragment.getSearchData().getMinMaxRapPercentaage());
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(),
                        FILTER_FOR.RAP_MIN_MAX);
                binding.etFrom.addTextChangedListener(twFrom);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(),
                        FILTER_FOR.RAP_MIN_MAX);
                binding.etTo.addTextChangedListener(twTo);
                break;
        }

    }
}
