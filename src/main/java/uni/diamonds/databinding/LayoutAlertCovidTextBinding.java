/*
 * Gives typed access to the three id'd views of R.layout.layout_alert_covid_text and provides the
 * factory methods that create it. Every inflate overload ends in ViewDataBinding.inflateInternal
 * with that layout id, and every bind overload ends in ViewDataBinding.bind with the same id. The
 * overloads without a component argument fill in DataBindingUtil.getDefaultComponent(). The view
 * fields are assigned once, in the constructor, which a concrete subclass calls after locating the
 * views.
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

public abstract class LayoutAlertCovidTextBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivCovid;

  @NonNull
  public final TextView tvMessageText;

  /**
   * _localFieldCount is the number of observable fields the subclass watches; the subclass in this
   * package passes 0. The two ImageView parameters are interchangeable to the compiler, so
   * swapping them would compile but cross the fields.
   */
  protected LayoutAlertCovidTextBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivClose, ImageView ivCovid, TextView tvMessageText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivClose = ivClose;
    this.ivCovid = ivCovid;
    this.tvMessageText = tvMessageText;
  }

  @NonNull
  public static LayoutAlertCovidTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertCovidTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated layout is added to root; when it is false, root only
    // supplies layout parameters.
    return ViewDataBinding.<LayoutAlertCovidTextBinding>inflateInternal(inflater, R.layout.layout_alert_covid_text, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutAlertCovidTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutAlertCovidTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the caller must add the returned root
    // view to a hierarchy itself.
    return ViewDataBinding.<LayoutAlertCovidTextBinding>inflateInternal(inflater, R.layout.layout_alert_covid_text, null, false, component);
  }

  public static LayoutAlertCovidTextBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutAlertCovidTextBinding bind(@NonNull View view, @Nullable Object component) {
    // The component goes first because ViewDataBinding.bind takes it ahead of the view; the result
    // is cast to this layout's binding type.
    return (LayoutAlertCovidTextBinding)bind(component, view, R.layout.layout_alert_covid_text);
  }
}
