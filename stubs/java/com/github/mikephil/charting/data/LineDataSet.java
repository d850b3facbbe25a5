// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members the app calls, kept small.
package com.github.mikephil.charting.data;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/** A list of entries drawn as one line, with its colours and drawing switches. */
public class LineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private final List<Entry> mEntries;
    private final String mLabel;
    private Mode mMode = Mode.LINEAR;
    private float mCubicIntensity = 0.2f;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mCircleRadius = 4f;
    private float mCircleHoleRadius = 2f;
    private int mCircleColor = Color.rgb(140, 234, 255);
    private int mCircleHoleColor = Color.WHITE;
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mColor = Color.rgb(140, 234, 255);
    private int mValueTextColor = Color.BLACK;
    private boolean mDrawValues = true;
    private boolean mDrawFilled = false;
    private boolean mDrawHorizontalHighlightIndicator = true;

    public LineDataSet(List<Entry> yVals, String label) {
        mEntries = yVals == null ? new ArrayList<Entry>() : yVals;
        mLabel = label;
    }

    public List<Entry> getEntries() { return mEntries; }

    public int getEntryCount() { return mEntries.size(); }

    public Entry getEntryForIndex(int index) { return mEntries.get(index); }

    public String getLabel() { return mLabel; }

    public Mode getMode() { return mMode; }

    public void setMode(Mode mode) { mMode = mode; }

    public float getCubicIntensity() { return mCubicIntensity; }

    /**
     * Any value is stored here, whereas MPAndroidChart clamps the cubic intensity to between 0.05
     * and 1.
     */
    public void setCubicIntensity(float intensity) { mCubicIntensity = intensity; }

    public void setDrawCircles(boolean enabled) { mDrawCircles = enabled; }

    public boolean isDrawCirclesEnabled() { return mDrawCircles; }

    public void setDrawCircleHole(boolean enabled) { mDrawCircleHole = enabled; }

    public boolean isDrawCircleHoleEnabled() { return mDrawCircleHole; }

    public float getCircleRadius() { return mCircleRadius; }

    /**
     * The radius is kept in dp and scaled only when the chart draws, with no check, whereas
     * MPAndroidChart converts it to pixels here and ignores radii below 1.
     */
    public void setCircleRadius(float radius) { mCircleRadius = radius; }

    public float getCircleHoleRadius() { return mCircleHoleRadius; }

    public void setCircleHoleRadius(float radius) { mCircleHoleRadius = radius; }

    public void setCircleColor(int color) { mCircleColor = color; }

    public int getCircleColor() { return mCircleColor; }

    public void setCircleHoleColor(int color) { mCircleHoleColor = color; }

    public int getCircleHoleColor() { return mCircleHoleColor; }

    public int getFillColor() { return mFillColor; }

    public void setFillColor(int color) { mFillColor = color; }

    public void setColor(int color) { mColor = color; }

    public int getColor() { return mColor; }

    public void setValueTextColor(int color) { mValueTextColor = color; }

    public int getValueTextColor() { return mValueTextColor; }

    public void setDrawValues(boolean enabled) { mDrawValues = enabled; }

    public boolean isDrawValuesEnabled() { return mDrawValues; }

    public void setDrawFilled(boolean filled) { mDrawFilled = filled; }

    public boolean isDrawFilledEnabled() { return mDrawFilled; }

    public void setDrawHorizontalHighlightIndicator(boolean enabled) { mDrawHorizontalHighlightIndicator = enabled; }

    public boolean isHorizontalHighlightIndicatorEnabled() { return mDrawHorizontalHighlightIndicator; }
}
