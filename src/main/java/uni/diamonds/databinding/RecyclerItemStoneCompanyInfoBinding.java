/*
 * Gives typed access to eight views of the recycler_item_stone_company_info row: a button, an
 * image view, three linear layouts, two text views and a YouTubePlayerView from the
 * androidyoutubeplayer library. The inflate overloads all reach inflateInternal with this layout
 * id, while the bind overloads wrap a root that is already inflated.
 * RecyclerItemStoneCompanyInfoBindingImpl locates the views and passes them through the protected
 * constructor.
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
 * Binding for R.layout.recycler_item_stone_company_info.
 */
public abstract class RecyclerItemStoneCompanyInfoBinding extends ViewDataBinding {

   /**
    * The implementation passes the views in exactly this parameter order, each taken from its own
    * bindings slot. Reordering these parameters needs the same change in the implementation's
    * super call, or the casts there will fail.
    */
   protected RecyclerItemStoneCompanyInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
         android.widget.Button btnCustomerCare,
         android.widget.ImageView ivFeature,
         android.widget.LinearLayout lnCompInfo,
         android.widget.LinearLayout ltCustomerCare,
         android.widget.LinearLayout ltYouTube,
         android.widget.TextView tvCompanyDesc,
         android.widget.TextView tvRead,
         com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView) {
      super(_bindingComponent, _root, _localFieldCount);
      this.btnCustomerCare = btnCustomerCare;
      this.ivFeature = ivFeature;
      this.lnCompInfo = lnCompInfo;
      this.ltCustomerCare = ltCustomerCare;
      this.ltYouTube = ltYouTube;
      this.tvCompanyDesc = tvCompanyDesc;
      this.tvRead = tvRead;
      this.youtubePlayerView = youtubePlayerView;
   }

   public final android.widget.Button btnCustomerCare;

   public final android.widget.ImageView ivFeature;

   public final android.widget.LinearLayout lnCompInfo;

   public final android.widget.LinearLayout ltCustomerCare;

   public final android.widget.LinearLayout ltYouTube;

   public final android.widget.TextView tvCompanyDesc;

   public final android.widget.TextView tvRead;

   /**
    * Only a reference is kept. Nothing in this binding starts, stops or releases the player.
    */
   public final com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView youtubePlayerView;

   @NonNull
   public static RecyclerItemStoneCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Uses the component set on DataBindingUtil. With attachToRoot false, the parent only lends
      // layout params.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemStoneCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      // The component is accepted as Object and passed to inflateInternal unchanged.
      return ViewDataBinding.<RecyclerItemStoneCompanyInfoBinding>inflateInternal(inflater, R.layout.recycler_item_stone_company_info, root, attachToRoot, component);
   }

   @NonNull
   public static RecyclerItemStoneCompanyInfoBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given, so the root's layout_ attributes produce no layout params.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static RecyclerItemStoneCompanyInfoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<RecyclerItemStoneCompanyInfoBinding>inflateInternal(inflater, R.layout.recycler_item_stone_company_info, null, false, component);
   }

   /**
    * The view should be the root of recycler_item_stone_company_info, since the bind goes by that
    * layout id.
    */
   public static RecyclerItemStoneCompanyInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static RecyclerItemStoneCompanyInfoBinding bind(@NonNull View view, @Nullable Object component) {
      return (RecyclerItemStoneCompanyInfoBinding)bind(component, view, R.layout.recycler_item_stone_company_info);
   }
}
