/*
 * Exposes the close ImageView and the header TextView of R.layout.layout_page_not_found as final
 * fields and offers static inflate and bind factories. Each inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and each bind overload ends in
 * ViewDataBinding.bind. Either way, callers receive the concrete subclass.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class LayoutPageNotFoundBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvheaderText;

  /**
   * Assigns the two views once, and the subclass must supply them in this order.
   */
  protected LayoutPageNotFoundBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, TextView tvheaderText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.tvheaderText = tvheaderText;
  }

  @NonNull
  public static LayoutPageNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil. A non-null root also provides layout
    // parameters for the inflated top view.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutPageNotFoundBinding>inflateInternal(inflater, R.layout.layout_page_not_found, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutPageNotFoundBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutPageNotFoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutPageNotFoundBinding>inflateInternal(inflater, R.layout.layout_page_not_found, null, false, component);
  }

  public static LayoutPageNotFoundBinding bind(@NonNull View view) {
    // Wraps a view tree already inflated from layout_page_not_found.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutPageNotFoundBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view belongs to this layout.
    return (LayoutPageNotFoundBinding)bind(component, view, R.layout.layout_page_not_found);
  }
}
