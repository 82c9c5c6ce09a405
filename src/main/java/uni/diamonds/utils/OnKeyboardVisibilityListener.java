package uni.diamonds.utils;

/**
 * Called by Utility.setKeyboardVisibilityListener when the soft keyboard opens or closes.
 */
public interface OnKeyboardVisibilityListener {
    void onVisibilityChanged(boolean isShown);
}
