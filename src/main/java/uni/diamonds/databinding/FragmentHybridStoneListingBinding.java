/*
 * Gives typed access to the views of fragment_hybrid_stone_listing: an app bar with a collapsing
 * toolbar, a stone list with a shimmer container, action rows, a pagination spinner and an
 * included stone-counter binding. The concrete subclass fills the protected constructor from slots
 * the runtime located. The constructor also registers the included binding as contained in this
 * one. The static factories either inflate the layout or wrap an existing view, and the overloads
 * without a component supply DataBindingUtil's default component.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import uni.diamonds.R;

public abstract class FragmentHybridStoneListingBinding extends ViewDataBinding {

   /**
    * Parameters run in alphabetical field order, not layout order, and the subclass supplies each
    * one from its own slot. Parameters of the same type, such as the many LinearLayouts, must not
    * be reordered without changing the matching casts there.
    */
   protected FragmentHybridStoneListingBinding(Object _bindingComponent, View _root,
         int _localFieldCount, AppBarLayout appBar, CollapsingToolbarLayout collapsingToolbar,
         ShimmerFrameLayout flShimmer, ImageView ivBuy, ImageView ivCart, ImageView ivCompare,
         ImageView ivShare, LinearLayout llBottom, LinearLayout llCompare,
         LinearLayout llSaveSearch, LinearLayout llShare, LinearLayout llSwitchView,
         CoordinatorLayout mainContent, LinearLayout parentView, ProgressBar pbPagination,
         StoneCounterBinding rlStoneCounter, RecyclerView rvStones, Toolbar tbOrderActivity,
         TextView tvCancelAction, TextView tvCompare, TextView tvFilter, LinearLayout tvFilterLt,
         TextView tvSaveSearch, LinearLayout tvSaveSearchLt, TextView tvSortBy,
         LinearLayout tvSortLt, TextView tvViewType, LinearLayout tvViewTypeLt) {
      super(_bindingComponent, _root, _localFieldCount);
      this.appBar = appBar;
      this.collapsingToolbar = collapsingToolbar;
      this.flShimmer = flShimmer;
      this.ivBuy = ivBuy;
      this.ivCart = ivCart;
      this.ivCompare = ivCompare;
      this.ivShare = ivShare;
      this.llBottom = llBottom;
      this.llCompare = llCompare;
      this.llSaveSearch = llSaveSearch;
      this.llShare = llShare;
      this.llSwitchView = llSwitchView;
      this.mainContent = mainContent;
      this.parentView = parentView;
      this.pbPagination = pbPagination;
      this.rlStoneCounter = rlStoneCounter;
      // Registered right after assignment, so the included counter binding is tied to this binding
      // before construction finishes.
      setContainedBinding(this.rlStoneCounter);
      this.rvStones = rvStones;
      this.tbOrderActivity = tbOrderActivity;
      this.tvCancelAction = tvCancelAction;
      this.tvCompare = tvCompare;
      this.tvFilter = tvFilter;
      this.tvFilterLt = tvFilterLt;
      this.tvSaveSearch = tvSaveSearch;
      this.tvSaveSearchLt = tvSaveSearchLt;
      this.tvSortBy = tvSortBy;
      this.tvSortLt = tvSortLt;
      this.tvViewType = tvViewType;
      this.tvViewTypeLt = tvViewTypeLt;
   }

   public final AppBarLayout appBar;

   public final CollapsingToolbarLayout collapsingToolbar;

   public final ShimmerFrameLayout flShimmer;

   public final ImageView ivBuy;

   public final ImageView ivCart;

   public final ImageView ivCompare;

   public final ImageView ivShare;

   public final LinearLayout llBottom;

   public final LinearLayout llCompare;

   public final LinearLayout llSaveSearch;

   public final LinearLayout llShare;

   public final LinearLayout llSwitchView;

   /**
    * The CoordinatorLayout found under id main_content.
    */
   public final CoordinatorLayout mainContent;

   public final LinearLayout parentView;

   public final ProgressBar pbPagination;

   /**
    * This is not a View but the binding of the included stone_counter layout. Its views are
    * reached through it, and the subclass forwards invalidation, pending checks, lifecycle owner
    * and execution to it.
    */
   public final StoneCounterBinding rlStoneCounter;

   public final RecyclerView rvStones;

   public final Toolbar tbOrderActivity;

   public final TextView tvCancelAction;

   public final TextView tvCompare;

   public final TextView tvFilter;

   /**
    * tvFilterLt, tvSaveSearchLt, tvSortLt and tvViewTypeLt are LinearLayouts, not TextViews.
    * TextView calls therefore go to tvFilter, tvSaveSearch, tvSortBy and tvViewType.
    */
   public final LinearLayout tvFilterLt;

   public final TextView tvSaveSearch;

   public final LinearLayout tvSaveSearchLt;

   public final TextView tvSortBy;

   public final LinearLayout tvSortLt;

   public final TextView tvViewType;

   public final LinearLayout tvViewTypeLt;

   @NonNull
   public static FragmentHybridStoneListingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component and keeps the caller's parent and attach choice.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentHybridStoneListingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout id lets the runtime create the concrete subclass, and that subclass's slot
      // table also binds the included stone counter.
      return ViewDataBinding.<FragmentHybridStoneListingBinding>inflateInternal(inflater, R.layout.fragment_hybrid_stone_listing, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentHybridStoneListingBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentHybridStoneListingBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With no parent and attachToRoot false, the detached root is returned without parent layout
      // params.
      return ViewDataBinding.<FragmentHybridStoneListingBinding>inflateInternal(inflater, R.layout.fragment_hybrid_stone_listing, null, false, component);
   }

   public static FragmentHybridStoneListingBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentHybridStoneListingBinding bind(@NonNull View view,
         @Nullable Object component) {
      // Wraps a view already inflated from this layout. The cast assumes the runtime built this
      // binding type for that id.
      return (FragmentHybridStoneListingBinding)bind(component, view, R.layout.fragment_hybrid_stone_listing);
   }
}
