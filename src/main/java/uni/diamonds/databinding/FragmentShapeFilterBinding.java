/*
 * Holds the two shape filter lists as typed fields and supplies static factory methods for
 * R.layout.fragment_shape_filter. The inflate overloads all end in inflateInternal and differ only
 * in parent, attach flag and component. The bind overloads wrap a view that already holds this
 * layout, and the overloads without a component use DataBindingUtil's default one.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;

public abstract class FragmentShapeFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvShape;

  @NonNull
  public final RecyclerView rvShapeFancy;

  /**
   * A concrete subclass supplies both lists already cast; they are stored once and never
   * reassigned.
   */
  protected FragmentShapeFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvShape, RecyclerView rvShapeFancy) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvShape = rvShape;
    this.rvShapeFancy = rvShapeFancy;
  }

  @NonNull
  public static FragmentShapeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShapeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated layout is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.<FragmentShapeFilterBinding>inflateInternal(inflater, R.layout.fragment_shape_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentShapeFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentShapeFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentShapeFilterBinding>inflateInternal(inflater, R.layout.fragment_shape_filter, null, false, component);
  }

  /**
   * Uses the default component, matching the non-deprecated inflate overloads.
   */
  public static FragmentShapeFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentShapeFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentShapeFilterBinding)bind(component, view, R.layout.fragment_shape_filter);
  }
}
