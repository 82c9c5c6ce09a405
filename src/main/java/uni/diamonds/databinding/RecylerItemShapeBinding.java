/*
 * Gives typed access to the image view, relative layout and text view of the recyler_item_shape
 * layout. The inflate overloads converge on inflateInternal with that layout id, and the bind
 * overloads wrap a root that is already inflated. The three view references are fixed by the
 * protected constructor.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecylerItemShapeBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivShape;

  @NonNull
  public final RelativeLayout rlShape;

  @NonNull
  public final TextView tvShape;

  /**
   * A subclass supplies the three views in this order, found in the inflated tree; the final
   * fields never change afterwards.
   */
  protected RecylerItemShapeBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivShape, RelativeLayout rlShape, TextView tvShape) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivShape = ivShape;
    this.rlShape = rlShape;
    this.tvShape = tvShape;
  }

  @NonNull
  public static RecylerItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the component set on DataBindingUtil. With attachToRoot false, the parent only shapes
    // the root's layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecylerItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is passed to inflateInternal as given, together with
    // R.layout.recyler_item_shape.
    return ViewDataBinding.<RecylerItemShapeBinding>inflateInternal(inflater, R.layout.recyler_item_shape, root, attachToRoot, component);
  }

  @NonNull
  public static RecylerItemShapeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecylerItemShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecylerItemShapeBinding>inflateInternal(inflater, R.layout.recyler_item_shape, null, false, component);
  }

  /**
   * The view should be the root of recyler_item_shape, because the bind looks up the binding by
   * that layout id.
   */
  public static RecylerItemShapeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecylerItemShapeBinding bind(@NonNull View view, @Nullable Object component) {
    return (RecylerItemShapeBinding)bind(component, view, R.layout.recyler_item_shape);
  }
}
