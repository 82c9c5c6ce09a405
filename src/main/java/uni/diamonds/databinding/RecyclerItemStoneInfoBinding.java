/*
 * Holds final references to the six named views of the stone-info row and offers static factories
 * that either inflate that layout or wrap a root view that is already inflated. Every factory ends
 * in ViewDataBinding.inflateInternal or ViewDataBinding.bind with
 * R.layout.recycler_item_stone_info. The short overloads only fill in DataBindingUtil's default
 * component. The concrete subclass supplies the views through the protected constructor after
 * casting them out of its slot array.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;

public abstract class RecyclerItemStoneInfoBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivExpand;

  @NonNull
  public final ImageView ivProperty;

  @NonNull
  public final LinearLayout llSection;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final RecyclerView rvDetails;

  @NonNull
  public final TextView tvDetailHeader;

  /**
   * Each field is assigned once, in parameter order, from a view the subclass casts out of its
   * slot array. _localFieldCount is the number of observed fields, and the subclass passes 0.
   */
  protected RecyclerItemStoneInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivExpand, ImageView ivProperty, LinearLayout llSection, RelativeLayout rlHeader,
      RecyclerView rvDetails, TextView tvDetailHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivExpand = ivExpand;
    this.ivProperty = ivProperty;
    this.llSection = llSection;
    this.rlHeader = rlHeader;
    this.rvDetails = rvDetails;
    this.tvDetailHeader = tvDetailHeader;
  }

  @NonNull
  public static RecyclerItemStoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Inside a RecyclerView adapter, attachToRoot must be false, because RecyclerView adds the row
    // to itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemStoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneInfoBinding>inflateInternal(inflater, R.layout.recycler_item_stone_info, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemStoneInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemStoneInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and attachToRoot false, the row comes back detached. LayoutInflater also
    // ignores the layout params on its root, since there is no parent to build them from.
    return ViewDataBinding.<RecyclerItemStoneInfoBinding>inflateInternal(inflater, R.layout.recycler_item_stone_info, null, false, component);
  }

  public static RecyclerItemStoneInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemStoneInfoBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of a recycler_item_stone_info layout, because the layout id
    // decides which binding class is built for it before the cast.
    return (RecyclerItemStoneInfoBinding)bind(component, view, R.layout.recycler_item_stone_info);
  }
}
