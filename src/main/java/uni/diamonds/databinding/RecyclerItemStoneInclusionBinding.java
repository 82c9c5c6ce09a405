/*
 * Holds typed references to the three views of recycler_item_stone_inclusion: one SquaredImageView
 * and two RecyclerViews. The static inflate and bind overloads fill in the default binding
 * component and end in ViewDataBinding's inflateInternal or bind with this layout's id. A subclass
 * finds the views and passes them to the protected constructor, which stores them.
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
import uni.diamonds.utils.SquaredImageView;

public abstract class RecyclerItemStoneInclusionBinding extends ViewDataBinding {
  @NonNull
  public final SquaredImageView ivInclusion;

  /**
   * The two lists are separate RecyclerView instances, each with its own adapter and scroll state.
   */
  @NonNull
  public final RecyclerView rvInclusionAdvance;

  @NonNull
  public final RecyclerView rvInclusionSimple;

  /**
   * Arguments are read in field order, so the subclass must pass ivInclusion, rvInclusionAdvance
   * and rvInclusionSimple in exactly this sequence.
   */
  protected RecyclerItemStoneInclusionBinding(Object _bindingComponent, View _root,
      int _localFieldCount, SquaredImageView ivInclusion, RecyclerView rvInclusionAdvance,
      RecyclerView rvInclusionSimple) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivInclusion = ivInclusion;
    this.rvInclusionAdvance = rvInclusionAdvance;
    this.rvInclusionSimple = rvInclusionSimple;
  }

  @NonNull
  public static RecyclerItemStoneInclusionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the layout's root layout_width and
    // layout_height are not applied as layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_stone_inclusion,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemStoneInclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneInclusionBinding>inflateInternal(inflater, R.layout.recycler_item_stone_inclusion, null, false, component);
  }

  @NonNull
  public static RecyclerItemStoneInclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Pass the RecyclerView as root with attachToRoot false when inflating a list item, so its
    // layout params come from that parent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_stone_inclusion,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemStoneInclusionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneInclusionBinding>inflateInternal(inflater, R.layout.recycler_item_stone_inclusion, root, attachToRoot, component);
  }

  public static RecyclerItemStoneInclusionBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of creating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerItemStoneInclusionBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The result is cast to this type, so the view must come from recycler_item_stone_inclusion; a
    // binding of another class would fail the cast.
    return (RecyclerItemStoneInclusionBinding)bind(component, view, R.layout.recycler_item_stone_inclusion);
  }
}
