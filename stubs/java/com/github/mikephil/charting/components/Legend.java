// Stand-in for MPAndroidChart (com.github.mikephil.charting), which no registry here serves: only the
// members the app calls, kept small.
package com.github.mikephil.charting.components;

/** The chart's legend (the stand-in draws none; only the switch is kept). */
public class Legend extends ComponentBase {
}
