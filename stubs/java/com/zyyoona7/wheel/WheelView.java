// Stand-in for zyyoona7's WheelView<T>: a View that keeps its data and selected position, draws the selected item
// with its neighbours above and below, moves the selection by a vertical swipe or a tap above/below the middle,
// and calls its listener when the selected position changes.
package com.zyyoona7.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class WheelView<T> extends View {

    public interface OnItemSelectedListener<T> {
        void onItemSelected(WheelView<T> wheelView, T data, int position);
    }

    private static final int VISIBLE_ITEMS = 5;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<T> data = new ArrayList<>();
    private int selectedItemPosition;
    private int selectedItemTextColor = Color.BLACK;
    private boolean resetSelectedPosition;
    private OnItemSelectedListener<T> onItemSelectedListener;
    private float downY;

    public WheelView(Context context) {
        super(context);
    }

    public WheelView(Context context, AttributeSet attrs) {
        // Layout attributes are ignored here. The library reads its wv_ attributes, such as text
        // size, visible item count and colours, from attrs.
        super(context, attrs);
    }

    public List<T> getData() {
        return data;
    }

    /** New data keeps the selected position (clamped), or goes back to 0 when setResetSelectedPosition(true). */
    public void setData(List<T> data) {
        this.data = data == null ? new ArrayList<>() : data;
        selectedItemPosition = resetSelectedPosition ? 0 : clamp(selectedItemPosition);
        invalidate();
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int position) {
        int target = clamp(position);
        if (target == selectedItemPosition) return;
        selectedItemPosition = target;
        invalidate();
        if (onItemSelectedListener != null && !data.isEmpty()) {
            onItemSelectedListener.onItemSelected(this, data.get(target), target);
        }
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        onItemSelectedListener = listener;
    }

    public void setSelectedItemTextColor(int color) {
        selectedItemTextColor = color;
        invalidate();
    }

    public void setResetSelectedPosition(boolean reset) {
        resetSelectedPosition = reset;
    }

    private int clamp(int position) {
        return Math.max(0, Math.min(position, data.size() - 1));
    }

    private float itemHeight() {
        return getHeight() > 0 ? getHeight() / (float) VISIBLE_ITEMS : 1;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float text = 16 * getResources().getDisplayMetrics().scaledDensity;
        int height = (int) (VISIBLE_ITEMS * text * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float h = itemHeight();
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(h * 0.5f, 16 * getResources().getDisplayMetrics().scaledDensity));
        for (int offset = -VISIBLE_ITEMS / 2; offset <= VISIBLE_ITEMS / 2; offset++) {
            int i = selectedItemPosition + offset;
            if (i < 0 || i >= data.size()) continue;
            paint.setColor(offset == 0 ? selectedItemTextColor : Color.GRAY);
            float centerY = getHeight() / 2f + offset * h;
            canvas.drawText(String.valueOf(data.get(i)), getWidth() / 2f, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        }
        paint.setColor(Color.LTGRAY);
        canvas.drawLine(0, getHeight() / 2f - h / 2, getWidth(), getHeight() / 2f - h / 2, paint);
        canvas.drawLine(0, getHeight() / 2f + h / 2, getWidth(), getHeight() / 2f + h / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) return false;
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // The selection jumps by whole items on release. There is no scrolling, fling or
            // snapping animation as in the library.
            int steps = Math.round((downY - event.getY()) / itemHeight());
            if (steps == 0) steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight());
            setSelectedItemPosition(selectedItemPosition + steps);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
