/*
 * Declares the typed views of the color filter layout, among them a RadioGroup, a Spinner, a
 * SwitchCompat, a RecyclerView, an EditText and a TextInputLayout. It also declares the static
 * inflate and bind overloads for R.layout.fragment_color_filter. The concrete subclass fills the
 * fields once through the protected constructor. Overloads without a component argument call the
 * deprecated ones with DataBindingUtil's default component.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;

import uni.diamonds.R;

public abstract class FragmentColorFilterBinding extends ViewDataBinding {
  @NonNull
  public final EditText etCertNo;

  @NonNull
  public final LinearLayout llAdvanceCarat;

  @NonNull
  public final LinearLayout llColorFilter;

  @NonNull
  public final RadioGroup rgColorType;

  @NonNull
  public final RecyclerView rvColor;

  @NonNull
  public final Spinner spinColorFilter;

  @NonNull
  public final SwitchCompat swNoBGM;

  @NonNull
  public final TextInputLayout tilCertNo;

  @NonNull
  public final TextView tvIntensity;

  @NonNull
  public final TextView tvOvertone;

  /**
   * The subclass's super call passes array slots by position, so reordering these parameters
   * without changing that call swaps views or fails a cast.
   */
  protected FragmentColorFilterBinding(Object _bindingComponent, View _root, int _localFieldCount, EditText etCertNo, LinearLayout llAdvanceCarat, LinearLayout llColorFilter, RadioGroup rgColorType, RecyclerView rvColor, Spinner spinColorFilter, SwitchCompat swNoBGM, TextInputLayout tilCertNo, TextView tvIntensity, TextView tvOvertone) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etCertNo = etCertNo;
    this.llAdvanceCarat = llAdvanceCarat;
    this.llColorFilter = llColorFilter;
    this.rgColorType = rgColorType;
    this.rvColor = rvColor;
    this.spinColorFilter = spinColorFilter;
    this.swNoBGM = swNoBGM;
    this.tilCertNo = tilCertNo;
    this.tvIntensity = tvIntensity;
    this.tvOvertone = tvOvertone;
  }

  @NonNull
  public static FragmentColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With a null root, LayoutInflater returns the view unattached whatever attachToRoot says.
    return ViewDataBinding.<FragmentColorFilterBinding>inflateInternal(inflater, R.layout.fragment_color_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentColorFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentColorFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no parent layout params.
    return ViewDataBinding.<FragmentColorFilterBinding>inflateInternal(inflater, R.layout.fragment_color_filter, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from fragment_color_filter.
   */
  public static FragmentColorFilterBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentColorFilterBinding bind(@NonNull View view, @Nullable Object component) {
    return (FragmentColorFilterBinding)bind(component, view, R.layout.fragment_color_filter);
  }
}
