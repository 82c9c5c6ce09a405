/*
 * Shows a pad for signing with a finger inside a dialog and hands the result to an
 * OnSignedCaptureListener. The nested SignatureView keeps a white backing bitmap the size of the
 * view. Each finished stroke is drawn into that bitmap, while the stroke in progress is drawn only
 * on screen from a Path. The fragment turns Save on when a starting signature is given or when the
 * view reports a finished stroke. Save copies the backing bitmap, writes it as a PNG to the cache
 * directory, passes both to the listener and then dismisses the dialog.
 */
package uni.diamonds.utils.canvas;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import uni.diamonds.R;

/**
 * A dialog with a pad to sign on with a finger. Save hands the signature, as a bitmap and as the
 * uri of the PNG file it was written to, to the listener. A signature given on opening is shown
 * on the pad, so it can be kept or signed over after Clear.
 */
public class SignatureDialogFragment extends DialogFragment {

    private final OnSignedCaptureListener listener;
    /**
     * The starting image, drawn stretched over the pad the first time the pad gets a size; null
     * starts with a blank pad.
     */
    private final Bitmap signature;
    private SignatureView signatureView;

    public SignatureDialogFragment(OnSignedCaptureListener listener, @Nullable Bitmap signature) {
        this.listener = listener;
        this.signature = signature;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_signature_dialog, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final Button btnSave = view.findViewById(R.id.btnSaveSign);

        // The pad takes the starting signature in its constructor, so it is built in code and
        // added to the flSignPad frame below.
        signatureView = new SignatureView(requireContext(), signature);
        // Save stays off until there is something to save.
        signatureView.setOnSignListener(() -> btnSave.setEnabled(true));
        btnSave.setEnabled(signature != null);
        ((FrameLayout) view.findViewById(R.id.flSignPad)).addView(signatureView,
                new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));

        view.findViewById(R.id.btnClearSign).setOnClickListener(v -> {
            // After Clear the pad is all white, including any starting signature, so Save stays
            // off until the next stroke ends.
            signatureView.clear();
            btnSave.setEnabled(false);
        });
        view.findViewById(R.id.btnCancelSign).setOnClickListener(v -> dismiss());
        btnSave.setOnClickListener(v -> saveSignature());
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Widens the dialog window to the screen width; the pad fills its frame, so this also
            // sets the drawing width.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Writes the pad to <cache>/<prefix_signature>.png and passes the bitmap and the file's uri
     * on. A write failure still passes the bitmap, with an empty uri.
     */
    private void saveSignature() {
        // A copy of the pad, or null if the pad never got a size; in that case nothing is written
        // and the dialog stays open.
        Bitmap bitmap = signatureView.getBitmap();
        if (bitmap == null) {
            return;
        }
        String fileUri = "";
        // The file name is fixed, so each save overwrites the previous signature file in the
        // cache.
        File file = new File(requireContext().getCacheDir(), getString(R.string.prefix_signature) + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value of 100 does not change the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            fileUri = Uri.fromFile(file).toString();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (listener != null) {
            listener.onSignatureCaptured(bitmap, fileUri);
        }
        dismiss();
    }

    /**
     * The pad: black strokes drawn with a finger on a white bitmap of the view's size.
     */
    static class SignatureView extends View {

        interface OnSignListener {
            void onSign();
        }

        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Path path = new Path();
        private final Bitmap initial;
        /**
         * Holds every finished stroke, and canvas draws into it; both stay null until
         * onSizeChanged receives a positive size.
         */
        private Bitmap bitmap;
        private Canvas canvas;
        private OnSignListener onSignListener;

        SignatureView(Context context, @Nullable Bitmap initial) {
            super(context);
            this.initial = initial;
            paint.setColor(Color.BLACK);
            paint.setStyle(Paint.Style.STROKE);
            paint.setStrokeJoin(Paint.Join.ROUND);
            paint.setStrokeCap(Paint.Cap.ROUND);
            // This is 4 dp in pixels: on a screen with density 2.0 the stroke is 8 px wide.
            paint.setStrokeWidth(4 * context.getResources().getDisplayMetrics().density);
        }

        void setOnSignListener(OnSignListener onSignListener) {
            this.onSignListener = onSignListener;
        }

        @Override
        protected void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            // A zero size cannot back a bitmap, so the previous bitmap and its strokes are kept.
            if (w <= 0 || h <= 0) {
                return;
            }
            Bitmap old = bitmap;
            bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            canvas = new Canvas(bitmap);
            canvas.drawColor(Color.WHITE);
            // On a resize the old strokes are copied to the top-left without scaling. The starting
            // signature is stretched to fill the pad only when there is no earlier bitmap.
            if (old != null) {
                canvas.drawBitmap(old, 0, 0, null);
            } else if (initial != null) {
                canvas.drawBitmap(initial, null, new Rect(0, 0, w, h), null);
            }
        }

        @Override
        protected void onDraw(Canvas c) {
            super.onDraw(c);
            if (bitmap != null) {
                c.drawBitmap(bitmap, 0, 0, null);
            }
            // The stroke in progress is drawn over the saved strokes; it enters the bitmap only on
            // ACTION_UP.
            c.drawPath(path, paint);
        }

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouchEvent(MotionEvent event) {
            float x = event.getX();
            float y = event.getY();
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // The dialog must not take the stroke as a scroll or a dismiss.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    path.moveTo(x, y);
                    break;
                case MotionEvent.ACTION_MOVE:
                    path.lineTo(x, y);
                    break;
                case MotionEvent.ACTION_UP:
                    // On lift the path is committed to the backing bitmap and then reset, so it is
                    // not drawn again with the next stroke.
                    path.lineTo(x, y);
                    if (canvas != null) {
                        canvas.drawPath(path, paint);
                    }
                    path.reset();
                    if (onSignListener != null) {
                        onSignListener.onSign();
                    }
                    break;
                default:
                    // Other actions are not consumed and leave the path as it is.
                    return false;
            }
            invalidate();
            return true;
        }

        void clear() {
            path.reset();
            if (canvas != null) {
                canvas.drawColor(Color.WHITE);
            }
            invalidate();
        }

        @Nullable
        Bitmap getBitmap() {
            // Returns a separate bitmap, so later drawing or Clear on the pad does not change what
            // the listener received.
            return bitmap == null ? null : Bitmap.createBitmap(bitmap);
        }
    }
}
