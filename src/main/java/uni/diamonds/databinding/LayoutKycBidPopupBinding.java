/*
 * Exposes five views of R.layout.layout_kyc_bid_popup as final typed fields and supplies static
 * factories that either inflate that layout or wrap an already inflated view. Every inflate
 * overload ends in ViewDataBinding.inflateInternal with this layout id, and every bind overload
 * ends in ViewDataBinding.bind, so the concrete subclass is what fills the fields. Callers then
 * read the views directly from the returned binding.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class LayoutKycBidPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnKYC;

  @NonNull
  public final Button btnKycDismiss;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView tvKYCHeader;

  @NonNull
  public final TextView tvKycDesc;

  /**
   * Stores the five views handed over by the subclass. The parameters come in alphabetical field
   * order, not in the order the layout's id table uses, so the subclass must pass each view in the
   * slot that matches its field name.
   */
  protected LayoutKycBidPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnKYC, Button btnKycDismiss, ImageView logoImage, TextView tvKYCHeader, TextView tvKycDesc) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnKYC = btnKYC;
    this.btnKycDismiss = btnKycDismiss;
    this.logoImage = logoImage;
    this.tvKYCHeader = tvKYCHeader;
    this.tvKycDesc = tvKycDesc;
  }

  @NonNull
  public static LayoutKycBidPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the app-wide default component from DataBindingUtil. A non-null root also provides
    // layout parameters for the inflated top view, and attachToRoot decides whether that view is
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycBidPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutKycBidPopupBinding>inflateInternal(inflater, R.layout.layout_kyc_bid_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutKycBidPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutKycBidPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutKycBidPopupBinding>inflateInternal(inflater, R.layout.layout_kyc_bid_popup, null, false, component);
  }

  public static LayoutKycBidPopupBinding bind(@NonNull View view) {
    // Wraps a view tree that was already inflated from layout_kyc_bid_popup, using the default
    // component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutKycBidPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from this layout id, so that the library
    // returns this binding type.
    return (LayoutKycBidPopupBinding)bind(component, view, R.layout.layout_kyc_bid_popup);
  }
}
