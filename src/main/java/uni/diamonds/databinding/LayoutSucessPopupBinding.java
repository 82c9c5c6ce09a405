/*
 * Exposes the nine views of the success popup layout as typed, final fields: two buttons, two
 * images, a linear layout and four text views. It can inflate that layout or wrap a view already
 * inflated from it. All four inflate overloads and both bind overloads name
 * R.layout.layout_sucess_popup. The overloads without a component argument use the default
 * component. The concrete subclass locates the views and hands them to the protected constructor
 * in one fixed order.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class LayoutSucessPopupBinding extends ViewDataBinding {
  /**
   * Each view field is assigned once in the constructor and cannot be replaced afterwards, so
   * callers may cache these references for the binding's lifetime.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnMakeNewSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout lnReturnBtn;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final TextView tvMemoDesc;

  @NonNull
  public final TextView tvMemoDesc2;

  @NonNull
  public final TextView tvMemoHeader;

  @NonNull
  public final TextView tvMemoTitle;

  /**
   * The parameters follow alphabetical field order, not their order in the layout. The subclass
   * must pass views in exactly this sequence, or a cast would fail or a field would point at the
   * wrong view.
   */
  protected LayoutSucessPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, Button btnMakeNewSearch, ImageView ivClose, LinearLayout lnReturnBtn, ImageView logoImage, TextView tvMemoDesc, TextView tvMemoDesc2, TextView tvMemoHeader, TextView tvMemoTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.btnMakeNewSearch = btnMakeNewSearch;
    this.ivClose = ivClose;
    this.lnReturnBtn = lnReturnBtn;
    this.logoImage = logoImage;
    this.tvMemoDesc = tvMemoDesc;
    this.tvMemoDesc2 = tvMemoDesc2;
    this.tvMemoHeader = tvMemoHeader;
    this.tvMemoTitle = tvMemoTitle;
  }

  @NonNull
  public static LayoutSucessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component, which is the path most callers use.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSucessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutSucessPopupBinding>inflateInternal(inflater, R.layout.layout_sucess_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutSucessPopupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutSucessPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passing no parent returns a detached popup view; any layout attributes on its root are not
    // applied until it is added somewhere.
    return ViewDataBinding.<LayoutSucessPopupBinding>inflateInternal(inflater, R.layout.layout_sucess_popup, null, false, component);
  }

  public static LayoutSucessPopupBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutSucessPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view that already exists; the cast narrows the library's general binding type to
    // this layout's type.
    return (LayoutSucessPopupBinding)bind(component, view, R.layout.layout_sucess_popup);
  }
}
