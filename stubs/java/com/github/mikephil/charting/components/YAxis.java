// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members the app calls, kept small.
package com.github.mikephil.charting.components;

/** A y axis (left or right). */
public class YAxis extends AxisBase {
}
