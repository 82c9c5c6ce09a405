/*
 * Holds typed references to the views of the recycler_item_shape_fancies layout and offers static
 * ways to get them, either by inflating that layout or by wrapping a view that is already
 * inflated. Every inflate and bind overload ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with this one layout id. When the caller gives no component,
 * DataBindingUtil's default component is used. The concrete subclass finds the Switch in the view
 * tree and passes it to the constructor.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemShapeFanciesBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found under this id.
   */
  @NonNull
  public final Switch switchShape;

  protected RecyclerItemShapeFanciesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Switch switchShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.switchShape = switchShape;
  }

  @NonNull
  public static RecyclerItemShapeFanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemShapeFanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemShapeFanciesBinding>inflateInternal(inflater, R.layout.recycler_item_shape_fancies, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemShapeFanciesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add the returned root view
    // to a hierarchy itself.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemShapeFanciesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemShapeFanciesBinding>inflateInternal(inflater, R.layout.recycler_item_shape_fancies, null, false, component);
  }

  public static RecyclerItemShapeFanciesBinding bind(@NonNull View view) {
    // Expects the root view of this same layout, because the lookup is keyed on
    // recycler_item_shape_fancies.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemShapeFanciesBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerItemShapeFanciesBinding)bind(component, view, R.layout.recycler_item_shape_fancies);
  }
}
