/*
 * Exposes the 42 named views of the stone-list row. They include a checkbox, a SeekBar, a
 * RecyclerView, a SquaredImageView, several image views and layouts, and many TextViews. The
 * concrete subclass casts each view out of its mapped slot array and passes it to the protected
 * constructor, which stores it in a final field. The static inflate and bind methods all route to
 * ViewDataBinding with R.layout.recycler_item_stone_list; the shorter overloads fill in
 * DataBindingUtil's default component.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;
import uni.diamonds.utils.SquaredImageView;

public abstract class RecyclerItemStoneListBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbFavorite;

  /**
   * Typed as plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flStone;

  @NonNull
  public final ImageView ivLab;

  /**
   * A SquaredImageView rather than a plain ImageView. The subclass casts slot 5 to this type, so
   * the layout must declare the same class for this element.
   */
  @NonNull
  public final SquaredImageView ivStone;

  @NonNull
  public final LinearLayout layoutAvgParent;

  @NonNull
  public final RelativeLayout layoutParent;

  /**
   * Receives the layout's root view, slot 0 in the subclass, unlike every other field here, which
   * comes from an id-mapped slot.
   */
  @NonNull
  public final LinearLayout llStone;

  @NonNull
  public final LinearLayout llTopRow;

  @NonNull
  public final LinearLayout lnAvg;

  @NonNull
  public final LinearLayout lnVendorCerts;

  @NonNull
  public final ImageView ndpLogo;

  @NonNull
  public final RelativeLayout priceParentLt;

  /**
   * A RecyclerView nested in each list row. It shows nothing until a caller gives it an adapter
   * and a layout manager, and this class sets neither.
   */
  @NonNull
  public final RecyclerView recCertificates;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final LinearLayout rlPrice;

  @NonNull
  public final SeekBar seekBarMain;

  @NonNull
  public final LinearLayout seekbarParent;

  @NonNull
  public final TextView tvAvgValue;

  @NonNull
  public final TextView tvCPS;

  @NonNull
  public final TextView tvCarat;

  @NonNull
  public final TextView tvCaratPrice;

  @NonNull
  public final TextView tvCatalogNo;

  @NonNull
  public final TextView tvColorClarity;

  @NonNull
  public final TextView tvDeliveryDays;

  @NonNull
  public final TextView tvDepth;

  @NonNull
  public final TextView tvDimens;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvOrigin;

  @NonNull
  public final TextView tvOriginLabel;

  @NonNull
  public final TextView tvRapnet;

  @NonNull
  public final TextView tvRatio;

  @NonNull
  public final TextView tvRibbon;

  @NonNull
  public final TextView tvShape;

  @NonNull
  public final TextView tvStoneId;

  /**
   * Declared as ImageView, and the subclass casts slot 32 to ImageView, so the layout element must
   * be an ImageView for the row to build.
   */
  @NonNull
  public final ImageView tvStonePriceValue;

  @NonNull
  public final LinearLayout tvStonePriceValueLT;

  @NonNull
  public final TextView tvTable;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvVendorLabel;

  @NonNull
  public final TextView txtGraphFooter;

  @NonNull
  public final TextView txtGraphHeader;

  /**
   * Takes the 42 views in field order, which differs from the slot order the subclass uses. Adding
   * or moving a view means changing this parameter list, the assignments below and the matching
   * cast in the subclass together.
   */
  protected RecyclerItemStoneListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatCheckBox cbFavorite, View divider, FrameLayout flStone, ImageView ivLab,
      SquaredImageView ivStone, LinearLayout layoutAvgParent, RelativeLayout layoutParent,
      LinearLayout llStone, LinearLayout llTopRow, LinearLayout lnAvg, LinearLayout lnVendorCerts,
      ImageView ndpLogo, RelativeLayout priceParentLt, RecyclerView recCertificates,
      RelativeLayout relLocation, LinearLayout rlPrice, SeekBar seekBarMain,
      LinearLayout seekbarParent, TextView tvAvgValue, TextView tvCPS, TextView tvCarat,
      TextView tvCaratPrice, TextView tvCatalogNo, TextView tvColorClarity, TextView tvDeliveryDays,
      TextView tvDepth, TextView tvDimens, TextView tvLocation, TextView tvOrigin,
      TextView tvOriginLabel, TextView tvRapnet, TextView tvRatio, TextView tvRibbon,
      TextView tvShape, TextView tvStoneId, ImageView tvStonePriceValue,
      LinearLayout tvStonePriceValueLT, TextView tvTable, TextView tvTotalPrice,
      TextView tvVendorLabel, TextView txtGraphFooter, TextView txtGraphHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbFavorite = cbFavorite;
    this.divider = divider;
    this.flStone = flStone;
    this.ivLab = ivLab;
    this.ivStone = ivStone;
    this.layoutAvgParent = layoutAvgParent;
    this.layoutParent = layoutParent;
    this.llStone = llStone;
    this.llTopRow = llTopRow;
    this.lnAvg = lnAvg;
    this.lnVendorCerts = lnVendorCerts;
    this.ndpLogo = ndpLogo;
    this.priceParentLt = priceParentLt;
    this.recCertificates = recCertificates;
    this.relLocation = relLocation;
    this.rlPrice = rlPrice;
    this.seekBarMain = seekBarMain;
    this.seekbarParent = seekbarParent;
    this.tvAvgValue = tvAvgValue;
    this.tvCPS = tvCPS;
    this.tvCarat = tvCarat;
    this.tvCaratPrice = tvCaratPrice;
    this.tvCatalogNo = tvCatalogNo;
    this.tvColorClarity = tvColorClarity;
    this.tvDeliveryDays = tvDeliveryDays;
    this.tvDepth = tvDepth;
    this.tvDimens = tvDimens;
    this.tvLocation = tvLocation;
    this.tvOrigin = tvOrigin;
    this.tvOriginLabel = tvOriginLabel;
    this.tvRapnet = tvRapnet;
    this.tvRatio = tvRatio;
    this.tvRibbon = tvRibbon;
    this.tvShape = tvShape;
    this.tvStoneId = tvStoneId;
    this.tvStonePriceValue = tvStonePriceValue;
    this.tvStonePriceValueLT = tvStonePriceValueLT;
    this.tvTable = tvTable;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVendorLabel = tvVendorLabel;
    this.txtGraphFooter = txtGraphFooter;
    this.txtGraphHeader = txtGraphHeader;
  }

  @NonNull
  public static RecyclerItemStoneListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    // Uses the default component so callers need not pass one, then delegates to the overload that
    // does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemStoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneListBinding>inflateInternal(inflater, R.layout.recycler_item_stone_list, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemStoneListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static RecyclerItemStoneListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the returned row is detached and LayoutInflater drops the
    // root's XML layout params.
    return ViewDataBinding.<RecyclerItemStoneListBinding>inflateInternal(inflater, R.layout.recycler_item_stone_list, null, false, component);
  }

  public static RecyclerItemStoneListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemStoneListBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id makes ViewDataBinding pick the binding class for this layout before the cast,
    // so the view should be the root of a recycler_item_stone_list layout.
    return (RecyclerItemStoneListBinding)bind(component, view, R.layout.recycler_item_stone_list);
  }
}
