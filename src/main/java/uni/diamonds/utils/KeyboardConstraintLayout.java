package uni.diamonds.utils;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A ConstraintLayout that tells its listener when editing of one of the given fields starts
 * (the field takes focus or the keyboard opens over it: keyboardVisible true) and when it ends
 * (the field loses focus or the keyboard closes: keyboardVisible false), with the field's id and
 * its text at that moment.
 */
public class KeyboardConstraintLayout extends ConstraintLayout {

    public interface KeyboardListener {
        void onKeyboardVisibility(int viewId, String value, boolean keyboardVisible);
    }

    private final List<EditText> views = new ArrayList<>();
    private KeyboardListener listener;
    /**
     * The field being edited; null once its end has been reported, so the same edit is not
     * reported twice (for example when the keyboard closes and the listener then clears focus).
     */
    private EditText activeView;
    private boolean keyboardShown;
    /**
     * True while the listener runs. Focus moves it makes (clearFocus hands focus on) are not
     * taken as the user starting to edit another field.
     */
    private boolean reporting;

    private final ViewTreeObserver.OnGlobalLayoutListener layoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
        @Override
        public void onGlobalLayout() {
            View root = getRootView();
            Rect visible = new Rect();
            getWindowVisibleDisplayFrame(visible);
            // The keyboard is taken as shown when it covers more than a sixth of the window.
            boolean shown = root.getHeight() - visible.height() > root.getHeight() / 6;
            if (shown == keyboardShown) {
                return;
            }
            keyboardShown = shown;
            if (shown) {
                EditText focused = focusedView();
                if (focused != null && focused != activeView) {
                    activeView = focused;
                    report(focused, true);
                }
            } else if (activeView != null) {
                EditText ended = activeView;
                activeView = null;
                report(ended, false);
            }
        }
    };

    public KeyboardConstraintLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setKeyboardListener(List<EditText> views, KeyboardListener listener) {
        this.views.clear();
        this.views.addAll(views);
        this.listener = listener;
        for (final EditText editText : this.views) {
            editText.setOnFocusChangeListener((v, hasFocus) -> {
                if (reporting) {
                    return;
                }
                if (hasFocus) {
                    if (activeView != editText) {
                        activeView = editText;
                        report(editText, true);
                    }
                } else if (activeView == editText) {
                    activeView = null;
                    report(editText, false);
                }
            });
        }
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnGlobalLayoutListener(layoutListener);
        super.onDetachedFromWindow();
    }

    private EditText focusedView() {
        for (EditText editText : views) {
            if (editText.hasFocus()) {
                return editText;
            }
        }
        return null;
    }

    private void report(EditText editText, boolean keyboardVisible) {
        if (listener == null) {
            return;
        }
        reporting = true;
        try {
            listener.onKeyboardVisibility(editText.getId(), editText.getText().toString(), keyboardVisible);
        } finally {
            reporting = false;
        }
    }
}
