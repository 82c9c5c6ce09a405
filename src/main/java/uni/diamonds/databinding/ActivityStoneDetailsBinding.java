/*
 * Holds the views of the stone details layout as public final fields, including an included stone
 * graph binding, with static factories that inflate the layout or bind to its existing root. The
 * constructor stores every view and registers the graph as a contained binding so the two stay
 * linked. Each factory ends in ViewDataBinding, which picks the concrete subclass and calls this
 * constructor once.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import uni.diamonds.R;

/**
 * Binding for R.layout.activity_stone_details.
 */
public abstract class ActivityStoneDetailsBinding extends ViewDataBinding {

   /**
    * The parameter order must match the subclass's argument order. Several parameters share a
    * type, such as btnProceed and gaphLt, so a swap between them would compile and put a view in
    * the wrong field.
    */
   protected ActivityStoneDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.LinearLayout btnProceed,
         android.widget.LinearLayout gaphLt,
         uni.diamonds.databinding.RecyclerItemStoneGraphBinding graph,
         android.widget.ImageView ivFav,
         android.widget.ImageView ivLabLogo,
         android.widget.ImageView ivNext,
         android.widget.ImageView ivPrev,
         android.widget.ImageView ivRibbon,
         android.widget.ImageView ivShare,
         uni.diamonds.utils.SquaredImageView ivStone,
         android.widget.ImageView ivVision,
         android.widget.LinearLayout llRibbon,
         android.widget.LinearLayout llStoneInfo,
         android.widget.LinearLayout lnVendorCert,
         androidx.core.widget.NestedScrollView nsvStone,
         com.rd.PageIndicatorView pivStone,
         androidx.recyclerview.widget.RecyclerView recCertificates,
         android.widget.RelativeLayout rlStone,
         androidx.recyclerview.widget.RecyclerView rvStoneDetails,
         android.widget.TextView tvCertNo,
         android.widget.TextView tvGraphHeading,
         android.widget.TextView tvRibbon,
         android.widget.TextView tvVendorLabel,
         uni.diamonds.utils.PortraitViewPager vpSlider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnProceed = btnProceed;
      this.gaphLt = gaphLt;
      this.graph = graph;
      // Links the included binding to this one, so a rebind that the graph requests is routed
      // through this parent. The call reads the field, so it must come after the assignment above.
      setContainedBinding(this.graph);
      this.ivFav = ivFav;
      this.ivLabLogo = ivLabLogo;
      this.ivNext = ivNext;
      this.ivPrev = ivPrev;
      this.ivRibbon = ivRibbon;
      this.ivShare = ivShare;
      this.ivStone = ivStone;
      this.ivVision = ivVision;
      this.llRibbon = llRibbon;
      this.llStoneInfo = llStoneInfo;
      this.lnVendorCert = lnVendorCert;
      this.nsvStone = nsvStone;
      this.pivStone = pivStone;
      this.recCertificates = recCertificates;
      this.rlStone = rlStone;
      this.rvStoneDetails = rvStoneDetails;
      this.tvCertNo = tvCertNo;
      this.tvGraphHeading = tvGraphHeading;
      this.tvRibbon = tvRibbon;
      this.tvVendorLabel = tvVendorLabel;
      this.vpSlider = vpSlider;
   }

   /**
    * All fields are final and set once in the constructor; they point at the views of a single
    * inflation.
    */
   public final android.widget.LinearLayout btnProceed;

   public final android.widget.LinearLayout gaphLt;

   /**
    * This is the include's own binding object rather than a View; its views are reached through
    * its fields.
    */
   public final uni.diamonds.databinding.RecyclerItemStoneGraphBinding graph;

   public final android.widget.ImageView ivFav;

   public final android.widget.ImageView ivLabLogo;

   public final android.widget.ImageView ivNext;

   public final android.widget.ImageView ivPrev;

   public final android.widget.ImageView ivRibbon;

   public final android.widget.ImageView ivShare;

   public final uni.diamonds.utils.SquaredImageView ivStone;

   public final android.widget.ImageView ivVision;

   public final android.widget.LinearLayout llRibbon;

   public final android.widget.LinearLayout llStoneInfo;

   public final android.widget.LinearLayout lnVendorCert;

   public final androidx.core.widget.NestedScrollView nsvStone;

   public final com.rd.PageIndicatorView pivStone;

   public final androidx.recyclerview.widget.RecyclerView recCertificates;

   public final android.widget.RelativeLayout rlStone;

   public final androidx.recyclerview.widget.RecyclerView rvStoneDetails;

   public final android.widget.TextView tvCertNo;

   public final android.widget.TextView tvGraphHeading;

   public final android.widget.TextView tvRibbon;

   public final android.widget.TextView tvVendorLabel;

   public final uni.diamonds.utils.PortraitViewPager vpSlider;

   @NonNull
   public static ActivityStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component. root supplies layout parameters and receives the view only
      // when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // inflateInternal inflates the fixed stone details layout, graph include included, and
      // returns the typed binding.
      return ViewDataBinding.<ActivityStoneDetailsBinding>inflateInternal(inflater, R.layout.activity_stone_details, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityStoneDetailsBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityStoneDetailsBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With no parent and no attach, the caller must add the returned root itself.
      return ViewDataBinding.<ActivityStoneDetailsBinding>inflateInternal(inflater, R.layout.activity_stone_details, null, false, component);
   }

   public static ActivityStoneDetailsBinding bind(@NonNull View view) {
      // Binds a view already inflated from this layout rather than inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityStoneDetailsBinding bind(@NonNull View view, @Nullable Object component) {
      // The cast narrows the general binding that ViewDataBinding.bind returns for the layout id.
      return (ActivityStoneDetailsBinding)bind(component, view, R.layout.activity_stone_details);
   }
}
