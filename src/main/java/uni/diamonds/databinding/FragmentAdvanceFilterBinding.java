/*
 * Exposes the advance-filter fragment's RecyclerView as rvAdvanceFilter and provides inflate and
 * bind entry points for fragment_advance_filter. Each overload passes that layout id to
 * ViewDataBinding. Those without a component argument pass DataBindingUtil.getDefaultComponent(),
 * and the overloads taking a component are deprecated.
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

public abstract class FragmentAdvanceFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvAdvanceFilter;

  /**
   * The subclass supplies the RecyclerView from slot 1 of its mapped array; the field is final and
   * set only here.
   */
  protected FragmentAdvanceFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvAdvanceFilter) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvAdvanceFilter = rvAdvanceFilter;
  }

  @NonNull
  public static FragmentAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the inflated root is added to the given parent; with false the parent
    // only resolves layout params.
    return ViewDataBinding.<FragmentAdvanceFilterBinding>inflateInternal(inflater, R.layout.fragment_advance_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentAdvanceFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The view tree is returned unattached because both the parent and attachToRoot are left
    // empty.
    return ViewDataBinding.<FragmentAdvanceFilterBinding>inflateInternal(inflater, R.layout.fragment_advance_filter, null, false, component);
  }

  public static FragmentAdvanceFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAdvanceFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentAdvanceFilterBinding)bind(component, view, R.layout.fragment_advance_filter);
  }
}
