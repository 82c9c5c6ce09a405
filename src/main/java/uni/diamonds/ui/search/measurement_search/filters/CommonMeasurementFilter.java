/*
 * Shows a min/max range filter made of a range seekbar and two From/To text fields, tied to the
 * SearchData held by the parent SearchFragment. The filter type comes from the fragment arguments.
 * Crown and pavilion show a depth/angle radio group, and the selected button decides which
 * MinMaxRange feeds the seekbar. Any other type reads its range from the MIN_MAX_RANGE argument.
 * Dragging the seekbar writes formatted numbers into both fields, where GenericTextWatchers built
 * with the shared SearchData and a filter type receive each change. Switching measurement clears
 * the other measurement's applied values, records the tab, reloads the seekbar and swaps in a
 * fresh pair of watchers.
 */
package uni.diamonds.ui.search.measurement_search.filters;

import android.os.Bundle;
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
import uni.diamonds.databinding.FragmentDepthFilterBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.utils.GenericTextWatcher;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.constants.FILTER_FOR;

public class CommonMeasurementFilter extends BaseFragment implements AdapterView.OnItemSelectedListener, RadioGroup.OnCheckedChangeListener {
    private FragmentDepthFilterBinding binding;
    private SearchFragment searchFragment;
    /**
     * Argument key for the FILTER_FOR value; it must be present, because onViewCreated
     * dereferences the arguments and switches on the result.
     */
    public static final String FILTER_TYPE = "FILTER_TYPE";
    /**
     * Argument key for the MinMaxRange used by filter types other than crown and pavilion.
     */
    public static final String MIN_MAX_RANGE = "MIN_MAX_RANGE";
    private FILTER_FOR filterFor;

    /**
     * Spinner position that means depth in onItemSelected; any other position is treated as angle.
     */
    private final int DEPTH = 0;
    private final int ANGLE = 1;
    /**
     * Current watcher pair, kept so the next measurement switch can detach them before attaching a
     * new pair.
     */
    private GenericTextWatcher twFrom, twTo;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_depth_filter, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast requires this fragment to be nested directly in a SearchFragment; all filter
        // state is read from and written to its SearchData.
        searchFragment = (SearchFragment) getParentFragment();

        filterFor = (FILTER_FOR) getArguments().getSerializable(FILTER_TYPE);

        if (filterFor == FILTER_FOR.CROWN || filterFor == FILTER_FOR.PAVILLION) {
            binding.rgCrownType.setVisibility(View.VISIBLE);
            // The listener is registered before the button below is checked, so checking it fires
            // onCheckedChanged, which loads the stored tab's range and attaches its watchers.
            binding.rgCrownType.setOnCheckedChangeListener(this);

            // The stored tab is 1 for depth and 2 for angle, so subtracting 1 gives the child
            // index; for example, crown tab 2 checks child 1.
            RadioButton rb = ((RadioButton) binding.rgCrownType.getChildAt((filterFor == FILTER_FOR.CROWN ? searchFragment.getSearchData().getCrownTab() : searchFragment.getSearchData().getPavillionTab()) - 1));
            rb.setChecked(true);
        } else {
            MinMaxRange minMaxRange = getArguments().getParcelable(MIN_MAX_RANGE);
            // These watchers are not stored in twFrom/twTo because this filter type never switches
            // measurement.
            binding.etFrom.addTextChangedListener(new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(), filterFor));
            binding.etTo.addTextChangedListener(new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(), filterFor));
            initSeekbarRange(minMaxRange);
        }
    }

    /**
     * All four values are strings parsed as floats, so each must be a parseable number, or parsing
     * throws. Bounds are set before start positions and committed by apply(); for example, min
     * "0", max "100", applied "20" and "60" place the thumbs at 20 and 60.
     */
    private void initSeekbarRange(MinMaxRange minMaxRange) {
        binding.sbRange.setMinValue(Float.parseFloat(minMaxRange.getMinValue()));
        binding.sbRange.setMinStartValue(Float.parseFloat(minMaxRange.getAppliedMinValue()));
        binding.sbRange.setMaxValue(Float.parseFloat(minMaxRange.getMaxValue()));
        binding.sbRange.setMaxStartValue(Float.parseFloat(minMaxRange.getAppliedMaxMalue()));
        binding.sbRange.apply();
        // Each drag rewrites both fields, which fires whatever text watchers are currently
        // attached to them.
        binding.sbRange.setOnRangeSeekbarChangeListener((minValue, maxValue) -> {
            String min = Utility.getFormattedNo(minValue);
            String max = Utility.getFormattedNo(maxValue);
            binding.etFrom.setText(min);
            binding.etTo.setText(max);
        });
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Detaching first stops the watchers bound to the previous measurement type from receiving
        // later edits and keeps pairs from piling up across switches.
        binding.etFrom.removeTextChangedListener(twFrom);
        binding.etTo.removeTextChangedListener(twTo);

        switch (filterFor) {
            case CROWN:
                resetPreviousTabSelection(filterFor, position);
                // Same 1 = depth, 2 = angle encoding that onViewCreated reads back to pick the
                // initial radio button.
                searchFragment.getSearchData().setCrownTab(position == DEPTH ? 1 : 2);
                SearchData searchData = searchFragment.getSearchData();

                initSeekbarRange(position == DEPTH ? searchData.getMinMaxCrownDepth() : searchData.getMinMaxCrownAngle());

                // Each watcher's filter type must match the range just loaded: CROWN_DEPTH with
                // the crown depth range, CROWN_ANGLE with the crown angle range.
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(), position == DEPTH ? FILTER_FOR.CROWN_DEPTH : FILTER_FOR.CROWN_ANGLE);
                binding.etFrom.addTextChangedListener(twFrom);

                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(), position == DEPTH ? FILTER_FOR.CROWN_DEPTH : FILTER_FOR.CROWN_ANGLE);
                binding.etTo.addTextChangedListener(twTo);
                break;
            case PAVILLION:
                resetPreviousTabSelection(filterFor, position);
                searchFragment.getSearchData().setPavillionTab(position == DEPTH ? 1 : 2);
                searchData = searchFragment.getSearchData();

                initSeekbarRange(position == DEPTH ? searchData.getMinMaxPavillionDepth() : searchData.getMinMaxPavillionAngle());

                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(), position == DEPTH ? FILTER_FOR.PAV_DEPTH : FILTER_FOR.PAV_ANGLE);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(), position == DEPTH ? FILTER_FOR.PAV_DEPTH : FILTER_FOR.PAV_ANGLE);
                binding.etFrom.addTextChangedListener(twFrom);
                binding.etTo.addTextChangedListener(twTo);
                break;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Clears the applied min and max of the measurement not being selected within the same crown
     * or pavilion group, so at most one of depth or angle keeps an applied range. For example,
     * crown with checkId rbAngle nulls the crown depth values, and any other id nulls the crown
     * angle values. Other filter types are left unchanged.
     */
    private void resetPreviousTabSelection(FILTER_FOR filterFor, int checkId) {
        SearchData searchData = searchFragment.getSearchData();
        if (filterFor == FILTER_FOR.CROWN) {
            if (checkId == R.id.rbAngle) {
                searchData.getMinMaxCrownDepth().setAppliedMinValue(null);
                searchData.getMinMaxCrownDepth().setAppliedMaxMalue(null);
            } else {
                searchData.getMinMaxCrownAngle().setAppliedMinValue(null);
                searchData.getMinMaxCrownAngle().setAppliedMaxMalue(null);
            }
        } else if (filterFor == FILTER_FOR.PAVILLION) {
            if (checkId == R.id.rbAngle) {
                searchData.getMinMaxPavillionDepth().setAppliedMinValue(null);
                searchData.getMinMaxPavillionDepth().setAppliedMaxMalue(null);
            } else {
                searchData.getMinMaxPavillionAngle().setAppliedMinValue(null);
                searchData.getMinMaxPavillionAngle().setAppliedMaxMalue(null);
            }
        }
    }


    /**
     * Runs on user taps and once from onViewCreated's initial check; rbDepthPer selects depth, and
     * any other id selects angle.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        binding.etFrom.removeTextChangedListener(twFrom);
        binding.etTo.removeTextChangedListener(twTo);

        switch (filterFor) {
            case CROWN:
                // The reset runs before the selected range is loaded, so the range shown next is
                // the one left intact.
                resetPreviousTabSelection(filterFor, checkedId);
                searchFragment.getSearchData().setCrownTab(checkedId == R.id.rbDepthPer ? 1 : 2);
                SearchData searchData = searchFragment.getSearchData();

                initSeekbarRange(checkedId == R.id.rbDepthPer ? searchData.getMinMaxCrownDepth() : searchData.getMinMaxCrownAngle());

                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(), checkedId == R.id.rbDepthPer ? FILTER_FOR.CROWN_DEPTH : FILTER_FOR.CROWN_ANGLE);
                binding.etFrom.addTextChangedListener(twFrom);

                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(), checkedId == R.id.rbDepthPer ? FILTER_FOR.CROWN_DEPTH : FILTER_FOR.CROWN_ANGLE);
                binding.etTo.addTextChangedListener(twTo);
                break;
            case PAVILLION:
                resetPreviousTabSelection(filterFor, checkedId);
                searchFragment.getSearchData().setPavillionTab(checkedId == R.id.rbDepthPer ? 1 : 2);
                searchData = searchFragment.getSearchData();

                initSeekbarRange(checkedId == R.id.rbDepthPer ? searchData.getMinMaxPavillionDepth() : searchData.getMinMaxPavillionAngle());

                // Both pavilion watchers are built before either is attached, and they are tagged
                // PAV_DEPTH or PAV_ANGLE to match the range loaded above.
                twFrom = new GenericTextWatcher(binding.etFrom, searchFragment.getSearchData(), checkedId == R.id.rbDepthPer ? FILTER_FOR.PAV_DEPTH : FILTER_FOR.PAV_ANGLE);
                twTo = new GenericTextWatcher(binding.etTo, searchFragment.getSearchData(), checkedId == R.id.rbDepthPer ? FILTER_FOR.PAV_DEPTH : FILTER_FOR.PAV_ANGLE);
                binding.etFrom.addTextChangedListener(twFrom);
                binding.etTo.addTextChangedListener(twTo);
                break;
        }

    }
}
