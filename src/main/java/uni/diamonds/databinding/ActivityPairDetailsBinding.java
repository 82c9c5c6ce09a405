/*
 * Holds typed references to the views of the activity_pair_details layout, including a nested
 * RecyclerItemStoneGraphBinding for an included layout, and creates them by inflating that layout
 * or by binding a tree already inflated from it. Many fields come in numbered pairs ending in 1
 * and 2. Overloads without a component forward to the deprecated ones with DataBindingUtil's
 * default component. Every path ends in ViewDataBinding, which builds the concrete subclass and
 * fills the final fields through the protected constructor, where the nested binding is also
 * attached.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import uni.diamonds.R;
import uni.diamonds.utils.SquaredImageView;
import uni.diamonds.utils.SquaredWebView;

/**
 * Only graph is itself a binding; every other field is a plain view reference with no update logic
 * of its own.
 */
public abstract class ActivityPairDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnProceed;

  @NonNull
  public final LinearLayout gaphLt;

  /**
   * A child binding rather than a view: reach its views through its own fields. Once the
   * constructor registers it, the rebinds it requests go through this parent.
   */
  @NonNull
  public final RecyclerItemStoneGraphBinding graph;

  @NonNull
  public final ImageView ivFav;

  @NonNull
  public final ImageView ivLab1;

  @NonNull
  public final ImageView ivLab2;

  @NonNull
  public final ImageView ivLoadMedia;

  @NonNull
  public final ImageView ivPlayMedia1;

  @NonNull
  public final ImageView ivPlayMedia2;

  @NonNull
  public final ImageView ivRibbon;

  @NonNull
  public final ImageView ivShare;

  @NonNull
  public final SquaredImageView ivStone1;

  @NonNull
  public final SquaredImageView ivStone2;

  @NonNull
  public final LinearLayout labIdlt;

  @NonNull
  public final LinearLayout llRibbon;

  @NonNull
  public final LinearLayout lnVendorCert;

  @NonNull
  public final NestedScrollView nsv;

  /**
   * Like rvPairDetails, this list shows no items until an adapter and a layout manager are set on
   * it, and nothing in this class sets them.
   */
  @NonNull
  public final RecyclerView recCertificates;

  @NonNull
  public final RelativeLayout rlPairStone;

  @NonNull
  public final RecyclerView rvPairDetails;

  @NonNull
  public final TextView tvCaption;

  @NonNull
  public final TextView tvDetailHeader;

  @NonNull
  public final TextView tvGraphHeading;

  @NonNull
  public final TextView tvLabID1;

  @NonNull
  public final TextView tvLabID2;

  @NonNull
  public final TextView tvRibbon;

  @NonNull
  public final TextView tvStoneID1;

  @NonNull
  public final TextView tvStoneID2;

  @NonNull
  public final TextView tvVendorLabel;

  @NonNull
  public final SquaredImageView vvStone1;

  @NonNull
  public final RelativeLayout vvStone1Lt;

  @NonNull
  public final SquaredImageView vvStone2;

  @NonNull
  public final RelativeLayout vvStone2Lt;

  @NonNull
  public final SquaredWebView wvStone1;

  @NonNull
  public final SquaredWebView wvStone2;

  /**
   * Fields are assigned in parameter order, so the subclass must pass its arguments in the same
   * order; many parameters share the ImageView or TextView type, and a swap would still compile.
   */
  protected ActivityPairDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout btnProceed, LinearLayout gaphLt, RecyclerItemStoneGraphBinding graph,
      ImageView ivFav, ImageView ivLab1, ImageView ivLab2, ImageView ivLoadMedia,
      ImageView ivPlayMedia1, ImageView ivPlayMedia2, ImageView ivRibbon, ImageView ivShare,
      SquaredImageView ivStone1, SquaredImageView ivStone2, LinearLayout labIdlt,
      LinearLayout llRibbon, LinearLayout lnVendorCert, NestedScrollView nsv,
      RecyclerView recCertificates, RelativeLayout rlPairStone, RecyclerView rvPairDetails,
      TextView tvCaption, TextView tvDetailHeader, TextView tvGraphHeading, TextView tvLabID1,
      TextView tvLabID2, TextView tvRibbon, TextView tvStoneID1, TextView tvStoneID2,
      TextView tvVendorLabel, SquaredImageView vvStone1, RelativeLayout vvStone1Lt,
      SquaredImageView vvStone2, RelativeLayout vvStone2Lt, SquaredWebView wvStone1,
      SquaredWebView wvStone2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.btnProceed = btnProceed;
    this.gaphLt = gaphLt;
    this.graph = graph;
    // Registers graph as a contained binding, so rebinds requested by graph are forwarded to this
    // binding; it must come after the assignment that supplies the instance.
    setContainedBinding(this.graph);
    this.ivFav = ivFav;
    this.ivLab1 = ivLab1;
    this.ivLab2 = ivLab2;
    this.ivLoadMedia = ivLoadMedia;
    this.ivPlayMedia1 = ivPlayMedia1;
    this.ivPlayMedia2 = ivPlayMedia2;
    this.ivRibbon = ivRibbon;
    this.ivShare = ivShare;
    this.ivStone1 = ivStone1;
    this.ivStone2 = ivStone2;
    this.labIdlt = labIdlt;
    this.llRibbon = llRibbon;
    this.lnVendorCert = lnVendorCert;
    this.nsv = nsv;
    this.recCertificates = recCertificates;
    this.rlPairStone = rlPairStone;
    this.rvPairDetails = rvPairDetails;
    this.tvCaption = tvCaption;
    this.tvDetailHeader = tvDetailHeader;
    this.tvGraphHeading = tvGraphHeading;
    this.tvLabID1 = tvLabID1;
    this.tvLabID2 = tvLabID2;
    this.tvRibbon = tvRibbon;
    this.tvStoneID1 = tvStoneID1;
    this.tvStoneID2 = tvStoneID2;
    this.tvVendorLabel = tvVendorLabel;
    this.vvStone1 = vvStone1;
    this.vvStone1Lt = vvStone1Lt;
    this.vvStone2 = vvStone2;
    this.vvStone2Lt = vvStone2Lt;
    this.wvStone1 = wvStone1;
    this.wvStone2 = wvStone2;
  }

  @NonNull
  public static ActivityPairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes DataBindingUtil's default component; with attachToRoot true, the inflated views are
    // added to root.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Every inflate overload ends here with this layout id, and the generic call types the
    // returned subclass as this class.
    return ViewDataBinding.<ActivityPairDetailsBinding>inflateInternal(inflater, R.layout.activity_pair_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityPairDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityPairDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the caller places the root view itself.
    return ViewDataBinding.<ActivityPairDetailsBinding>inflateInternal(inflater, R.layout.activity_pair_details, null, false, component);
  }

  public static ActivityPairDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityPairDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast requires view to be the root of an activity_pair_details tree.
    return (ActivityPairDetailsBinding)bind(component, view, R.layout.activity_pair_details);
  }
}
