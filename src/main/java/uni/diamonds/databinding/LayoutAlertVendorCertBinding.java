/*
 * Gives typed access to the close icon, image and label of R.layout.layout_alert_vendor_cert, and
 * provides the factory methods that build it. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with that layout id, and every bind overload ends in
 * ViewDataBinding.bind with the same id. The overloads that take no component pass
 * DataBindingUtil.getDefaultComponent(). A concrete subclass locates the views and passes them to
 * the constructor, which assigns each final field once.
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

public abstract class LayoutAlertVendorCertBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final TextView tvDownloadLabel;

  /**
   * The two ImageView parameters share a type, so passing them in the wrong order compiles but
   * swaps ivClose and ivImage.
   */
  protected LayoutAlertVendorCertBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivImage, TextView tvDownloadLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivImage = ivImage;
    this.tvDownloadLabel = tvDownloadLabel;
  }

  @NonNull
  public static LayoutAlertVendorCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertVendorCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // If attachToRoot is true, the new layout is added to root; otherwise root only provides
    // layout parameters.
    return ViewDataBinding.<LayoutAlertVendorCertBinding>inflateInternal(inflater, R.layout.layout_alert_vendor_cert, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertVendorCertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertVendorCertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and attachToRoot false; the caller places the returned root view.
    return ViewDataBinding.<LayoutAlertVendorCertBinding>inflateInternal(inflater, R.layout.layout_alert_vendor_cert, null, false, component);
  }

  public static LayoutAlertVendorCertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertVendorCertBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id; component goes first
    // as that method expects.
    return (LayoutAlertVendorCertBinding)bind(component, view, R.layout.layout_alert_vendor_cert);
  }
}
