/*
 * Typed holder for the recycler_item_color layout, exposing a CheckBox, an ImageView, a
 * RelativeLayout and a TextView as final public fields that callers read directly. The inflate
 * overloads inflate that layout through ViewDataBinding.inflateInternal and the bind overloads
 * wrap a view already inflated from it; overloads lacking a component fall back to
 * DataBindingUtil.getDefaultComponent().
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemColorBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbColor;

  @NonNull
  public final ImageView ivColor;

  @NonNull
  public final RelativeLayout rlColor;

  @NonNull
  public final TextView tvColor;

  /**
   * Subclass constructors pass the four views in the parameter order shown, already located by id;
   * the base stores them as given.
   */
  protected RecyclerItemColorBinding(Object _bindingComponent, View _root, int _localFieldCount, CheckBox cbColor, ImageView ivColor, RelativeLayout rlColor, TextView tvColor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbColor = cbColor;
    this.ivColor = ivColor;
    this.rlColor = rlColor;
    this.tvColor = tvColor;
  }

  @NonNull
  public static RecyclerItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot true adds the inflated view to root; false only borrows root's layout params.
    return ViewDataBinding.<RecyclerItemColorBinding>inflateInternal(inflater, R.layout.recycler_item_color, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemColorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemColorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root's layout_ attributes are not resolved against a
    // container.
    return ViewDataBinding.<RecyclerItemColorBinding>inflateInternal(inflater, R.layout.recycler_item_color, null, false, component);
  }

  public static RecyclerItemColorBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemColorBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to a RecyclerItemColorBinding subclass.
    return (RecyclerItemColorBinding)bind(component, view, R.layout.recycler_item_color);
  }
}
