/*
 * Typed holder for the recycler_item_finishing layout, exposing a RecyclerView and a label
 * TextView as final public fields. Inflate overloads inflate the layout through
 * ViewDataBinding.inflateInternal and bind overloads wrap a view already inflated from it;
 * overloads without a component use DataBindingUtil.getDefaultComponent().
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;

public abstract class RecyclerItemFinishingBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvFinishSection;

  @NonNull
  public final TextView tvLabel;

  /**
   * Receives the RecyclerView and TextView already found by id; the base constructor records the
   * root and the observable field count.
   */
  protected RecyclerItemFinishingBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvFinishSection, TextView tvLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvFinishSection = rvFinishSection;
    this.tvLabel = tvLabel;
  }

  @NonNull
  public static RecyclerItemFinishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFinishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the row is added to root; when it is false root still provides
    // layout params.
    return ViewDataBinding.<RecyclerItemFinishingBinding>inflateInternal(inflater, R.layout.recycler_item_finishing, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemFinishingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemFinishingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so the row's layout_ attributes are not resolved against a container.
    return ViewDataBinding.<RecyclerItemFinishingBinding>inflateInternal(inflater, R.layout.recycler_item_finishing, null, false, component);
  }

  public static RecyclerItemFinishingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemFinishingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the layout id mapping to this type.
    return (RecyclerItemFinishingBinding)bind(component, view, R.layout.recycler_item_finishing);
  }
}
