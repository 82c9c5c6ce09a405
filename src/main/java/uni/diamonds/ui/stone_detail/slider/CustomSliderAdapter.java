/*
 * Builds ViewPager pages from a list of MediaURL items, choosing the layout for each page from the
 * item's type code. A 360 item gets a web view, a video item gets a thumbnail that opens
 * SingleStoneMedia when tapped, and any other item gets a plain image. instantiateItem inflates
 * each page, adds it to the container and returns the view itself as the page key. destroyItem
 * removes that same view, and isViewFromObject matches pages to keys by equality. Each 360 or
 * video page reads the screen width from the BaseActivity when it is built.
 */
package uni.diamonds.ui.stone_detail.slider;

import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

import uni.diamonds.R;
import uni.diamonds.data.remote.model.stone_detail.MediaURL;
import uni.diamonds.ui.base.BaseActivity;
import uni.diamonds.ui.stone_detail.single_stone.SingleStoneMedia;
import uni.diamonds.utils.SquaredImageView;
import uni.diamonds.utils.Utility;
import uni.diamonds.utils.loadVideoImage;

public class CustomSliderAdapter extends PagerAdapter {

    private BaseActivity context;
    private List<MediaURL> images;
    private LayoutInflater inflater;
    private ImageView ivImage;
    private SliderCallback callback;

    public interface SliderCallback {
        void onSlideClick(int position);
    }

    /**
     * The list is stored as given, not copied, so getCount and instantiateItem read whatever it
     * holds at the time they run.
     */
    public CustomSliderAdapter(BaseActivity context, List<MediaURL> images) {
        this.context = context;
        this.images = images;
        inflater = LayoutInflater.from(context);
    }

    // we have to remove the image from image view
    // when it is swiped away or we can say removed
    // so it will remove and show the next image
    @Override
    public void destroyItem(@NonNull ViewGroup container, int position,
                            @NonNull Object object) {
        container.removeView((View) object);
    }

    // it will return the list size
    @Override
    public int getCount() {
        // A null list gives zero pages instead of a NullPointerException.
        return images != null ? images.size() : 0;
    }

    // it is called when we swiped and instantiate
    // the upcoming items
    @Override
    public Object instantiateItem(@NonNull final ViewGroup container,
                                  final int position) {
        View view;
        // 222 = 360 view, 333 = video, anything else = image
        if(images.get(position).getType() == 222){

            // The page is inflated with attachToRoot false because a PagerAdapter must add each
            // page to the container itself, which happens below.
            view = inflater.inflate(R.layout.fragment_vision360, container, false);
            WebView wvPuV = view.findViewById(R.id.wvPuV);
            ImageView ivImage = view.findViewById(R.id.ivImage);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            // Screen width is used as the height so the image is square across the screen, e.g. a
            // 1080 px wide display gives a 1080 px tall image.
            int height = displayMetrics.widthPixels;
            ivImage.getLayoutParams().height = height;

            Utility.loadVision360(context, wvPuV, images.get(position).getUrl());

            container.addView(view, 0);

        }else if(images.get(position).getType() == 333){

            view = inflater.inflate(R.layout.layout_media_video, container, false);
            ImageView ivVideoThumb = view.findViewById(R.id.ivVideoThumb);

            DisplayMetrics displayMetrics = new DisplayMetrics();
            context.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int height = displayMetrics.widthPixels;
            ivVideoThumb.getLayoutParams().height = height;

            // Any Throwable raised while starting the thumbnail task is only printed, so the page
            // is still added, just without a thumbnail.
            try {
                new loadVideoImage(ivVideoThumb, context)
                        .execute(images.get(position).getUrl());
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }

            // position is captured by the lambda, so each thumbnail opens its own item's URL under
            // the STONE_MEDIA extra, with the title "Video".
            ivVideoThumb.setOnClickListener(v -> context.startActivity(new Intent(context, SingleStoneMedia.class)
                    .putExtra("STONE_MEDIA", images.get(position).getUrl())
                    .putExtra("TITLE", "Video")));

            container.addView(view, 0);
        }else {
            view = inflater.inflate(R.layout.slider, container,
                    false);

            ImageView ivImage = view.findViewById(R.id.ivImage);

            Utility.loadImage(context, images.get(position).getUrl(), true, ivImage);

            container.addView(view, 0);

            ivImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
        }

        // The returned view is the key object the pager later hands to destroyItem and
        // isViewFromObject.
        return view;
    }

    private void loadVideo(View view, String videoUrl){

        VideoView videoView = view.findViewById(R.id.videoView);
        SquaredImageView ivVideoThumb = view.findViewById(R.id.ivVideoThumb);
        ivVideoThumb.setVisibility(View.VISIBLE);

        Uri videoUri = Uri.parse(videoUrl);

        MediaController mediaController = new MediaController(context);
        mediaController.setAnchorView(videoView);
        videoView.setVideoURI(videoUri);

        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setLooping(true);
                ivVideoThumb.setVisibility(View.GONE);
                videoView.start();
            }
        });
    }

    // it will check the view
    // with instantiate item
    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Because instantiateItem returns the page view itself, a view matches its key only when
        // they are the same object.
        return view.equals(object);
    }
}
