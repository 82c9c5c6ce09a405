// Stand-in for MPAndroidChart's LineChart: a View that holds its LineData, draws the lines, axes and labels in onDraw,
// and shows its marker at the entry nearest a touch. Zoom and drag are not done; their setters only keep the flags.
package com.github.mikephil.charting.charts;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

public class LineChart extends View {

    private final XAxis xAxis = new XAxis();
    private final YAxis axisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    private final YAxis axisRight = new YAxis(YAxis.AxisDependency.RIGHT);
    private final Legend legend = new Legend();
    private final Description description = new Description();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData data;
    private IMarker marker;
    private Highlight highlight;
    private boolean drawGridBackground = true;
    private boolean pinchZoom;
    private boolean doubleTapToZoom = true;
    private boolean dragEnabled = true;
    private boolean scaleEnabled = true;
    private float phaseX = 1f;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineData getData() { return data; }

    public void setData(LineData data) {
        this.data = data;
        highlight = null;
        invalidate();
    }

    public XAxis getXAxis() { return xAxis; }
    public YAxis getAxisLeft() { return axisLeft; }
    public YAxis getAxisRight() { return axisRight; }
    public Legend getLegend() { return legend; }
    public Description getDescription() { return description; }
    public IMarker getMarker() { return marker; }
    public void setMarker(IMarker marker) { this.marker = marker; }
    public void setDrawGridBackground(boolean enabled) { drawGridBackground = enabled; invalidate(); }
    public void setPinchZoom(boolean enabled) { pinchZoom = enabled; }
    public void setDoubleTapToZoomEnabled(boolean enabled) { doubleTapToZoom = enabled; }
    public boolean isDragEnabled() { return dragEnabled; }
    public void setDragEnabled(boolean enabled) { dragEnabled = enabled; }
    public void setScaleEnabled(boolean enabled) { scaleEnabled = enabled; }

    /** Reveals the lines from left to right over the given time. */
    public void animateX(int durationMillis) {
        ValueAnimator animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(durationMillis);
        animator.addUpdateListener(a -> {
            phaseX = (float) a.getAnimatedValue();
            invalidate();
        });
        animator.start();
    }

    // Plot bounds and value range, worked out in onDraw and used by touches.
    private float left, top, right, bottom, xMin, xMax, yMin, yMax;

    private float px(float x) { return left + (x - xMin) / (xMax - xMin) * (right - left); }
    private float py(float y) { return bottom - (y - yMin) / (yMax - yMin) * (bottom - top); }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float text = 10 * getResources().getDisplayMetrics().density;
        paint.setTextSize(text);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        if (data == null || data.getEntryCount() == 0) {
            paint.setColor(Color.rgb(247, 189, 51));
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, paint);
            return;
        }
        float[] r = data.getRange();
        xMin = xAxis.hasCustomAxisMinimum() ? xAxis.getAxisMinimum() : r[0];
        xMax = Math.max(r[1], xMin + 1);
        // The y range comes straight from the data. The library's y axis by default adds 10% of
        // spare space above and below it.
        yMin = axisLeft.hasCustomAxisMinimum() ? axisLeft.getAxisMinimum() : r[2];
        yMax = r[3] > yMin ? r[3] : yMin + 1;
        left = axisLabelWidth(axisLeft) + text;
        right = getWidth() - axisLabelWidth(axisRight) - text;
        top = text;
        bottom = getHeight() - 2.5f * text;
        if (drawGridBackground) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(left, top, right, bottom, paint);
        }
        drawYAxis(canvas, axisLeft, left, Paint.Align.RIGHT, left - text / 2);
        // The right axis reuses the left axis range. In the library, each y axis computes its own
        // range from the data sets tied to it.
        drawYAxis(canvas, axisRight, right, Paint.Align.LEFT, right + text / 2);
        drawXAxis(canvas, text);
        for (ILineDataSet set : data.getDataSets()) drawSet(canvas, set, text);
        if (description.isEnabled() && description.getText() != null) {
            paint.setColor(description.getTextColor());
            paint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(description.getText(), right, bottom - text / 2, paint);
        }
        if (legend.isEnabled()) drawLegend(canvas, text);
        if (highlight != null) drawHighlight(canvas, data.getDataSets().get(highlight.getDataSetIndex()));
    }

    private void drawHighlight(Canvas canvas, ILineDataSet set) {
        float x = px(highlight.getX());
        float y = py(highlight.getY());
        paint.setColor(Color.rgb(255, 187, 115));
        if (set.isVerticalHighlightIndicatorEnabled()) canvas.drawLine(x, top, x, bottom, paint);
        if (set.isHorizontalHighlightIndicatorEnabled()) canvas.drawLine(left, y, right, y, paint);
        if (marker == null) return;
        for (Entry e : set.getEntries()) {
            if (e.getX() == highlight.getX() && e.getY() == highlight.getY()) {
                marker.refreshContent(e, highlight);
                marker.draw(canvas, x, y);
                return;
            }
        }
    }

    private float axisLabelWidth(YAxis axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) return 0;
        paint.setTypeface(axis.getTypeface());
        return Math.max(paint.measureText(label(axis, yMin)), paint.measureText(label(axis, yMax)));
    }

    private String label(AxisBase axis, float value) {
        String s = axis.getValueFormatter().getFormattedValue(value);
        return s == null ? "" : s;
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float lineX, Paint.Align align, float textX) {
        if (!axis.isEnabled()) return;
        int count = axis.getLabelCount();
        paint.setTypeface(axis.getTypeface());
        for (int i = 0; i < count; i++) {
            // Labels are spaced evenly from minimum to maximum, as if force were always set.
            // Unless forced, the library instead rounds the labels to tidy intervals.
            float value = yMin + (yMax - yMin) * i / (count - 1);
            float y = py(value);
            if (axis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                paint.setStrokeWidth(1);
                canvas.drawLine(left, y, right, y, paint);
            }
            if (axis.isDrawLabelsEnabled()) {
                paint.setColor(axis.getTextColor());
                paint.setTextAlign(align);
                canvas.drawText(label(axis, value), textX, y + paint.getTextSize() / 3, paint);
            }
        }
        if (axis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(lineX, top, lineX, bottom, paint);
        }
    }

    private void drawXAxis(Canvas canvas, float text) {
        if (!xAxis.isEnabled()) return;
        boolean atBottom = xAxis.getPosition() == XAxis.XAxisPosition.BOTTOM;
        float lineY = atBottom ? bottom : top;
        int count = xAxis.getLabelCount();
        paint.setTypeface(xAxis.getTypeface());
        paint.setTextAlign(Paint.Align.CENTER);
        for (int i = 0; i < count; i++) {
            float value = xMin + (xMax - xMin) * i / (count - 1);
            float x = px(value);
            if (xAxis.isDrawGridLinesEnabled()) {
                paint.setColor(Color.LTGRAY);
                canvas.drawLine(x, top, x, bottom, paint);
            }
            if (xAxis.isDrawLabelsEnabled()) {
                paint.setColor(xAxis.getTextColor());
                canvas.drawText(label(xAxis, value), x, atBottom ? bottom + 1.2f * text : top - text / 3, paint);
            }
        }
        if (xAxis.isDrawAxisLineEnabled()) {
            paint.setColor(Color.GRAY);
            canvas.drawLine(left, lineY, right, lineY, paint);
        }
    }

    private void drawSet(Canvas canvas, ILineDataSet set, float text) {
        float limit = xMin + (xMax - xMin) * phaseX;
        Entry previous = null;
        for (Entry e : set.getEntries()) {
            if (e.getX() > limit) break;
            if (previous != null) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(set.getColor());
                paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
                canvas.drawLine(px(previous.getX()), py(previous.getY()), px(e.getX()), py(e.getY()), paint);
            }
            previous = e;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        float radius = set.getCircleRadius() * getResources().getDisplayMetrics().density;
        for (Entry e : set.getEntries()) {
            if (e.getX() > limit) break;
            paint.setColor(set.getCircleColor());
            canvas.drawCircle(px(e.getX()), py(e.getY()), radius, paint);
            paint.setColor(set.getCircleHoleColor());
            canvas.drawCircle(px(e.getX()), py(e.getY()), radius / 2, paint);
            if (set.isDrawValuesEnabled()) {
                paint.setColor(Color.DKGRAY);
                paint.setTextAlign(Paint.Align.CENTER);
                // Values are printed with String.valueOf. The library formats them through the
                // data set's value formatter, which by default limits the decimals.
                canvas.drawText(String.valueOf(e.getY()), px(e.getX()), py(e.getY()) - radius - text / 3, paint);
            }
        }
    }

    private void drawLegend(Canvas canvas, float text) {
        float x = left;
        paint.setTextAlign(Paint.Align.LEFT);
        for (ILineDataSet set : data.getDataSets()) {
            if (set.getLabel() == null || set.getLabel().isEmpty()) continue;
            paint.setColor(set.getColor());
            canvas.drawRect(x, getHeight() - text, x + text * 0.8f, getHeight() - text * 0.2f, paint);
            paint.setColor(legend.getTextColor());
            canvas.drawText(set.getLabel(), x + text, getHeight() - text * 0.2f, paint);
            x += text * 2 + paint.measureText(set.getLabel());
        }
    }

    /** A touch highlights the entry nearest to it, which the marker then shows. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (data == null || data.getEntryCount() == 0 || right <= left) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN || event.getAction() == MotionEvent.ACTION_MOVE) {
            float best = Float.MAX_VALUE;
            for (int s = 0; s < data.getDataSets().size(); s++) {
                for (Entry e : data.getDataSets().get(s).getEntries()) {
                    float d = Math.abs(px(e.getX()) - event.getX()) + Math.abs(py(e.getY()) - event.getY()) / 4;
                    if (d < best) {
                        best = d;
                        highlight = new Highlight(e.getX(), e.getY(), s);
                    }
                }
            }
            invalidate();
        }
        return true;
    }
}
