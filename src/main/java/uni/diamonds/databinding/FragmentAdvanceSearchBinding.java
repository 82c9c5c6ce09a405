/*
 * Gives typed access to the advance-search fragment's RadioGroup, four RadioButtons and a
 * FrameLayout, plus inflate and bind entry points for fragment_advance_search. The constructor
 * stores the views its subclass takes from a mapped array. The static methods delegate to
 * ViewDataBinding with that layout id and, when no component is given, DataBindingUtil's default
 * component.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class FragmentAdvanceSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flAdvanceFilterOption;

  @NonNull
  public final RadioButton rbExFacet;

  @NonNull
  public final RadioButton rbHeartArrow;

  @NonNull
  public final RadioButton rbLuster;

  @NonNull
  public final RadioButton rbShades;

  /**
   * A RadioGroup enforces single selection only among RadioButtons that are its direct children.
   * Each button is still exposed as its own field.
   */
  @NonNull
  public final RadioGroup rgAdvanceFilter;

  /**
   * Parameters follow alphabetical field order, not layout order: the subclass passes slot 6 first
   * and slot 1 last.
   */
  protected FragmentAdvanceSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flAdvanceFilterOption, RadioButton rbExFacet, RadioButton rbHeartArrow, RadioButton rbLuster, RadioButton rbShades, RadioGroup rgAdvanceFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flAdvanceFilterOption = flAdvanceFilterOption;
    this.rbExFacet = rbExFacet;
    this.rbHeartArrow = rbHeartArrow;
    this.rbLuster = rbLuster;
    this.rbShades = rbShades;
    this.rgAdvanceFilter = rgAdvanceFilter;
  }

  @NonNull
  public static FragmentAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates through DataBindingUtil and returns the binding created for the
    // layout's root.
    return ViewDataBinding.<FragmentAdvanceSearchBinding>inflateInternal(inflater, R.layout.fragment_advance_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvanceSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns a detached view tree, because the parent is null and attachToRoot is false.
    return ViewDataBinding.<FragmentAdvanceSearchBinding>inflateInternal(inflater, R.layout.fragment_advance_search, null, false, component);
  }

  public static FragmentAdvanceSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvanceSearchBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdvanceSearchBinding)bind(component, view, R.layout.fragment_advance_search);
  }
}
