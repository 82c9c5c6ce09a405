/*
 * Declares the two views of the catalog filter layout, an EditText and a TextInputLayout, plus
 * static inflate and bind overloads for R.layout.fragment_catalog_filter. The overloads without a
 * component fall back to DataBindingUtil's default component.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;

import uni.diamonds.R;

public abstract class FragmentCatalogFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCatalogNo;

  @NonNull
  public final TextInputLayout tilCatalog;

  /**
   * The concrete subclass supplies both views, and the fields stay fixed for the binding's life.
   */
  protected FragmentCatalogFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCatalogNo, TextInputLayout tilCatalog) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCatalogNo = etCatalogNo;
    this.tilCatalog = tilCatalog;
  }

  @NonNull
  public static FragmentCatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater returns the view unattached whatever attachToRoot says.
    return ViewDataBinding.<FragmentCatalogFilterBinding>inflateInternal(inflater, R.layout.fragment_catalog_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentCatalogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentCatalogFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<FragmentCatalogFilterBinding>inflateInternal(inflater, R.layout.fragment_catalog_filter, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_catalog_filter.
   */
  public static FragmentCatalogFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCatalogFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentCatalogFilterBinding)bind(component, view, R.layout.fragment_catalog_filter);
  }
}
