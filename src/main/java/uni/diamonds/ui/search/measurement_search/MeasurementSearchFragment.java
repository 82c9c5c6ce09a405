/*
 * Shows a radio-group menu of diamond measurement filters inside a parent SearchFragment and swaps
 * the matching filter screen into the flMeasurementOption frame whenever the checked button
 * changes. Each change first redraws a dot on every button whose filter currently differs from its
 * default, reading the SearchData that the parent holds. Most buttons open a
 * CommonMeasurementFilter given a min/max range object and a FILTER_FOR type, while the two culet
 * buttons open their own fragments. The parent reference is set in onViewCreated before the
 * listener is attached, and Length is then checked so that the first filter screen appears.
 */
package uni.diamonds.ui.search.measurement_search;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.search_data.KeyValueItem;
import uni.diamonds.data.remote.model.search_data.SearchData;
import uni.diamonds.databinding.FragmentMeasurementSearchBinding;
import uni.diamonds.ui.base.BaseFragment;
import uni.diamonds.ui.search.SearchFragment;
import uni.diamonds.ui.search.measurement_search.filters.CommonMeasurementFilter;
import uni.diamonds.ui.search.measurement_search.filters.CuletConditionFilterFragment;
import uni.diamonds.ui.search.measurement_search.filters.CuletFilterFragment;
import uni.diamonds.utils.constants.FILTER_FOR;

/**
 * Listens to its own radio group, so onCheckedChanged is the only path by which filter screens get
 * launched.
 */
public class MeasurementSearchFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener {


    /**
     * Assigned in onCreateView; every view access below goes through it, so none may run before
     * inflation.
     */
    private FragmentMeasurementSearchBinding binding;
    /**
     * Assigned in onViewCreated; the switch cases read it without a check and so rely on that
     * having run, while highlightSelectedFilters returns early when it is null.
     */
    private SearchFragment searchFragment;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_measurement_search, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cast throws ClassCastException if this fragment is nested under any other fragment
        // type, and it yields null if there is no parent fragment.
        searchFragment = (SearchFragment) getParentFragment();
        setupListeners();
    }

    private void setupListeners() {
        // The listener is attached before Length is checked so that this check reaches
        // onCheckedChanged and loads the initial screen; if Length were already checked,
        // setChecked(true) would not fire the listener.
        binding.rgMeasurementFilter.setOnCheckedChangeListener(this);
        binding.rbLength.setChecked(true);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Runs on every selection, including the programmatic one made in setupListeners.
        launchFragmentForAdvanceSearch(checkedId);
    }

    /**
     * Builds the fragment for the checked button id, refreshes the dots first, then replaces
     * whatever filter fragment currently sits in flMeasurementOption.
     */
    private void launchFragmentForAdvanceSearch(int id) {
        Fragment fragment = null;
        // A fresh Bundle is made on each call, so arguments never carry over from an earlier
        // selection.
        Bundle fragmentBundle = new Bundle();
        // Dots are refreshed before the new screen opens, so they reflect values applied on the
        // screen being left.
        highlightSelectedFilters();
        switch (id) {
            // The culet screens get no arguments, unlike the range screens below.
            case R.id.rbCulet:
                fragment = new CuletFilterFragment();
                break;
            case R.id.rbCuletCondition:
                fragment = new CuletConditionFilterFragment();
                break;
            case R.id.rbCrown:
                fragment = new CommonMeasurementFilter();
                // Every range case passes the same two keys and differs only in which SearchData
                // range object and which FILTER_FOR constant it supplies; a new range case must
                // set both.
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxCrownDepth());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.CROWN);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbPavillion:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxPavillionDepth());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.PAVILLION);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbDepth:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxDepthPercentage());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.DEPTH);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbDepthHeight:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxDepthHeight());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.DEPTH_HEIGHT);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbGirdle:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxGirdle());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.GIRDLE);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbTable:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxTablePercentage());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.TABLE);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbLength:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxLength());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.LENGTH);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbWidth:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxWidth());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.WIDTH);
                fragment.setArguments(fragmentBundle);
                break;
            case R.id.rbRatio:
                fragment = new CommonMeasurementFilter();
                fragmentBundle.putParcelable("MIN_MAX_RANGE", searchFragment.getSearchData().getMinMaxRatio());
                fragmentBundle.putSerializable("FILTER_TYPE", FILTER_FOR.RATIO);
                fragment.setArguments(fragmentBundle);
                break;
        }
        // An id matching no case, such as the -1 that RadioGroup reports when the check is
        // cleared, leaves fragment null, so the current screen stays.
        if (fragment != null) {
            FragmentTransaction fragmentTransaction = getFragmentManager().beginTransaction();
            // replace removes the fragment already in the container, so only one filter screen is
            // shown at a time.
            fragmentTransaction.replace(R.id.flMeasurementOption, fragment);
            // Unlike commit, this does not throw when the state has already been saved, but the
            // change can be lost if the state is later restored.
            fragmentTransaction.commitAllowingStateLoss();
        }
    }

    /**
     * Marks each button with a right-hand dot when its filter is in use: list filters count as in
     * use when any item is checked, and range filters count when an applied bound differs from the
     * default bound.
     */
    private void highlightSelectedFilters() {
        // Guards the case where the parent has not yet been looked up, leaving all icons
        // unchanged.
        if (searchFragment == null)
            return;
        Drawable dotDrawable = ContextCompat.getDrawable(mActivity, R.drawable.dot);
        SearchData searchData = searchFragment.getSearchData();
        // Each button is cleared before it is tested, so a dot from an earlier call disappears
        // once its filter is reset.
        binding.rbCulet.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // One checked culet size is enough for the dot, so the loop stops at the first; an empty
        // list leaves the button clear.
        for (KeyValueItem culetSize : searchData.getCuletSize()) {
            if (culetSize.isChecked()) {
                binding.rbCulet.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
                break;
            }
        }

        binding.rbCuletCondition.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        for (KeyValueItem culetCondition : searchData.getCuletCondition()) {
            if (culetCondition.isChecked()) {
                binding.rbCuletCondition.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
                break;
            }
        }

        binding.rbDepth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        // Strings are compared without regard to case. For example, with min "50" and max "80",
        // applied min "50" and applied max "70" give a mismatch on the max, so Depth gets a dot;
        // only "50"/"80" leaves it clear.
        if (!searchData.getMinMaxDepthPercentage().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxDepthPercentage().getMinValue()) || !searchData.getMinMaxDepthPercentage().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxDepthPercentage().getMaxValue())) {
            binding.rbDepth.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
        binding.rbTable.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxTablePercentage().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxTablePercentage().getMinValue()) || !searchData.getMinMaxTablePercentage().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxTablePercentage().getMaxValue())) {
            binding.rbTable.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
        binding.rbLength.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxLength().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxLength().getMinValue()) || !searchData.getMinMaxLength().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxLength().getMaxValue())) {
            binding.rbLength.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
        binding.rbWidth.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxWidth().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxWidth().getMinValue()) || !searchData.getMinMaxWidth().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxWidth().getMaxValue())) {
            binding.rbWidth.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
        binding.rbRatio.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxRatio().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxRatio().getMinValue()) || !searchData.getMinMaxRatio().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxRatio().getMaxValue())) {
            binding.rbRatio.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
        binding.rbGirdle.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxGirdle().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxGirdle().getMinValue()) || !searchData.getMinMaxGirdle().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxGirdle().getMaxValue())) {
            binding.rbGirdle.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
        // Crown and Pavillion are handled separately because each button stands for two ranges,
        // depth and angle.
        highlightCrownFilter(searchData, dotDrawable);
        highlightPavillionFilter(searchData, dotDrawable);
    }

    /**
     * Gives Pavillion a dot when either the pavilion depth or the pavilion angle range differs
     * from its defaults; depth is tested first and returns as soon as it differs.
     */
    private void highlightPavillionFilter(SearchData searchData, Drawable dotDrawable) {
        binding.rbPavillion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxPavillionDepth().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxPavillionDepth().getMinValue()) || !searchData.getMinMaxPavillionDepth().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxPavillionDepth().getMaxValue())) {
            binding.rbPavillion.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
            return;
        } else {
            binding.rbPavillion.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Reached only when depth matches its defaults. For example, depth is unchanged but angle
        // is applied as "40"–"42" against "38"–"45", so the dot comes from the angle alone.
        if (!searchData.getMinMaxPavillionAngle().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxPavillionAngle().getMinValue()) || !searchData.getMinMaxPavillionAngle().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxPavillionAngle().getMaxValue())) {
            binding.rbPavillion.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
    }

    /**
     * Mirrors the Pavillion logic for the crown depth and crown angle ranges.
     */
    private void highlightCrownFilter(SearchData searchData, Drawable dotDrawable) {
        binding.rbCrown.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        if (!searchData.getMinMaxCrownDepth().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxCrownDepth().getMinValue()) || !searchData.getMinMaxCrownDepth().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxCrownDepth().getMaxValue())) {
            binding.rbCrown.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
            return;
        } else {
            binding.rbCrown.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
        }
        // Reached only when crown depth is at its defaults, so a changed crown angle is enough on
        // its own to show the dot.
        if (!searchData.getMinMaxCrownAngle().getAppliedMinValue().equalsIgnoreCase(searchData.getMinMaxCrownAngle().getMinValue()) || !searchData.getMinMaxCrownAngle().getAppliedMaxMalue().equalsIgnoreCase(searchData.getMinMaxCrownAngle().getMaxValue())) {
            binding.rbCrown.setCompoundDrawablesWithIntrinsicBounds(null, null, dotDrawable, null);
        }
    }
}
