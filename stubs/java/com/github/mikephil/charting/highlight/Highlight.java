// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members the app calls, kept small.
package com.github.mikephil.charting.highlight;

/** The touched point of a chart: its x and y values and the index of its data set. */
public class Highlight {
    private final float mX;
    private final float mY;
    private final int mDataSetIndex;

    public Highlight(float x, float y, int dataSetIndex) {
        mX = x;
        mY = y;
        mDataSetIndex = dataSetIndex;
    }

    public float getX() { return mX; }

    public float getY() { return mY; }

    public int getDataSetIndex() { return mDataSetIndex; }
}
