/*
 * Gives typed access to the stone media views: a ViewPager slider, two ImageViews named ivPrev and
 * ivNext, and a PageIndicatorView. A concrete subclass sets the four fields once through the
 * constructor. Callers obtain instances through the inflate overloads, which all reach
 * inflateInternal with R.layout.fragment_stone_media, or through bind for a view already holding
 * that layout.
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
 * Binding for R.layout.fragment_stone_media.
 */
public abstract class FragmentStoneMediaBinding extends ViewDataBinding {

   /**
    * Parameters follow alphabetical field order, not layout order, so a subclass has to pass the
    * views to match: ivNext first, vpSlider last.
    */
   protected FragmentStoneMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.ImageView ivNext,
         android.widget.ImageView ivPrev,
         com.rd.PageIndicatorView pivStone,
         androidx.viewpager.widget.ViewPager vpSlider) {
      super(_bindingComponent, _root, _localFieldCount);
      this.ivNext = ivNext;
      this.ivPrev = ivPrev;
      this.pivStone = pivStone;
      this.vpSlider = vpSlider;
   }

   public final android.widget.ImageView ivNext;

   public final android.widget.ImageView ivPrev;

   public final com.rd.PageIndicatorView pivStone;

   public final androidx.viewpager.widget.ViewPager vpSlider;

   @NonNull
   public static FragmentStoneMediaBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Fills in the default component so callers of the common overload need not supply one.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentStoneMediaBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<FragmentStoneMediaBinding>inflateInternal(inflater, R.layout.fragment_stone_media, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentStoneMediaBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentStoneMediaBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // Passes no parent and false, so the returned root is not attached to anything.
      return ViewDataBinding.<FragmentStoneMediaBinding>inflateInternal(inflater, R.layout.fragment_stone_media, null, false, component);
   }

   public static FragmentStoneMediaBinding bind(@NonNull View view) {
      // Delegates with the default component, like the non-deprecated inflate overloads.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentStoneMediaBinding bind(@NonNull View view, @Nullable Object component) {
      return (FragmentStoneMediaBinding)bind(component, view, R.layout.fragment_stone_media);
   }
}
