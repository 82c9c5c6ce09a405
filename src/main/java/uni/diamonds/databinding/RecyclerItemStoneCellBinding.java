/*
 * Exposes every named view of the recycler_item_stone_cell layout as a public final field, so
 * adapter code can fill a stone row without calling findViewById. The fields cover text, images,
 * layouts, a checkbox, a seek bar and a nested RecyclerView. The protected constructor takes the
 * root plus one argument per view, in the same order as the field declarations, and assigns each
 * to its field. The static inflate and bind overloads all pass the single layout id to
 * ViewDataBinding. Those without a component use DataBindingUtil's default one.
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

public abstract class RecyclerItemStoneCellBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbFavorite;

  /**
   * Typed as a plain View, so it exposes only View methods unless cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flStone;

  @NonNull
  public final ImageView ivLab;

  /**
   * Uses the app's SquaredImageView class, so the view with this id must be declared with that
   * type for the subclass cast to succeed.
   */
  @NonNull
  public final SquaredImageView ivStone;

  @NonNull
  public final LinearLayout layoutAvgParent;

  @NonNull
  public final RelativeLayout layoutParent;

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
   * A nested list inside each row. This class sets no adapter or layout manager on it, so the
   * caller must supply both before items can appear.
   */
  @NonNull
  public final RecyclerView recCertificates;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final LinearLayout rlPrice;

  /**
   * Exposed as a plain SeekBar with no listener attached here. Any progress handling is left to
   * the caller.
   */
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
   * Typed as ImageView despite the tv prefix, so it takes drawables, not text.
   */
  @NonNull
  public final ImageView tvStonePriceValue;

  /**
   * A LinearLayout container, not a text view, even though its name starts with tv.
   */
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
   * The arguments are sorted by field name using case-sensitive ordering; for example, tvCPS comes
   * before tvCarat and seekBarMain before seekbarParent. The subclass must follow this order
   * exactly. With 22 TextView arguments, a swap between two of them would compile and only show up
   * as wrong text on screen.
   */
  protected RecyclerItemStoneCellBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbFavorite, View divider, FrameLayout flStone,
      ImageView ivLab, SquaredImageView ivStone, LinearLayout layoutAvgParent,
      RelativeLayout layoutParent, LinearLayout llStone, LinearLayout llTopRow, LinearLayout lnAvg,
      LinearLayout lnVendorCerts, ImageView ndpLogo, RelativeLayout priceParentLt,
      RecyclerView recCertificates, RelativeLayout relLocation, LinearLayout rlPrice,
      SeekBar seekBarMain, LinearLayout seekbarParent, TextView tvAvgValue, TextView tvCPS,
      TextView tvCarat, TextView tvCaratPrice, TextView tvCatalogNo, TextView tvColorClarity,
      TextView tvDeliveryDays, TextView tvDepth, TextView tvDimens, TextView tvLocation,
      TextView tvOrigin, TextView tvOriginLabel, TextView tvRapnet, TextView tvRatio,
      TextView tvRibbon, TextView tvShape, TextView tvStoneId, ImageView tvStonePriceValue,
      LinearLayout tvStonePriceValueLT, TextView tvTable, TextView tvTotalPrice,
      TextView tvVendorLabel, TextView txtGraphFooter, TextView txtGraphHeader) {
    // The base constructor runs first with the component, root and local field count. Only after
    // that are the view references assigned.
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
  public static RecyclerItemStoneCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in DataBindingUtil's default component, which is null unless the app registered one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStoneCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing the parent with attachToRoot false lets the inflater apply the parent's layout
    // params while leaving attachment to the caller. RecyclerView needs this, because it adds item
    // views itself.
    return ViewDataBinding.<RecyclerItemStoneCellBinding>inflateInternal(inflater, R.layout.recycler_item_stone_cell, root, attachToRoot, component);
  }

  @NonNull
  public static RecyclerItemStoneCellBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and unattached, so the root's layout params are not resolved against
    // any container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static RecyclerItemStoneCellBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneCellBinding>inflateInternal(inflater, R.layout.recycler_item_stone_cell, null, false, component);
  }

  public static RecyclerItemStoneCellBinding bind(@NonNull View view) {
    // Delegates with the default component; the view must be the root of this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RecyclerItemStoneCellBinding bind(@NonNull View view, @Nullable Object component) {
    // The lookup is keyed on recycler_item_stone_cell, and the result is cast to this binding
    // type.
    return (RecyclerItemStoneCellBinding)bind(component, view, R.layout.recycler_item_stone_cell);
  }
}
