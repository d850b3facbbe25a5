// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members the app calls, kept small.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.highlight.Highlight;

import java.util.List;

/**
 * A plain View that keeps the LineData it is given and draws each data set as straight lines
 * (with its circles and x labels); a tap selects the nearest entry and shows the marker over it.
 * With no data it draws the no-data text.
 */
public class LineChart extends View {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private final Description mDescription = new Description();
    private final Legend mLegend = new Legend();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private LineData mData;
    private MarkerView mMarker;
    private Highlight mHighlight;
    private Entry mHighlightedEntry;
    private String mNoDataText = "No chart data available.";
    private int mNoDataTextColor = Color.rgb(247, 189, 51);
    private boolean mTouchEnabled = true;
    /**
     * These three flags, like mDrawGridBackground, are only stored: this stub never drags, zooms
     * or draws a grid background, unlike MPAndroidChart, where they turn panning, zooming and the
     * grid background on.
     */
    private boolean mDragEnabled = true;
    private boolean mScaleEnabled = true;
    private boolean mPinchZoom = false;
    private boolean mDrawGridBackground = false;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() { return mXAxis; }

    public YAxis getAxisLeft() { return mAxisLeft; }

    public YAxis getAxisRight() { return mAxisRight; }

    public Description getDescription() { return mDescription; }

    public Legend getLegend() { return mLegend; }

    public LineData getData() { return mData; }

    public void setData(LineData data) {
        mData = data;
        mHighlight = null;
        mHighlightedEntry = null;
        invalidate();
    }

    public MarkerView getMarker() { return mMarker; }

    public void setMarker(MarkerView marker) { mMarker = marker; }

    public Highlight getHighlighted() { return mHighlight; }

    public void setNoDataText(String text) { mNoDataText = text; }

    public String getNoDataText() { return mNoDataText; }

    public void setNoDataTextColor(int color) { mNoDataTextColor = color; }

    public void setTouchEnabled(boolean enabled) { mTouchEnabled = enabled; }

    public boolean isDragEnabled() { return mDragEnabled; }

    public void setDragEnabled(boolean enabled) { mDragEnabled = enabled; }

    public void setScaleEnabled(boolean enabled) { mScaleEnabled = enabled; }

    public boolean isScaleXEnabled() { return mScaleEnabled; }

    public void setPinchZoom(boolean enabled) { mPinchZoom = enabled; }

    public boolean isPinchZoomEnabled() { return mPinchZoom; }

    public void setDrawGridBackground(boolean enabled) { mDrawGridBackground = enabled; }

    private boolean isEmpty() {
        return mData == null || mData.getEntryCount() == 0;
    }

    private float[] xRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getX());
                max = Math.max(max, e.getX());
            }
        }
        return new float[]{min - mXAxis.getSpaceMin(), max + mXAxis.getSpaceMax()};
    }

    private float[] yRange() {
        float min = Float.MAX_VALUE, max = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            for (Entry e : set.getEntries()) {
                min = Math.min(min, e.getY());
                max = Math.max(max, e.getY());
            }
        }
        if (min == max) { min -= 1f; max += 1f; }
        return new float[]{min, max};
    }

    private float labelHeight() {
        return mXAxis.isEnabled() ? mPaint.getTextSize() * 2f : 0f;
    }

    private float toPixelX(float x, float[] range) {
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float span = range[1] - range[0];
        return getPaddingLeft() + (span == 0f ? w / 2f : (x - range[0]) / span * w);
    }

    private float toPixelY(float y, float[] range) {
        float h = getHeight() - getPaddingTop() - getPaddingBottom() - labelHeight();
        return getPaddingTop() + h - (y - range[0]) / (range[1] - range[0]) * h;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mPaint.setTextSize(12f * getResources().getDisplayMetrics().density);
        if (isEmpty()) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(mNoDataTextColor);
            mPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(mNoDataText, getWidth() / 2f, getHeight() / 2f, mPaint);
            return;
        }
        // Unlike MPAndroidChart, this stub draws no y axes, grid lines, description or legend:
        // only the lines, their circles, the x labels and the marker.
        float[] xr = xRange();
        float[] yr = yRange();
        for (LineDataSet set : mData.getDataSets()) {
            List<Entry> entries = set.getEntries();
            Path path = new Path();
            // Each set is drawn as straight segments whatever its Mode, with no fill and no value
            // text, while MPAndroidChart draws the cubic and stepped modes, fills and values as
            // the set asks.
            for (int i = 0; i < entries.size(); i++) {
                float px = toPixelX(entries.get(i).getX(), xr);
                float py = toPixelY(entries.get(i).getY(), yr);
                if (i == 0) path.moveTo(px, py); else path.lineTo(px, py);
            }
            mPaint.setStyle(Paint.Style.STROKE);
            mPaint.setStrokeWidth(2f * getResources().getDisplayMetrics().density);
            mPaint.setColor(set.getColor());
            canvas.drawPath(path, mPaint);
            if (set.isDrawCirclesEnabled()) {
                float density = getResources().getDisplayMetrics().density;
                for (Entry e : entries) {
                    float px = toPixelX(e.getX(), xr);
                    float py = toPixelY(e.getY(), yr);
                    mPaint.setStyle(Paint.Style.FILL);
                    mPaint.setColor(set.getCircleColor());
                    canvas.drawCircle(px, py, set.getCircleRadius() * density, mPaint);
                    if (set.isDrawCircleHoleEnabled()) {
                        mPaint.setColor(set.getCircleHoleColor());
                        canvas.drawCircle(px, py, Math.min(set.getCircleHoleRadius(), set.getCircleRadius()) * density / 2f, mPaint);
                    }
                }
            }
        }
        // X labels appear only when the caller has set a formatter, one per entry of the first set
        // and always at the bottom; MPAndroidChart has a default formatter, spaces its labels by
        // the label count and follows the axis position.
        if (mXAxis.isEnabled() && mXAxis.getValueFormatter() != null) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.DKGRAY);
            mPaint.setTextAlign(Paint.Align.CENTER);
            for (Entry e : mData.getDataSets().get(0).getEntries()) {
                canvas.drawText(mXAxis.getValueFormatter().getFormattedValue(e.getX()),
                        toPixelX(e.getX(), xr), getHeight() - getPaddingBottom() - mPaint.getTextSize() / 2f, mPaint);
            }
        }
        if (mMarker != null && mHighlightedEntry != null) {
            int save = canvas.save();
            canvas.translate(toPixelX(mHighlightedEntry.getX(), xr) - mMarker.getWidth() / 2f,
                    toPixelY(mHighlightedEntry.getY(), yr) - mMarker.getHeight());
            mMarker.draw(canvas);
            canvas.restoreToCount(save);
        }
    }

    /** Selects the entry nearest to x (in data values) and shows the marker for it. */
    public void highlightValue(float x, int dataSetIndex) {
        if (isEmpty() || dataSetIndex < 0 || dataSetIndex >= mData.getDataSetCount()) return;
        Entry nearest = null;
        for (Entry e : mData.getDataSets().get(dataSetIndex).getEntries()) {
            if (nearest == null || Math.abs(e.getX() - x) < Math.abs(nearest.getX() - x)) nearest = e;
        }
        if (nearest == null) return;
        mHighlightedEntry = nearest;
        mHighlight = new Highlight(nearest.getX(), nearest.getY(), dataSetIndex);
        if (mMarker != null) mMarker.refreshContent(nearest, mHighlight);
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || isEmpty()) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_UP) {
            float[] xr = xRange();
            float w = getWidth() - getPaddingLeft() - getPaddingRight();
            float x = w == 0f ? xr[0] : xr[0] + (event.getX() - getPaddingLeft()) / w * (xr[1] - xr[0]);
            highlightValue(x, 0);
            performClick();
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
