/*
 * Gives typed access to the nine id'd views of R.layout.layout_alert_ndp: two buttons, three
 * images and four text views. It also provides the factory methods that create the binding. All
 * inflate overloads end in ViewDataBinding.inflateInternal with that layout id, and both bind
 * overloads end in ViewDataBinding.bind with it. Overloads without a component use
 * DataBindingUtil.getDefaultComponent(). Subclasses locate the views and pass them into the
 * constructor, which assigns each final field once.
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

public abstract class LayoutAlertNdpBinding extends ViewDataBinding {
  @NonNull
  public final Button btnFancy;

  @NonNull
  public final Button btnRound;

  @NonNull
  public final ImageView imgNdp;

  @NonNull
  public final ImageView imgUni;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDownloadLabel;

  @NonNull
  public final TextView tvHeading1;

  @NonNull
  public final TextView tvHeading2;

  @NonNull
  public final TextView tvHyperLink;

  /**
   * Parameters are ordered alphabetically by field name, not by position in the layout. Views of
   * the same type are interchangeable to the compiler: swapping two of the four TextViews would
   * compile but put the wrong view in each field.
   */
  protected LayoutAlertNdpBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnFancy, Button btnRound, ImageView imgNdp, ImageView imgUni, ImageView ivClose, TextView tvDownloadLabel, TextView tvHeading1, TextView tvHeading2, TextView tvHyperLink) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnFancy = btnFancy;
    this.btnRound = btnRound;
    this.imgNdp = imgNdp;
    this.imgUni = imgUni;
    this.ivClose = ivClose;
    this.tvDownloadLabel = tvDownloadLabel;
    this.tvHeading1 = tvHeading1;
    this.tvHeading2 = tvHeading2;
    this.tvHyperLink = tvHyperLink;
  }

  @NonNull
  public static LayoutAlertNdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertNdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller adds the view
    // itself.
    return ViewDataBinding.<LayoutAlertNdpBinding>inflateInternal(inflater, R.layout.layout_alert_ndp, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertNdpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertNdpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent at all, so the layout root's own layout parameters are not resolved
    // against a container.
    return ViewDataBinding.<LayoutAlertNdpBinding>inflateInternal(inflater, R.layout.layout_alert_ndp, null, false, component);
  }

  public static LayoutAlertNdpBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertNdpBinding bind(@NonNull View view, @Nullable Object component) {
    // Casts the binding that ViewDataBinding.bind returns for this layout id to this type.
    return (LayoutAlertNdpBinding)bind(component, view, R.layout.layout_alert_ndp);
  }
}
