/*
 * Exposes the price filter inputs as final fields: two edit texts, a radio group, a range seek bar
 * and a spinner. The protected constructor sets them once. The static inflate overloads create the
 * tree and binding together, and the bind overloads wrap an existing tree. Overloads without a
 * component argument pass DataBindingUtil.getDefaultComponent() to those that take one, so each
 * path reaches the ViewDataBinding helpers with the fragment_price_filter layout id.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.crystal.crystalrangeseekbar.widgets.CrystalRangeSeekbar;

import uni.diamonds.R;

public abstract class FragmentPriceFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etFrom;

  @NonNull
  public final EditText etTo;

  @NonNull
  public final RadioGroup rgPriceType;

  /**
   * A third-party range seek bar whose type is fixed in the layout. The cast in an implementing
   * class fails if the layout places a different view type under this id.
   */
  @NonNull
  public final CrystalRangeSeekbar sbPrice;

  @NonNull
  public final Spinner spinPriceFilter;

  /**
   * Views arrive in alphabetical order of field name and are stored unchanged. The superclass
   * keeps the component, root and local field count.
   */
  protected FragmentPriceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etFrom, EditText etTo, RadioGroup rgPriceType, CrystalRangeSeekbar sbPrice, Spinner spinPriceFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etFrom = etFrom;
    this.etTo = etTo;
    this.rgPriceType = rgPriceType;
    this.sbPrice = sbPrice;
    this.spinPriceFilter = spinPriceFilter;
  }

  @NonNull
  public static FragmentPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component currently held by DataBindingUtil.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the tree is added to root before the binding is returned.
    return ViewDataBinding.<FragmentPriceFilterBinding>inflateInternal(inflater, R.layout.fragment_price_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPriceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPriceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false leaves the tree detached, and no parent layout params are applied.
    return ViewDataBinding.<FragmentPriceFilterBinding>inflateInternal(inflater, R.layout.fragment_price_filter, null, false, component);
  }

  public static FragmentPriceFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPriceFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout and narrows the result to this type.
    return (FragmentPriceFilterBinding)bind(component, view, R.layout.fragment_price_filter);
  }
}
