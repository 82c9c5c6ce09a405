/*
 * Typed holder for the stone comparison layout, which holds linear and relative layouts, image and
 * text views, two recycler views, view pairs suffixed 1 and 2, and an included graph layout kept
 * as its own nested binding. The subclass constructor casts each view out of the mapped array and
 * passes it here, and each is stored in a final field. The graph binding is also registered as
 * contained, so its rebinding runs through this binding. The inflate and bind overloads inflate or
 * attach R.layout.activity_compare_details and fill in the default component when none is given.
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

public abstract class ActivityCompareDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout btnProceed;

  @NonNull
  public final LinearLayout gaphLt;

  /**
   * graph is a binding, not a view: it wraps the included recycler_item_stone_graph layout and
   * keeps its own fields and dirty state.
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

  @NonNull
  public final RecyclerView recCertificates;

  /**
   * The Impl fills this from slot 0, so it is the root view of the layout.
   */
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
   * _localFieldCount counts observed objects, and the Impl passes 1 for the graph binding. The
   * parameters follow field order rather than slot order, so each cast in the Impl must line up
   * with the parameter position it feeds.
   */
  protected ActivityCompareDetailsBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout btnProceed, LinearLayout gaphLt,
      RecyclerItemStoneGraphBinding graph, ImageView ivFav, ImageView ivLab1, ImageView ivLab2,
      ImageView ivLoadMedia, ImageView ivPlayMedia1, ImageView ivPlayMedia2, ImageView ivRibbon,
      ImageView ivShare, SquaredImageView ivStone1, SquaredImageView ivStone2, LinearLayout labIdlt,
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
    // This call must come after the field assignment, because it reads this.graph. It sets this
    // binding as the graph binding's container, so a rebind the graph requests is routed here
    // instead of being scheduled on its own.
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
  public static ActivityCompareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The three-argument inflate arrives here. With attachToRoot false the tree is still built
    // against root's layout parameters but is not added to it.
    return ViewDataBinding.<ActivityCompareDetailsBinding>inflateInternal(inflater, R.layout.activity_compare_details, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCompareDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCompareDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent and false, the returned root has no parent, and the included graph layout
    // is inflated as part of the same tree.
    return ViewDataBinding.<ActivityCompareDetailsBinding>inflateInternal(inflater, R.layout.activity_compare_details, null, false, component);
  }

  public static ActivityCompareDetailsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCompareDetailsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes view came from activity_compare_details, and the nested graph binding is
    // set up as part of the same bind.
    return (ActivityCompareDetailsBinding)bind(component, view, R.layout.activity_compare_details);
  }
}
