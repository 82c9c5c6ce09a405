/*
 * Exposes the four named views of the recycler_item_stone_additional_doc layout as public final
 * fields. It also provides static factories that either inflate that layout or attach to a view
 * that is already inflated. The two-argument inflate and the one-argument bind both pass
 * DataBindingUtil's default component to their deprecated overloads. Those overloads in turn hand
 * the fixed layout id to ViewDataBinding. The concrete subclass decides which view goes into each
 * constructor argument.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class RecyclerItemStoneAdditionalDocBinding extends ViewDataBinding {
  @NonNull
  public final ImageView ivDocType;

  /**
   * Typed as a plain View, so only View methods such as visibility are available without a cast.
   */
  @NonNull
  public final View llLine;

  /**
   * Typed as LinearLayout. The view with this id in the layout must be a LinearLayout, or the
   * subclass cast fails when the binding is built.
   */
  @NonNull
  public final LinearLayout rlDetails;

  @NonNull
  public final TextView tvDocDisplayName;

  /**
   * Arguments arrive in field-name order rather than view-tree order. A subclass must match this
   * sequence exactly, since swapped views of the same type would compile.
   */
  protected RecyclerItemStoneAdditionalDocBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageView ivDocType, View llLine, LinearLayout rlDetails,
      TextView tvDocDisplayName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivDocType = ivDocType;
    this.llLine = llLine;
    this.rlDetails = rlDetails;
    this.tvDocDisplayName = tvDocDisplayName;
  }

  @NonNull
  public static RecyclerItemStoneAdditionalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passing a parent with attachToRoot false lets the inflater apply the parent's layout params
    // while leaving attachment to the caller.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStoneAdditionalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneAdditionalDocBinding>inflateInternal(inflater, R.layout.recycler_item_stone_additional_doc, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemStoneAdditionalDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStoneAdditionalDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent means the root's layout params are not resolved against any container.
    return ViewDataBinding.<RecyclerItemStoneAdditionalDocBinding>inflateInternal(inflater, R.layout.recycler_item_stone_additional_doc, null, false, component);
  }

  public static RecyclerItemStoneAdditionalDocBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemStoneAdditionalDocBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Looks the binding up by this layout's id, so the view must be the root of that layout.
    return (RecyclerItemStoneAdditionalDocBinding)bind(component, view, R.layout.recycler_item_stone_additional_doc);
  }
}
