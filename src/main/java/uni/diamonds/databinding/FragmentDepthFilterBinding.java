/*
 * Exposes the four input views of the fragment_depth_filter layout as typed fields: two text
 * fields, a radio group and a range seek bar. It also gives static ways to get a binding for that
 * layout. Each inflate overload inflates the layout by its resource id through
 * ViewDataBinding.inflateInternal. Each bind overload wraps a view that is already inflated. The
 * overloads without a component argument pass DataBindingUtil.getDefaultComponent() on to the
 * overload that takes one. The protected constructor only stores the views handed to it, so the
 * caller must already have found them in the inflated layout.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import uni.diamonds.R;

public abstract class FragmentDepthFilterBinding extends ViewDataBinding {
  /**
   * Set once by the constructor and never reassigned; marked non-null so callers read these four
   * views without checks.
   */
  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final RadioGroup rgCrownType;

  @NonNull
  public final CrystalRangeSeekbar sbRange;

  protected FragmentDepthFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFrom, EditText etTo, RadioGroup rgCrownType, CrystalRangeSeekbar sbRange) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.rgCrownType = rgCrownType;
    this.sbRange = sbRange;
  }

  @NonNull
  public static FragmentDepthFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepthFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentDepthFilterBinding>inflateInternal(inflater, R.layout.fragment_depth_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentDepthFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentDepthFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the inflated root is added to no container, so
    // the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentDepthFilterBinding>inflateInternal(inflater, R.layout.fragment_depth_filter, null, false, component);
  }

  public static FragmentDepthFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentDepthFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_depth_filter layout; the binding found for
    // it is cast to this type.
    return (FragmentDepthFilterBinding)bind(component, view, R.layout.fragment_depth_filter);
  }
}
