/*
 * Holds the toolbar, tab layout and view pager of the pair stone media layout, with static
 * factories that inflate that layout or bind to an existing root view. Each path ends in
 * ViewDataBinding, which builds the concrete subclass and fills the three final fields once
 * through the constructor.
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
 * Binding for R.layout.activity_pair_stone_media.
 */
public abstract class ActivityPairStoneMediaBinding extends ViewDataBinding {

   /**
    * The subclass passes the three views in this order, each cast from its bindings array. Because
    * their types differ, a wrong order would fail at the cast rather than pass silently.
    */
   protected ActivityPairStoneMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
         androidx.appcompat.widget.Toolbar tbPairMedia,
         com.google.android.material.tabs.TabLayout tlPairMedia,
         androidx.viewpager.widget.ViewPager vpPairMedia) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tbPairMedia = tbPairMedia;
      this.tlPairMedia = tlPairMedia;
      this.vpPairMedia = vpPairMedia;
   }

   public final androidx.appcompat.widget.Toolbar tbPairMedia;

   public final com.google.android.material.tabs.TabLayout tlPairMedia;

   public final androidx.viewpager.widget.ViewPager vpPairMedia;

   @NonNull
   public static ActivityPairStoneMediaBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the default component. root supplies layout parameters and receives the view only
      // when attachToRoot is true.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityPairStoneMediaBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<ActivityPairStoneMediaBinding>inflateInternal(inflater, R.layout.activity_pair_stone_media, root, attachToRoot, component);
   }

   @NonNull
   public static ActivityPairStoneMediaBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static ActivityPairStoneMediaBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // With no parent, the root gets no container layout parameters and stays detached until the
      // caller adds it.
      return ViewDataBinding.<ActivityPairStoneMediaBinding>inflateInternal(inflater, R.layout.activity_pair_stone_media, null, false, component);
   }

   public static ActivityPairStoneMediaBinding bind(@NonNull View view) {
      // Attaches to a view already inflated from this layout instead of inflating a new one.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static ActivityPairStoneMediaBinding bind(@NonNull View view, @Nullable Object component) {
      return (ActivityPairStoneMediaBinding)bind(component, view, R.layout.activity_pair_stone_media);
   }
}
