/*
 * Gives typed access to the item_drawer layout: a badge FrameLayout, the parent LinearLayout, and
 * two TextViews named tvTxtItem and txtNotiCount. The constructor sets each field once from views
 * a subclass has already located. Instances come from the inflate overloads, which all call
 * inflateInternal with R.layout.item_drawer, or from bind for a view already inflated from that
 * layout.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class ItemDrawerBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout badgeLt;

  @NonNull
  public final LinearLayout parentItemLt;

  @NonNull
  public final TextView tvTxtItem;

  @NonNull
  public final TextView txtNotiCount;

  /**
   * Subclasses pass the views in field order: badgeLt, parentItemLt, tvTxtItem, then txtNotiCount.
   */
  protected ItemDrawerBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout badgeLt, LinearLayout parentItemLt, TextView tvTxtItem, TextView txtNotiCount) {
    super(_bindingComponent, _root, _localFieldCount);
    this.badgeLt = badgeLt;
    this.parentItemLt = parentItemLt;
    this.tvTxtItem = tvTxtItem;
    this.txtNotiCount = txtNotiCount;
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated row is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<ItemDrawerBinding>inflateInternal(inflater, R.layout.item_drawer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses the default component, with no parent and no attach.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemDrawerBinding>inflateInternal(inflater, R.layout.item_drawer, null, false, component);
  }

  public static ItemDrawerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemDrawerBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemDrawerBinding)bind(component, view, R.layout.item_drawer);
  }
}
