/*
 * Holds typed references to the search-stone dialog's views and offers inflate and bind entry
 * points for dialog_search_stone. The views are two Buttons, two EditTexts, two Material
 * TextInputLayouts and a header TextView. The protected constructor only stores the views its
 * subclass extracts from the mapped array. The static methods delegate to ViewDataBinding with the
 * layout id and, when none is given, DataBindingUtil's default component.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import uni.diamonds.R;

public abstract class DialogSearchStoneBinding extends ViewDataBinding {
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnSearchStone;

  @NonNull
  public final EditText etCatalogNo;

  @NonNull
  public final EditText etStoneID;

  @NonNull
  public final TextInputLayout tilCatalog;

  @NonNull
  public final TextInputLayout tilStoneId;

  @NonNull
  public final TextView tvHeader;

  /**
   * Arguments arrive in alphabetical field order. The fields are final and set only here, so a
   * subclass must supply every view in exactly this order.
   */
  protected DialogSearchStoneBinding(Object _bindingComponent, View _root, int _localFieldCount, Button btnCancel, Button btnSearchStone, EditText etCatalogNo, EditText etStoneID, TextInputLayout tilCatalog, TextInputLayout tilStoneId, TextView tvHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnCancel = btnCancel;
    this.btnSearchStone = btnSearchStone;
    this.etCatalogNo = etCatalogNo;
    this.etStoneID = etStoneID;
    this.tilCatalog = tilCatalog;
    this.tilStoneId = tilStoneId;
    this.tvHeader = tvHeader;
  }

  @NonNull
  public static DialogSearchStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument lets the generic result of inflateInternal be returned without a
    // cast.
    return ViewDataBinding.<DialogSearchStoneBinding>inflateInternal(inflater, R.layout.dialog_search_stone, root, attachToRoot, component);
  }

  @NonNull
  public static DialogSearchStoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogSearchStoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false for attachToRoot, so the dialog's view tree is returned
    // unattached.
    return ViewDataBinding.<DialogSearchStoneBinding>inflateInternal(inflater, R.layout.dialog_search_stone, null, false, component);
  }

  public static DialogSearchStoneBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogSearchStoneBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from dialog_search_stone.
    return (DialogSearchStoneBinding)bind(component, view, R.layout.dialog_search_stone);
  }
}
