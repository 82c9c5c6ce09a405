/*
 * Gives typed access to the views of the fragment_measurement_search layout: one radio group,
 * eleven radio buttons and one frame layout. Each view is held in a final field that the protected
 * constructor sets once. The static inflate overloads build the view tree and its binding in one
 * step, while the bind overloads attach a binding to a tree that was inflated elsewhere. Overloads
 * without a component argument pass DataBindingUtil.getDefaultComponent() to the overload that
 * takes one, so all of them reach the ViewDataBinding helpers with the same layout id.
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

public abstract class FragmentMeasurementSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flMeasurementOption;

  @NonNull
  public final RadioButton rbCrown;

  @NonNull
  public final RadioButton rbCulet;

  @NonNull
  public final RadioButton rbCuletCondition;

  @NonNull
  public final RadioButton rbDepth;

  @NonNull
  public final RadioButton rbDepthHeight;

  @NonNull
  public final RadioButton rbGirdle;

  @NonNull
  public final RadioButton rbLength;

  @NonNull
  public final RadioButton rbPavillion;

  @NonNull
  public final RadioButton rbRatio;

  @NonNull
  public final RadioButton rbTable;

  @NonNull
  public final RadioButton rbWidth;

  @NonNull
  public final RadioGroup rgMeasurementFilter;

  /**
   * The caller passes views it has already looked up in the tree. They arrive in alphabetical
   * order of field name, not in the slot order of the implementing class's id table, so each
   * argument position must match its field.
   */
  protected FragmentMeasurementSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flMeasurementOption, RadioButton rbCrown, RadioButton rbCulet, RadioButton rbCuletCondition, RadioButton rbDepth, RadioButton rbDepthHeight, RadioButton rbGirdle, RadioButton rbLength, RadioButton rbPavillion, RadioButton rbRatio, RadioButton rbTable, RadioButton rbWidth, RadioGroup rgMeasurementFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flMeasurementOption = flMeasurementOption;
    this.rbCrown = rbCrown;
    this.rbCulet = rbCulet;
    this.rbCuletCondition = rbCuletCondition;
    this.rbDepth = rbDepth;
    this.rbDepthHeight = rbDepthHeight;
    this.rbGirdle = rbGirdle;
    this.rbLength = rbLength;
    this.rbPavillion = rbPavillion;
    this.rbRatio = rbRatio;
    this.rbTable = rbTable;
    this.rbWidth = rbWidth;
    this.rgMeasurementFilter = rgMeasurementFilter;
  }

  @NonNull
  public static FragmentMeasurementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses whatever default component DataBindingUtil currently holds, which is null unless one
    // has been set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated tree is added to root, and getRoot() still returns
    // the layout's own top view.
    return ViewDataBinding.<FragmentMeasurementSearchBinding>inflateInternal(inflater, R.layout.fragment_measurement_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasurementSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasurementSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the new tree is not attached and no parent layout params are applied.
    // The caller must add getRoot() to a container itself.
    return ViewDataBinding.<FragmentMeasurementSearchBinding>inflateInternal(inflater, R.layout.fragment_measurement_search, null, false, component);
  }

  public static FragmentMeasurementSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasurementSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Looks up or creates the binding for a tree that was already inflated from this layout, then
    // narrows the result to this type.
    return (FragmentMeasurementSearchBinding)bind(component, view, R.layout.fragment_measurement_search);
  }
}
