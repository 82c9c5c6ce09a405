/*
 * Exposes a delete frame layout and a carat text view for the advanced carat list item. The
 * binding can inflate R.layout.recycler_item_carat_advance or wrap a view already inflated from
 * it. Overloads that take no component use the default one. The concrete subclass finds the two
 * views and passes them to the protected constructor, which stores them as final fields.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemCaratAdvanceBinding extends ViewDataBinding {
  /**
   * The delete container and the text view are fixed once the constructor runs.
   */
  @NonNull
  public final FrameLayout flDeleteCarat;

  @NonNull
  public final TextView tvCaratSimple;

  /**
   * The argument order is flDeleteCarat then tvCaratSimple. The subclass's casts must match this
   * order, or a wrong view type would be cast.
   */
  protected RecyclerItemCaratAdvanceBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout flDeleteCarat, TextView tvCaratSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.flDeleteCarat = flDeleteCarat;
    this.tvCaratSimple = tvCaratSimple;
  }

  @NonNull
  public static RecyclerItemCaratAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the path list adapters normally use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCaratAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent as directed and casts the library's result to this binding
    // type.
    return ViewDataBinding.<RecyclerItemCaratAdvanceBinding>inflateInternal(inflater, R.layout.recycler_item_carat_advance, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemCaratAdvanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCaratAdvanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Without a parent, the row comes back detached and its root layout attributes are not
    // resolved.
    return ViewDataBinding.<RecyclerItemCaratAdvanceBinding>inflateInternal(inflater, R.layout.recycler_item_carat_advance, null, false, component);
  }

  public static RecyclerItemCaratAdvanceBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCaratAdvanceBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an existing view of this layout instead of inflating one.
    return (RecyclerItemCaratAdvanceBinding)bind(component, view, R.layout.recycler_item_carat_advance);
  }
}
