/*
 * Exposes the single RecyclerView of the fragment_inclustion_filter layout and gives static
 * factories for the binding. The inflate overloads inflate that layout resource through
 * ViewDataBinding.inflateInternal. The bind overloads wrap a root view that is already inflated.
 * Each overload without a component argument fills in DataBindingUtil.getDefaultComponent() and
 * delegates. The protected constructor only stores the list view it is given.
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

public abstract class FragmentInclustionFilterBinding extends ViewDataBinding {
  /**
   * Final and marked non-null; it holds the view found in the layout and is never replaced.
   */
  @NonNull
  public final RecyclerView rvInclustionFilter;

  protected FragmentInclustionFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvInclustionFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvInclustionFilter = rvInclustionFilter;
  }

  @NonNull
  public static FragmentInclustionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInclustionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentInclustionFilterBinding>inflateInternal(inflater, R.layout.fragment_inclustion_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentInclustionFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentInclustionFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentInclustionFilterBinding>inflateInternal(inflater, R.layout.fragment_inclustion_filter, null, false, component);
  }

  public static FragmentInclustionFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentInclustionFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated fragment_inclustion_filter layout; the result is
    // cast to this type.
    return (FragmentInclustionFilterBinding)bind(component, view, R.layout.fragment_inclustion_filter);
  }
}
