/*
 * Gives typed access to the two views of the origin-certificate row, an ImageView and a
 * SwitchCompat, and inflates that layout or attaches to an already inflated copy of it. Every
 * inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.recycler_item_origin_certificate. Both bind overloads end in the inherited
 * ViewDataBinding.bind for the same layout. The data-binding runtime picks the concrete subclass
 * and hands the found views to the protected constructor.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemOriginCertificateBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivOriginCert;

  @NonNull
  public final SwitchCompat swOriginCert;

  /**
   * Only subclasses call this, passing views already found in the inflated tree; the third
   * argument is the number of observable fields the subclass tracks.
   */
  protected RecyclerItemOriginCertificateBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivOriginCert, SwitchCompat swOriginCert) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivOriginCert = ivOriginCert;
    this.swOriginCert = swOriginCert;
  }

  @NonNull
  public static RecyclerItemOriginCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component so callers need not pass one; whether the row
    // is added to root depends on attachToRoot.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemOriginCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemOriginCertificateBinding>inflateInternal(inflater, R.layout.recycler_item_origin_certificate, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemOriginCertificateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemOriginCertificateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with a null parent and attachToRoot false, so no parent layout parameters are
    // applied and the row is left detached.
    return ViewDataBinding.<RecyclerItemOriginCertificateBinding>inflateInternal(inflater, R.layout.recycler_item_origin_certificate, null, false, component);
  }

  public static RecyclerItemOriginCertificateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemOriginCertificateBinding bind(@NonNull View view, @Nullable Object component) {
    // With three arguments this resolves to the inherited static ViewDataBinding.bind(Object,
    // View, int), not to the overloads above; that returns a ViewDataBinding, hence the cast.
    return (RecyclerItemOriginCertificateBinding)bind(component, view, R.layout.recycler_item_origin_certificate);
  }
}
