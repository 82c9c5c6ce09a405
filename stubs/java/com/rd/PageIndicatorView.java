// Stand-in for PageIndicatorView (com.rd): a View that keeps a page count and the selected page and draws one dot
// per page. The count comes from the layout's app:piv_count (default 3, as in the library) or, with
// app:piv_viewPager, from that pager's adapter.
package com.rd;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

/**
 * Unlike the library, this draws fixed grey and indigo 4dp dots with no animation, and reads only
 * piv_count and piv_viewPager from the layout.
 */
public class PageIndicatorView extends View {

    private static final String RES_AUTO = "http://schemas.android.com/apk/res-auto";
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float radius = 4 * getResources().getDisplayMetrics().density;
    private int count = 3;
    private int viewPagerId = View.NO_ID;
    private ViewPager viewPager;
    private int selected;

    public PageIndicatorView(Context context) {
        super(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (attrs != null) {
            count = attrs.getAttributeIntValue(RES_AUTO, "piv_count", count);
            viewPagerId = attrs.getAttributeResourceValue(RES_AUTO, "piv_viewPager", View.NO_ID);
        }
    }

    public int getCount() {
        PagerAdapter adapter = viewPager == null ? null : viewPager.getAdapter();
        return adapter != null ? adapter.getCount() : count;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int position) {
        selected = Math.max(0, Math.min(position, getCount() - 1));
        requestLayout();
        invalidate();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        View found = viewPagerId == View.NO_ID || viewPager != null ? null : getRootView().findViewById(viewPagerId);
        if (found instanceof ViewPager) {
            viewPager = (ViewPager) found;
            // Only adapter changes are followed here. The library also moves the selection when
            // the pager's page changes; in this stub that takes a call to setSelected.
            viewPager.addOnAdapterChangeListener((pager, oldAdapter, newAdapter) -> requestLayout());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int n = getCount();
        int width = (int) (n * 2 * radius + Math.max(0, n - 1) * 2 * radius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * radius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int n = getCount();
        float total = n * 2 * radius + Math.max(0, n - 1) * 2 * radius;
        float x = (getWidth() - total) / 2 + radius;
        float y = getHeight() / 2f;
        for (int i = 0; i < n; i++) {
            paint.setColor(i == selected ? Color.rgb(0x3F, 0x51, 0xB5) : Color.rgb(0xCC, 0xCC, 0xCC));
            canvas.drawCircle(x + i * 4 * radius, y, radius, paint);
        }
    }
}
