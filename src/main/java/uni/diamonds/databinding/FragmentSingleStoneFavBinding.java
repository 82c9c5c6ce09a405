/*
 * Gives typed access to a ShimmerFrameLayout, a bottom LinearLayout, a ProgressBar, a RecyclerView
 * of stones and a nested StoneCounterBinding. Instances come from the inflate overloads, which all
 * reach inflateInternal with R.layout.fragment_single_stone_fav, or from the bind overloads for a
 * view already holding that layout. Unlike the plain views, the counter is itself a binding and is
 * linked to this one during construction.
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
 * Binding for R.layout.fragment_single_stone_fav.
 */
public abstract class FragmentSingleStoneFavBinding extends ViewDataBinding {

   protected FragmentSingleStoneFavBinding(Object _bindingComponent, View _root, int _localFieldCount,
         com.facebook.shimmer.ShimmerFrameLayout flShimmer,
         android.widget.LinearLayout llFavBottom,
         android.widget.ProgressBar pbPagination,
         uni.diamonds.databinding.StoneCounterBinding rlStoneCounter,
         androidx.recyclerview.widget.RecyclerView rvStones) {
      super(_bindingComponent, _root, _localFieldCount);
      this.flShimmer = flShimmer;
      this.llFavBottom = llFavBottom;
      this.pbPagination = pbPagination;
      this.rlStoneCounter = rlStoneCounter;
      // Registers the counter as a child binding, so rebind requests from the counter are routed
      // through this binding rather than handled on their own.
      setContainedBinding(this.rlStoneCounter);
      this.rvStones = rvStones;
   }

   public final com.facebook.shimmer.ShimmerFrameLayout flShimmer;

   public final android.widget.LinearLayout llFavBottom;

   public final android.widget.ProgressBar pbPagination;

   /**
    * Holds a child binding rather than a view, so callers reach the counter's views through that
    * binding's fields.
    */
   public final uni.diamonds.databinding.StoneCounterBinding rlStoneCounter;

   public final androidx.recyclerview.widget.RecyclerView rvStones;

   @NonNull
   public static FragmentSingleStoneFavBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentSingleStoneFavBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // With attachToRoot false, root only supplies layout parameters and the caller attaches the
      // returned root view.
      return ViewDataBinding.<FragmentSingleStoneFavBinding>inflateInternal(inflater, R.layout.fragment_single_stone_fav, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentSingleStoneFavBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentSingleStoneFavBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<FragmentSingleStoneFavBinding>inflateInternal(inflater, R.layout.fragment_single_stone_fav, null, false, component);
   }

   public static FragmentSingleStoneFavBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentSingleStoneFavBinding bind(@NonNull View view, @Nullable Object component) {
      return (FragmentSingleStoneFavBinding)bind(component, view, R.layout.fragment_single_stone_fav);
   }
}
