/*
 * Exposes the two RecyclerViews of the fragment_origin_filter layout as final fields and offers
 * static factories for the binding. The inflate overloads create the views and the binding
 * together, and the bind overloads wrap an existing tree. Overloads without a component argument
 * pass DataBindingUtil.getDefaultComponent() on to the overload that takes one.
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

public abstract class FragmentOriginFilterBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView rvOrigin;

  @NonNull
  public final RecyclerView rvOriginCertificate;

  /**
   * Both lists are supplied by the implementing class after it maps the tree and are never
   * reassigned.
   */
  protected FragmentOriginFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvOrigin, RecyclerView rvOriginCertificate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rvOrigin = rvOrigin;
    this.rvOriginCertificate = rvOriginCertificate;
  }

  @NonNull
  public static FragmentOriginFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOriginFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixed here decides which tree is inflated, so the overload that takes no
    // component ends up in the same place.
    return ViewDataBinding.<FragmentOriginFilterBinding>inflateInternal(inflater, R.layout.fragment_origin_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentOriginFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentOriginFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must attach getRoot() itself.
    return ViewDataBinding.<FragmentOriginFilterBinding>inflateInternal(inflater, R.layout.fragment_origin_filter, null, false, component);
  }

  public static FragmentOriginFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentOriginFilterBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a tree already inflated from this layout and narrows the result to this type.
    return (FragmentOriginFilterBinding)bind(component, view, R.layout.fragment_origin_filter);
  }
}
