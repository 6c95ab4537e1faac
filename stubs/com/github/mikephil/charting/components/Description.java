/* Stand-in for MPAndroidChart's chart description (see charts/PieChart). */
package com.github.mikephil.charting.components;

public class Description {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }
}
