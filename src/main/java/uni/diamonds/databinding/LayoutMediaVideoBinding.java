/*
 * Gives typed access to seven views of R.layout.layout_media_video: an ExoPlayer PlayerView, two
 * VideoViews, two SquaredImageViews, an ImageView and a ProgressBar. The protected constructor
 * fills the final fields once from a subclass. The static inflate and bind overloads route through
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, so the concrete
 * subclass is the one built.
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
 * Binding for R.layout.layout_media_video.
 */
public abstract class LayoutMediaVideoBinding extends ViewDataBinding {

   /**
    * The parameters follow alphabetical field order, from exoPLayer to vvStone, which differs from
    * the view order in the layout's id table. Each argument must therefore be matched to its field
    * by name.
    */
   protected LayoutMediaVideoBinding(Object _bindingComponent, View _root, int _localFieldCount,
         com.google.android.exoplayer2.ui.PlayerView exoPLayer,
         android.widget.ImageView ivPlay,
         uni.diamonds.utils.SquaredImageView ivVideoThumb,
         android.widget.ProgressBar progrss,
         uni.diamonds.utils.SquaredImageView sivVideoPlaceHolder,
         android.widget.VideoView videoView,
         android.widget.VideoView vvStone) {
      super(_bindingComponent, _root, _localFieldCount);
      this.exoPLayer = exoPLayer;
      this.ivPlay = ivPlay;
      this.ivVideoThumb = ivVideoThumb;
      this.progrss = progrss;
      this.sivVideoPlaceHolder = sivVideoPlaceHolder;
      this.videoView = videoView;
      this.vvStone = vvStone;
   }

   /**
    * These fields are declared below the constructor, but the constructor body assigns them after
    * super returns, so all of them are set before any caller sees the binding.
    */
   public final com.google.android.exoplayer2.ui.PlayerView exoPLayer;

   public final android.widget.ImageView ivPlay;

   public final uni.diamonds.utils.SquaredImageView ivVideoThumb;

   public final android.widget.ProgressBar progrss;

   public final uni.diamonds.utils.SquaredImageView sivVideoPlaceHolder;

   public final android.widget.VideoView videoView;

   public final android.widget.VideoView vvStone;

   @NonNull
   public static LayoutMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot) {
      // Delegates to the four-argument form with the default component from DataBindingUtil.
      return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static LayoutMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
      return ViewDataBinding.<LayoutMediaVideoBinding>inflateInternal(inflater, R.layout.layout_media_video, root, attachToRoot, component);
   }

   @NonNull
   public static LayoutMediaVideoBinding inflate(@NonNull LayoutInflater inflater) {
      // No parent is given and nothing is attached, so the caller must place the returned root
      // view.
      return inflate(inflater, DataBindingUtil.getDefaultComponent());
   }

   @NonNull
   @Deprecated
   public static LayoutMediaVideoBinding inflate(@NonNull LayoutInflater inflater,
         @Nullable Object component) {
      return ViewDataBinding.<LayoutMediaVideoBinding>inflateInternal(inflater, R.layout.layout_media_video, null, false, component);
   }

   public static LayoutMediaVideoBinding bind(@NonNull View view) {
      // Adopts an existing view tree that was inflated from layout_media_video.
      return bind(view, DataBindingUtil.getDefaultComponent());
   }

   @Deprecated
   public static LayoutMediaVideoBinding bind(@NonNull View view, @Nullable Object component) {
      // Casts the result of the library lookup, which holds only when the view comes from this
      // layout.
      return (LayoutMediaVideoBinding)bind(component, view, R.layout.layout_media_video);
   }
}
