/*
 * Exposes the single RecyclerView of the fragment_measure_filter layout and gives static factories
 * for the binding. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a root view that is already inflated.
 * Each overload without a component argument passes DataBindingUtil.getDefaultComponent() on and
 * delegates. The protected constructor only stores the list view it receives.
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

public abstract class FragmentMeasureFilterBinding extends ViewDataBinding {
  /**
   * Final and marked non-null; it is set once from the view found in the layout.
   */
  @NonNull
  public final RecyclerView rvCuletFilter;

  protected FragmentMeasureFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvCuletFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvCuletFilter = rvCuletFilter;
  }

  @NonNull
  public static FragmentMeasureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeasureFilterBinding>inflateInternal(inflater, R.layout.fragment_measure_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMeasureFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeasureFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the root is added to no container, so the caller
    // must attach getRoot() itself.
    return ViewDataBinding.<FragmentMeasureFilterBinding>inflateInternal(inflater, R.layout.fragment_measure_filter, null, false, component);
  }

  public static FragmentMeasureFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeasureFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_measure_filter layout; the binding found
    // for it is cast to this type.
    return (FragmentMeasureFilterBinding)bind(component, view, R.layout.fragment_measure_filter);
  }
}
