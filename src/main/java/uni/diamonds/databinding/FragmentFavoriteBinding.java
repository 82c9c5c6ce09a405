/*
 * Gives typed access to the tab strip and pager of the fragment_favorite layout through public
 * final fields. It also offers static factories that either inflate that layout or wrap a view
 * already inflated from it. Every factory ends in the data-binding runtime, which uses the layout
 * id to create the concrete subclass and pass the located views into the protected constructor.
 */
package uni.diamonds.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import uni.diamonds.R;

public abstract class FragmentFavoriteBinding extends ViewDataBinding {

   /**
    * Only the subclass calls this, after the runtime has found both views, and both references
    * stay fixed for the binding's life.
    */
   protected FragmentFavoriteBinding(Object _bindingComponent, View _root, int _localFieldCount,
         TabLayout tlFavorite, ViewPager vpFavorite) {
      super(_bindingComponent, _root, _localFieldCount);
      this.tlFavorite = tlFavorite;
      this.vpFavorite = vpFavorite;
   }

   public final TabLayout tlFavorite;

   public final ViewPager vpFavorite;

   @NonNull
   public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The layout id lets the runtime choose the binding class to build, and component may be
      // null.
      return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, root, attachToRoot, component);
   }

   @NonNull
   public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater) {
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static FragmentFavoriteBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      // There is no parent and attachToRoot is false, so the inflated root comes back detached.
      return ViewDataBinding.<FragmentFavoriteBinding>inflateInternal(inflater, R.layout.fragment_favorite, null, false, component);
   }

   public static FragmentFavoriteBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static FragmentFavoriteBinding bind(@NonNull View view, @Nullable Object component) {
      // Wraps an existing view instead of inflating a new one.
      return (FragmentFavoriteBinding)bind(component, view, R.layout.fragment_favorite);
   }
}
