/*
 * Typed holder for the recycler_item_certificate layout, exposing its RelativeLayout and TextView
 * as final public fields. Every inflate overload ends in ViewDataBinding.inflateInternal with that
 * layout id, and each bind overload wraps a view that is already inflated; overloads without a
 * component argument use DataBindingUtil.getDefaultComponent().
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemCertificateBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final TextView tvColor;

  /**
   * Only subclasses call this, passing views already found by id; _localFieldCount is how many
   * observable fields the base class watches.
   */
  protected RecyclerItemCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlColor, TextView tvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlColor = rlColor;
    this.tvColor = tvColor;
  }

  @NonNull
  public static RecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false the result is not added to root, though root still supplies
    // layout params.
    return ViewDataBinding.<RecyclerItemCertificateBinding>inflateInternal(inflater, R.layout.recycler_item_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent leaves the root view's layout_ attributes unresolved against any container.
    return ViewDataBinding.<RecyclerItemCertificateBinding>inflateInternal(inflater, R.layout.recycler_item_certificate, null, false, component);
  }

  public static RecyclerItemCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the layout id maps to this binding type.
    return (RecyclerItemCertificateBinding)bind(component, view, R.layout.recycler_item_certificate);
  }
}
