/* Stand-in for MPAndroidChart's chart legend (see charts/PieChart). */
package com.github.mikephil.charting.components;

public class Legend {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
