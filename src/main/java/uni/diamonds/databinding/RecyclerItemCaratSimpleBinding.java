/*
 * Exposes the relative layout container and the carat text view of the simple carat list item. The
 * binding can inflate R.layout.recycler_item_carat_simple or wrap a view already inflated from it.
 * Every inflate and bind overload hands that layout id to the data binding library. Overloads
 * without a component argument substitute the default one. A subclass supplies the two views to
 * the protected constructor, which keeps them as final fields.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemCaratSimpleBinding extends ViewDataBinding {
  /**
   * Both view fields are assigned once in the constructor and cannot change afterwards.
   */
  @NonNull
  public final RelativeLayout rlCaratSimple;

  @NonNull
  public final TextView tvCaratSimple;

  /**
   * The container comes first and the text view second; a subclass must pass them in this order.
   */
  protected RecyclerItemCaratSimpleBinding(Object _bindingComponent, View _root, int _localFieldCount, RelativeLayout rlCaratSimple, TextView tvCaratSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlCaratSimple = rlCaratSimple;
    this.tvCaratSimple = tvCaratSimple;
  }

  @NonNull
  public static RecyclerItemCaratSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Forwards with the default component, the usual path for list adapters.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCaratSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates into the given parent per attachToRoot and casts the library's result to this
    // binding type.
    return ViewDataBinding.<RecyclerItemCaratSimpleBinding>inflateInternal(inflater, R.layout.recycler_item_carat_simple, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemCaratSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemCaratSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with no attach returns a detached row whose root layout attributes are not
    // applied.
    return ViewDataBinding.<RecyclerItemCaratSimpleBinding>inflateInternal(inflater, R.layout.recycler_item_carat_simple, null, false, component);
  }

  public static RecyclerItemCaratSimpleBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemCaratSimpleBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view already inflated from this layout and returns its typed binding.
    return (RecyclerItemCaratSimpleBinding)bind(component, view, R.layout.recycler_item_carat_simple);
  }
}
