// Stand-in for CrystalRangeSeekbar (com.crystal:crystalrangeseekbar): a View with a track and two draggable thumbs
// selecting a min/max pair inside a range; only the members the app calls.
package com.crystal.crystalrangeseekbar.widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.crystal.crystalrangeseekbar.interfaces.OnRangeSeekbarChangeListener;

public class CrystalRangeSeekbar extends View {

    private static final int NONE = 0;
    private static final int MIN = 1;
    private static final int MAX = 2;

    private float minValue = 0f;
    private float maxValue = 100f;
    private float minStartValue = 0f;
    private float maxStartValue = 100f;
    private float gap = 0f;
    private float selectedMin = 0f;
    private float selectedMax = 100f;
    private int pressedThumb = NONE;
    private OnRangeSeekbarChangeListener listener;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float trackHeight;

    public CrystalRangeSeekbar(Context context) {
        this(context, null);
    }

    /**
     * Only the screen density is read from the context. The library's view also takes its range,
     * gap and colours from styled XML attributes; here those attributes are ignored, so values
     * only arrive through the setters.
     */
    public CrystalRangeSeekbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = 12f * density;
        trackHeight = 4f * density;
    }

    public CrystalRangeSeekbar setMinValue(float minValue) {
        this.minValue = minValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxValue(float maxValue) {
        this.maxValue = maxValue;
        return this;
    }

    public CrystalRangeSeekbar setMinStartValue(float minStartValue) {
        this.minStartValue = minStartValue;
        return this;
    }

    public CrystalRangeSeekbar setMaxStartValue(float maxStartValue) {
        this.maxStartValue = maxStartValue;
        return this;
    }

    /** Smallest distance, in value units, kept between the two selected values. */
    public CrystalRangeSeekbar setGap(float gap) {
        this.gap = Math.max(0f, gap);
        return this;
    }

    /** Commits the start values: clamped to the range, at least the gap apart. */
    public void apply() {
        float span = Math.max(0f, maxValue - minValue);
        float g = Math.min(gap, span);
        selectedMin = clamp(minStartValue, minValue, maxValue - g);
        selectedMax = clamp(maxStartValue, selectedMin + g, maxValue);
        invalidate();
        notifyListener();
    }

    public void setOnRangeSeekbarChangeListener(OnRangeSeekbarChangeListener listener) {
        this.listener = listener;
    }

    private void notifyListener() {
        if (listener != null) {
            listener.valueChanged(selectedMin, selectedMax);
        }
    }

    private static float clamp(float v, float lo, float hi) {
        if (hi < lo) {
            return lo;
        }
        return Math.max(lo, Math.min(hi, v));
    }

    private float left() {
        return getPaddingLeft() + thumbRadius;
    }

    private float usableWidth() {
        return Math.max(1f, getWidth() - getPaddingLeft() - getPaddingRight() - 2 * thumbRadius);
    }

    private float valueToX(float value) {
        float span = maxValue - minValue;
        float fraction = span <= 0f ? 0f : (value - minValue) / span;
        return left() + fraction * usableWidth();
    }

    private float xToValue(float x) {
        float fraction = clamp((x - left()) / usableWidth(), 0f, 1f);
        return minValue + fraction * (maxValue - minValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int wanted = (int) Math.ceil(2 * thumbRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(wanted, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float minX = valueToX(selectedMin);
        float maxX = valueToX(selectedMax);

        // Bar and thumb colours are fixed in this stub, while the library lets the bar, the
        // selected bar and each thumb be coloured through setters or attributes.
        paint.setColor(0xFFC8C8C8);
        canvas.drawRect(left(), cy - trackHeight / 2, left() + usableWidth(), cy + trackHeight / 2, paint);
        paint.setColor(0xFF1E88E5);
        canvas.drawRect(minX, cy - trackHeight / 2, maxX, cy + trackHeight / 2, paint);

        paint.setColor(pressedThumb == MIN ? 0xFF0D47A1 : 0xFF1E88E5);
        canvas.drawCircle(minX, cy, thumbRadius, paint);
        paint.setColor(pressedThumb == MAX ? 0xFF0D47A1 : 0xFF1E88E5);
        canvas.drawCircle(maxX, cy, thumbRadius, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN: {
                float dMin = Math.abs(x - valueToX(selectedMin));
                float dMax = Math.abs(x - valueToX(selectedMax));
                if (Math.min(dMin, dMax) > 2 * thumbRadius) {
                    return false;
                }
                // Overlapping thumbs: take the one whose free side the touch is on.
                if (dMin == dMax) {
                    pressedThumb = x < valueToX(selectedMin) ? MIN : MAX;
                } else {
                    pressedThumb = dMin < dMax ? MIN : MAX;
                }
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                setPressed(true);
                moveThumb(x);
                return true;
            }
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb == NONE) {
                    return false;
                }
                moveThumb(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb == NONE) {
                    return false;
                }
                if (event.getActionMasked() == MotionEvent.ACTION_UP) {
                    moveThumb(x);
                }
                pressedThumb = NONE;
                setPressed(false);
                ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(false);
                }
                invalidate();
                return true;
            default:
                return pressedThumb != NONE;
        }
    }

    private void moveThumb(float x) {
        float value = xToValue(x);
        float oldMin = selectedMin;
        float oldMax = selectedMax;
        if (pressedThumb == MIN) {
            selectedMin = clamp(value, minValue, selectedMax - gap);
        } else if (pressedThumb == MAX) {
            selectedMax = clamp(value, selectedMin + gap, maxValue);
        }
        invalidate();
        if (oldMin != selectedMin || oldMax != selectedMax) {
            notifyListener();
        }
    }
}
