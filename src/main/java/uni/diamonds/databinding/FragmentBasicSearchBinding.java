/*
 * Gives typed access to the basic-search fragment's views, namely a RadioGroup, thirteen
 * RadioButtons and a FrameLayout, and provides inflate and bind entry points for
 * fragment_basic_search. The constructor stores the views a subclass supplies. The static methods
 * pass that layout id to ViewDataBinding, filling in DataBindingUtil's default component when the
 * caller gives none.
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

public abstract class FragmentBasicSearchBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout flFilterOption;

  @NonNull
  public final RadioButton rbCarat;

  @NonNull
  public final RadioButton rbCatalog;

  @NonNull
  public final RadioButton rbCertLab;

  @NonNull
  public final RadioButton rbClarity;

  @NonNull
  public final RadioButton rbColor;

  @NonNull
  public final RadioButton rbCompCert;

  @NonNull
  public final RadioButton rbFinishing;

  @NonNull
  public final RadioButton rbFluorescence;

  @NonNull
  public final RadioButton rbOrigin;

  @NonNull
  public final RadioButton rbPairID;

  @NonNull
  public final RadioButton rbPrice;

  @NonNull
  public final RadioButton rbRegion;

  @NonNull
  public final RadioButton rbShape;

  /**
   * The RadioGroup enforces single checking only among RadioButtons that are its direct children;
   * each button is still exposed as its own field.
   */
  @NonNull
  public final RadioGroup rgBaseFilters;

  /**
   * Takes fifteen view parameters in alphabetical field order. All thirteen buttons share one
   * type, so a subclass passing them in the wrong order would swap views with no cast error.
   */
  protected FragmentBasicSearchBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flFilterOption, RadioButton rbCarat, RadioButton rbCatalog, RadioButton rbCertLab, RadioButton rbClarity, RadioButton rbColor, RadioButton rbCompCert, RadioButton rbFinishing, RadioButton rbFluorescence, RadioButton rbOrigin, RadioButton rbPairID, RadioButton rbPrice, RadioButton rbRegion, RadioButton rbShape, RadioGroup rgBaseFilters) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flFilterOption = flFilterOption;
    this.rbCarat = rbCarat;
    this.rbCatalog = rbCatalog;
    this.rbCertLab = rbCertLab;
    this.rbClarity = rbClarity;
    this.rbColor = rbColor;
    this.rbCompCert = rbCompCert;
    this.rbFinishing = rbFinishing;
    this.rbFluorescence = rbFluorescence;
    this.rbOrigin = rbOrigin;
    this.rbPairID = rbPairID;
    this.rbPrice = rbPrice;
    this.rbRegion = rbRegion;
    this.rbShape = rbShape;
    this.rgBaseFilters = rgBaseFilters;
  }

  @NonNull
  public static FragmentBasicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the root joins the given parent; with false the parent, if there is
    // one, only provides layout params.
    return ViewDataBinding.<FragmentBasicSearchBinding>inflateInternal(inflater, R.layout.fragment_basic_search, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentBasicSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentBasicSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // There is no parent, so the layout_ attributes on the root are not applied.
    return ViewDataBinding.<FragmentBasicSearchBinding>inflateInternal(inflater, R.layout.fragment_basic_search, null, false, component);
  }

  public static FragmentBasicSearchBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentBasicSearchBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the static ViewDataBinding helper keyed by layout id; the cast assumes the view was
    // inflated from fragment_basic_search.
    return (FragmentBasicSearchBinding)bind(component, view, R.layout.fragment_basic_search);
  }
}
