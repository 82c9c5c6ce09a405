package uni.diamonds.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.ScaleGestureDetector;
import android.view.View;

/**
 * Pinch-to-zoom for a view (the video player): scales it between its normal size and five
 * times that, around the pinch's focus.
 */
public class CustomZoomListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

    private static final float MIN_SCALE = 1f;
    private static final float MAX_SCALE = 5f;

    private final View view;
    private float scale = MIN_SCALE;

    public CustomZoomListener(View view) {
        this.view = view;
    }

    /**
     * Starts listening for pinches on the view. Touches that are not part of a pinch still reach
     * the view (the player's controls).
     */
    @SuppressLint("ClickableViewAccessibility")
    public void init(Context context) {
        if (view == null) {
            return;
        }
        final ScaleGestureDetector detector = new ScaleGestureDetector(context, this);
        view.setOnTouchListener((v, event) -> {
            detector.onTouchEvent(event);
            return detector.isInProgress();
        });
    }

    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        scale = Math.max(MIN_SCALE, Math.min(scale * detector.getScaleFactor(), MAX_SCALE));
        view.setPivotX(detector.getFocusX());
        view.setPivotY(detector.getFocusY());
        view.setScaleX(scale);
        view.setScaleY(scale);
        return true;
    }
}
