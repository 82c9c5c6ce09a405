/*
 * Holds typed references to the views of the recycler_item_stone_grid layout. These include an
 * image, a check box, a ribbon, many text views for measurements and prices, a seek bar with
 * header and footer texts, and a nested RecyclerView. The static inflate and bind overloads fill
 * in the default binding component and end in ViewDataBinding's inflateInternal or bind with this
 * layout's id. A subclass locates the views and hands them to the protected constructor, which
 * stores them. No includes or variables are declared, so callers holding the binding set each
 * view's content themselves.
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

public abstract class RecyclerItemStoneGridBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatCheckBox cbFavorite;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final FrameLayout flStone;

  @NonNull
  public final ImageView ivLab;

  /**
   * Declared as SquaredImageView from uni.diamonds.utils rather than ImageView, so the layout must
   * use that class for this id or the subclass's cast fails when mapping.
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
   * A list nested inside each item; it is a separate RecyclerView with its own adapter and scroll
   * state, independent of the list that holds the item.
   */
  @NonNull
  public final RecyclerView recCertificates;

  @NonNull
  public final RelativeLayout relLocation;

  @NonNull
  public final LinearLayout rlPrice;

  /**
   * A SeekBar listener attached here receives fromUser false for progress set from code, which
   * separates programmatic changes from user drags.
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

  /**
   * Despite the tv prefix this field is an ImageView, so it takes an image, not text.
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
   * Parameters follow the field names in plain character order, so uppercase sorts first; for
   * example tvCPS comes before tvCarat because 'P' precedes 'a'. The subclass's positional
   * arguments must follow this exact order.
   */
  protected RecyclerItemStoneGridBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatCheckBox cbFavorite, View divider, FrameLayout flStone,
      ImageView ivLab, SquaredImageView ivStone, LinearLayout layoutAvgParent,
      RelativeLayout layoutParent, LinearLayout llStone, LinearLayout llTopRow,
      LinearLayout lnAvg, LinearLayout lnVendorCerts, ImageView ndpLogo,
      RelativeLayout priceParentLt, RecyclerView recCertificates, RelativeLayout relLocation,
      LinearLayout rlPrice, SeekBar seekBarMain, LinearLayout seekbarParent, TextView tvAvgValue,
      TextView tvCPS, TextView tvCarat, TextView tvCaratPrice, TextView tvCatalogNo,
      TextView tvColorClarity, TextView tvDeliveryDays, TextView tvDepth, TextView tvDimens,
      TextView tvLocation, TextView tvOrigin, TextView tvOriginLabel, TextView tvRapnet,
      TextView tvRatio, TextView tvRibbon, TextView tvShape, ImageView tvStonePriceValue,
      LinearLayout tvStonePriceValueLT, TextView tvTable, TextView tvTotalPrice,
      TextView tvVendorLabel, TextView txtGraphFooter, TextView txtGraphHeader) {
    // _localFieldCount sizes the table of observed fields in the base class; the subclass passes 0
    // because nothing in this layout is observed.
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
    this.tvStonePriceValue = tvStonePriceValue;
    this.tvStonePriceValueLT = tvStonePriceValueLT;
    this.tvTable = tvTable;
    this.tvTotalPrice = tvTotalPrice;
    this.tvVendorLabel = tvVendorLabel;
    this.txtGraphFooter = txtGraphFooter;
    this.txtGraphHeader = txtGraphHeader;
  }

  @NonNull
  public static RecyclerItemStoneGridBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root element's layout_width and
    // layout_height are not turned into layout params.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_stone_grid,
   *   null, false, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemStoneGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Returns the binding created for recycler_item_stone_grid, with the component passed on as an
    // untyped Object.
    return ViewDataBinding.<RecyclerItemStoneGridBinding>inflateInternal(inflater, R.layout.recycler_item_stone_grid, null, false, component);
  }

  @NonNull
  public static RecyclerItemStoneGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // When inflating a RecyclerView item, pass the RecyclerView as root and false for attachToRoot
    // so layout params come from the parent while the RecyclerView does the attaching.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.inflate(inflater, R.layout.recycler_item_stone_grid,
   *   root, attachToRoot, component)
   */
  @NonNull
  @Deprecated
  public static RecyclerItemStoneGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<RecyclerItemStoneGridBinding>inflateInternal(inflater, R.layout.recycler_item_stone_grid, root, attachToRoot, component);
  }

  public static RecyclerItemStoneGridBinding bind(@NonNull View view) {
    // Wraps a view that is already inflated instead of inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Receives the DataBindingComponent instance as type Object.
   *
   * @Deprecated Use DataBindingUtil.bind(view, component)
   */
  @Deprecated
  public static RecyclerItemStoneGridBinding bind(@NonNull View view, @Nullable Object component) {
    // The result is cast to this type, so the view must come from recycler_item_stone_grid; a
    // binding of another class would fail the cast.
    return (RecyclerItemStoneGridBinding)bind(component, view, R.layout.recycler_item_stone_grid);
  }
}
