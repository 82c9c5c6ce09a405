/*
 * Declares the typed views of the carat filter fragment layout, including buttons, text fields,
 * RecyclerViews, a CrystalRangeSeekbar and a SwitchCompat. The concrete subclass passes the views
 * to the protected constructor once. The static inflate and bind overloads create or attach a
 * binding for R.layout.fragment_carat_filter. The overloads without a component use
 * DataBindingUtil's default.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import uni.diamonds.R;

/**
 * The fields are final and set only in the constructor, so a binding's views stay fixed. Inflating
 * the layout again yields a new binding.
 */
public abstract class FragmentCaratFilterBinding extends ViewDataBinding {
  @NonNull
  public final Button btnAddCaratRange;

  @NonNull
  public final Button btnMinusPairTolerance;

  @NonNull
  public final Button btnPlusPairTolerance;

  @NonNull
  public final EditText etCaratRangeFrom;

  @NonNull
  public final EditText etCaratRangeTo;

  @NonNull
  public final EditText etPairDiff;

  @NonNull
  public final LinearLayout llCaratAdvane;

  @NonNull
  public final LinearLayout llPairTolerance;

  @NonNull
  public final RadioGroup rgCaratType;

  @NonNull
  public final RecyclerView rvAdvancedCarent;

  @NonNull
  public final RecyclerView rvCarat;

  /**
   * This range slider class comes from the crystalrangeseekbar library, and the layout must use
   * this class or the subclass's cast fails.
   */
  @NonNull
  public final CrystalRangeSeekbar sbPrice;

  @NonNull
  public final SwitchCompat swPairDiff;

  /**
   * The subclass passes its array slots by position, so this parameter order and the subclass's
   * super call must change together.
   */
  protected FragmentCaratFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnAddCaratRange, Button btnMinusPairTolerance, Button btnPlusPairTolerance, EditText etCaratRangeFrom, EditText etCaratRangeTo, EditText etPairDiff, LinearLayout llCaratAdvane, LinearLayout llPairTolerance, RadioGroup rgCaratType, RecyclerView rvAdvancedCarent, RecyclerView rvCarat, CrystalRangeSeekbar sbPrice, SwitchCompat swPairDiff) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnAddCaratRange = btnAddCaratRange;
    this.btnMinusPairTolerance = btnMinusPairTolerance;
    this.btnPlusPairTolerance = btnPlusPairTolerance;
    this.etCaratRangeFrom = etCaratRangeFrom;
    this.etCaratRangeTo = etCaratRangeTo;
    this.etPairDiff = etPairDiff;
    this.llCaratAdvane = llCaratAdvane;
    this.llPairTolerance = llPairTolerance;
    this.rgCaratType = rgCaratType;
    this.rvAdvancedCarent = rvAdvancedCarent;
    this.rvCarat = rvCarat;
    this.sbPrice = sbPrice;
    this.swPairDiff = swPairDiff;
  }

  @NonNull
  public static FragmentCaratFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaratFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets inflateInternal's result be returned as
    // FragmentCaratFilterBinding without a written cast.
    return ViewDataBinding.<FragmentCaratFilterBinding>inflateInternal(inflater, R.layout.fragment_carat_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCaratFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCaratFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the layout is inflated detached, without parent layout params.
    return ViewDataBinding.<FragmentCaratFilterBinding>inflateInternal(inflater, R.layout.fragment_carat_filter, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_carat_filter.
   */
  public static FragmentCaratFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCaratFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCaratFilterBinding)bind(component, view, R.layout.fragment_carat_filter);
  }
}
