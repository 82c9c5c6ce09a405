/*
 * Gives typed access to the favourites stone list screen: a shimmer frame, image and text views, a
 * progress bar, a RecyclerView and two linear layouts. It also holds a nested StoneCounterBinding
 * for an included layout. The protected constructor stores every part in a final field and
 * registers the nested binding with this one. The static inflate overloads create the tree and
 * binding together, and the bind overloads wrap an existing tree. Overloads without a component
 * argument pass DataBindingUtil.getDefaultComponent() to those that take one.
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
 * Binding for R.layout.fragment_pair_stone_fav.
 */
public abstract class FragmentPairStoneFavBinding extends ViewDataBinding {

   /**
    * Arguments come in alphabetical order of field name. rlStoneCounter is a binding rather than a
    * view, so it needs extra wiring after it is stored.
    */
   protected FragmentPairStoneFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
         com.facebook.shimmer.ShimmerFrameLayout flShimmer,
         android.widget.ImageView ivBuy,
         android.widget.ImageView ivCart,
         android.widget.ImageView ivCompare,
         android.widget.ImageView ivShare,
         android.widget.LinearLayout llFavBottom,
         android.widget.LinearLayout llShare,
         android.widget.ProgressBar pbPagination,
         uni.diamonds.databinding.StoneCounterBinding rlStoneCounter,
         androidx.recyclerview.widget.RecyclerView rvStones,
         android.widget.TextView tvCancelAction,
         android.widget.TextView txtNoRecord) {
      super(_bindingComponent, _root, _localFieldCount);
      this.flShimmer = flShimmer;
      this.ivBuy = ivBuy;
      this.ivCart = ivCart;
      this.ivCompare = ivCompare;
      this.ivShare = ivShare;
      this.llFavBottom = llFavBottom;
      this.llShare = llShare;
      this.pbPagination = pbPagination;
      this.rlStoneCounter = rlStoneCounter;
      // Links the included binding to this one, so that its rebind requests are routed through
      // this binding. This must happen after the field is set, because the call reads that field.
      setContainedBinding(this.rlStoneCounter);
      this.rvStones = rvStones;
      this.tvCancelAction = tvCancelAction;
      this.txtNoRecord = txtNoRecord;
   }

   public final com.facebook.shimmer.ShimmerFrameLayout flShimmer;

   public final android.widget.ImageView ivBuy;

   public final android.widget.ImageView ivCart;

   public final android.widget.ImageView ivCompare;

   public final android.widget.ImageView ivShare;

   public final android.widget.LinearLayout llFavBottom;

   public final android.widget.LinearLayout llShare;

   public final android.widget.ProgressBar pbPagination;

   /**
    * A nested binding for the included layout, not a view, so its own views are reached through
    * this object.
    */
   public final uni.diamonds.databinding.StoneCounterBinding rlStoneCounter;

   public final androidx.recyclerview.widget.RecyclerView rvStones;

   public final android.widget.TextView tvCancelAction;

   public final android.widget.TextView txtNoRecord;

   @NonNull
   public static FragmentPairStoneFavBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentPairStoneFavBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout id here fixes which tree is inflated for every inflate path.
      return ViewDataBinding.<FragmentPairStoneFavBinding>inflateInternal(inflater, R.layout.fragment_pair_stone_fav, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentPairStoneFavBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentPairStoneFavBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // A null parent with attachToRoot false leaves the new tree detached until the caller adds
      // getRoot().
      return ViewDataBinding.<FragmentPairStoneFavBinding>inflateInternal(inflater, R.layout.fragment_pair_stone_fav, null, false, component);
   }

   public static FragmentPairStoneFavBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentPairStoneFavBinding bind(@NonNull View view, @Nullable Object component) {
      // Narrows the generic binding for an already inflated tree of this layout to this type.
      return (FragmentPairStoneFavBinding)bind(component, view, R.layout.fragment_pair_stone_fav);
   }
}
