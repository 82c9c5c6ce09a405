package uni.diamonds.utils.canvas;

import android.graphics.Bitmap;

/**
 * Receives the signature drawn in SignatureDialogFragment and the uri of the file it was saved to.
 */
public interface OnSignedCaptureListener {
    void onSignatureCaptured(Bitmap bitmap, String fileUri);
}
