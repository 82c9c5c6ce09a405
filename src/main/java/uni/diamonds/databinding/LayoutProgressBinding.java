/*
 * Holds four ImageViews, ivLeaf1 to ivLeaf4, from R.layout.layout_progress in final fields that a
 * subclass sets once. The static inflate overloads build a fresh tree through
 * ViewDataBinding.inflateInternal, and the bind overloads attach to an existing tree through
 * ViewDataBinding.bind. Both use this layout id, so the concrete subclass is what gets created.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class LayoutProgressBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivLeaf1;

  @NonNull
  public final ImageView ivLeaf2;

  @NonNull
  public final ImageView ivLeaf3;

  @NonNull
  public final ImageView ivLeaf4;

  /**
   * The four leaves arrive in numeric order, matching slots 1 to 4 in the subclass.
   */
  protected LayoutProgressBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivLeaf1, ImageView ivLeaf2, ImageView ivLeaf3, ImageView ivLeaf4) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivLeaf1 = ivLeaf1;
    this.ivLeaf2 = ivLeaf2;
    this.ivLeaf3 = ivLeaf3;
    this.ivLeaf4 = ivLeaf4;
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default component from DataBindingUtil, and attachToRoot decides whether the new
    // root joins root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressBinding>inflateInternal(inflater, R.layout.layout_progress, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, so the caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutProgressBinding>inflateInternal(inflater, R.layout.layout_progress, null, false, component);
  }

  public static LayoutProgressBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from layout_progress.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutProgressBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from that layout.
    return (LayoutProgressBinding)bind(component, view, R.layout.layout_progress);
  }
}
