/*
 * Exposes six views of R.layout.layout_share_broker_url as final typed fields: a Button, two
 * EditTexts, an ImageView, a Spinner and a TextView. A subclass sets them once through the
 * protected constructor. The static inflate overloads create the tree through
 * ViewDataBinding.inflateInternal, and the bind overloads adopt an existing tree through
 * ViewDataBinding.bind, both keyed by this layout id.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

public abstract class LayoutShareBrokerUrlBinding extends ViewDataBinding {
  @NonNull
  public final Button btnShare;

  @NonNull
  public final EditText etIncreaseNote;

  @NonNull
  public final EditText etIncreaseValue;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final Spinner spinIncreaseType;

  @NonNull
  public final TextView txtTile;

  /**
   * The parameters are in alphabetical field order, from btnShare to txtTile, which differs from
   * layout order. Each slot must therefore be matched to its field by name.
   */
  protected LayoutShareBrokerUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnShare, EditText etIncreaseNote, EditText etIncreaseValue, ImageView ivClose, Spinner spinIncreaseType, TextView txtTile) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnShare = btnShare;
    this.etIncreaseNote = etIncreaseNote;
    this.etIncreaseValue = etIncreaseValue;
    this.ivClose = ivClose;
    this.spinIncreaseType = spinIncreaseType;
    this.txtTile = txtTile;
  }

  @NonNull
  public static LayoutShareBrokerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default component from DataBindingUtil, and attachToRoot decides whether
    // the new root is added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareBrokerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LayoutShareBrokerUrlBinding>inflateInternal(inflater, R.layout.layout_share_broker_url, root, attachToRoot, component);
  }

  @NonNull
  public static LayoutShareBrokerUrlBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must place the root.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LayoutShareBrokerUrlBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LayoutShareBrokerUrlBinding>inflateInternal(inflater, R.layout.layout_share_broker_url, null, false, component);
  }

  public static LayoutShareBrokerUrlBinding bind(@NonNull View view) {
    // Use this for a tree already inflated from layout_share_broker_url.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LayoutShareBrokerUrlBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views of this layout.
    return (LayoutShareBrokerUrlBinding)bind(component, view, R.layout.layout_share_broker_url);
  }
}
