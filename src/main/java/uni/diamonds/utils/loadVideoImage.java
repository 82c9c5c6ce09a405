package uni.diamonds.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

/**
 * Takes the first frame of the video at the given URL off the main thread and shows it in the
 * image view as the video's thumbnail. A frame that cannot be read gives the placeholder image.
 */
public class loadVideoImage extends AsyncTask<String, Void, Bitmap> {

    private final WeakReference<ImageView> imageView;
    private final Context context;

    public loadVideoImage(ImageView imageView, Context context) {
        this.imageView = new WeakReference<>(imageView);
        this.context = context.getApplicationContext();
    }

    @Override
    protected Bitmap doInBackground(String... urls) {
        if (urls.length == 0 || urls[0] == null) {
            return null;
        }
        try {
            return Utility.retriveVideoFrameFromVideo(context, urls[0]);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return null;
        }
    }

    @Override
    protected void onPostExecute(Bitmap bitmap) {
        ImageView view = imageView.get();
        if (view != null && bitmap != null) {
            view.setImageBitmap(bitmap);
        }
    }
}
