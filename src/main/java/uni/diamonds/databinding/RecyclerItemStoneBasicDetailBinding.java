/*
 * Gives typed access to the container and the two text views of the
 * recycler_item_stone_basic_detail layout. It also supplies static ways to inflate that layout or
 * wrap an inflated root. All six factories route to ViewDataBinding with the same layout id. The
 * overloads without a component pass DataBindingUtil's default one. The subclass supplies the
 * views found in the tree, in the order of this constructor's arguments.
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

public abstract class RecyclerItemStoneBasicDetailBinding extends ViewDataBinding {
  /**
   * Typed as RelativeLayout. The view with this id must be one, or the subclass cast fails.
   */
  @NonNull
  public final RelativeLayout rlDetails;

  /**
   * Caption and value are both TextViews, so a swapped pair of constructor arguments would compile
   * and only show up on screen.
   */
  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvValue;

  /**
   * Each view is assigned once and the field is final, so the references live as long as the
   * binding does.
   */
  protected RecyclerItemStoneBasicDetailBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout rlDetails, TextView tvCaption, TextView tvValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlDetails = rlDetails;
    this.tvCaption = tvCaption;
    this.tvValue = tvValue;
  }

  @NonNull
  public static RecyclerItemStoneBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Relies on DataBindingUtil's default component, which stays null unless the app set one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStoneBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneBasicDetailBinding>inflateInternal(inflater, R.layout.recycler_item_stone_basic_detail, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemStoneBasicDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates unattached with no parent, so the caller adds the root view where it is needed.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStoneBasicDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneBasicDetailBinding>inflateInternal(inflater, R.layout.recycler_item_stone_basic_detail, null, false, component);
  }

  public static RecyclerItemStoneBasicDetailBinding bind(@NonNull View view) {
    // The view passed must be this layout's root, since the lookup uses
    // recycler_item_stone_basic_detail.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemStoneBasicDetailBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (RecyclerItemStoneBasicDetailBinding)bind(component, view, R.layout.recycler_item_stone_basic_detail);
  }
}
