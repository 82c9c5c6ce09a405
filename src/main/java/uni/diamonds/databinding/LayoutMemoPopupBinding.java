/*
 * Holds three views of R.layout.layout_memo_popup, a Button and two TextViews, in final fields
 * that a subclass constructor sets once. The static inflate overloads produce a new view tree
 * through ViewDataBinding.inflateInternal, while the bind overloads attach to an existing tree
 * through ViewDataBinding.bind. Both pass this layout id so the matching concrete subclass is
 * built.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class LayoutMemoPopupBinding extends ViewDataBinding {
  @NonNull
  public final Button btnBack;

  @NonNull
  public final TextView tvMemoDesc;

  @NonNull
  public final TextView tvMemoHeader;

  /**
   * The arguments come in alphabetical field order, not layout order, so the subclass passes slot
   * 3 first.
   */
  protected LayoutMemoPopupBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnBack, TextView tvMemoDesc, TextView tvMemoHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnBack = btnBack;
    this.tvMemoDesc = tvMemoDesc;
    this.tvMemoHeader = tvMemoHeader;
  }

  @NonNull
  public static LayoutMemoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component from DataBindingUtil, and attachToRoot decides whether the
    // new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMemoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutMemoPopupBinding>inflateInternal(inflater, R.layout.layout_memo_popup, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutMemoPopupBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the caller must add the root view.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutMemoPopupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutMemoPopupBinding>inflateInternal(inflater, R.layout.layout_memo_popup, null, false, component);
  }

  public static LayoutMemoPopupBinding bind(@NonNull View view) {
    // Use this for a view tree already inflated from layout_memo_popup.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutMemoPopupBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (LayoutMemoPopupBinding)bind(component, view, R.layout.layout_memo_popup);
  }
}
