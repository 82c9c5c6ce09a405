package uni.diamonds.utils;

import android.view.View;
import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;

/**
 * Helpers for TabLayout.
 */
public class TabLayoutUtils {

    /**
     * Turns taps on every tab on or off. Tabs can still be selected from code.
     */
    public static void enableTabs(TabLayout tabLayout, boolean enable) {
        ViewGroup tabStrip = (ViewGroup) tabLayout.getChildAt(0);
        if (tabStrip == null) {
            return;
        }
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            if (tabView != null) {
                tabView.setEnabled(enable);
                tabView.setClickable(enable);
            }
        }
    }
}
