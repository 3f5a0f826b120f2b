/* Stand-in for MPAndroidChart (com.github.PhilJay:MPAndroidChart, served by no registry): only the members the app calls. */
package com.github.mikephil.charting.formatter;

import com.github.mikephil.charting.components.AxisBase;

/** Text drawn for a label of an axis. */
public interface IAxisValueFormatter {

    String getFormattedValue(float value, AxisBase axis);
}
