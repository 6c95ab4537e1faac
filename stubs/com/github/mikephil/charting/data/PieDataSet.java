/* Stand-in for MPAndroidChart's PieDataSet (see charts/PieChart): the entries and their colours. */
package com.github.mikephil.charting.data;

import java.util.List;

public class PieDataSet {
    private final List<PieEntry> entries;
    private final String label;
    private int[] colors = new int[]{0xFF000000};
    private boolean drawValues = true;
    private float valueTextSize = 17f;

    public PieDataSet(List<PieEntry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void setColors(int[] colors) {
        this.colors = colors;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public void setValueTextSize(float size) {
        this.valueTextSize = size;
    }

    public List<PieEntry> getEntries() {
        return entries;
    }

    /** The colour of entry index; colours repeat when there are fewer than entries. */
    public int getColor(int index) {
        return colors[index % colors.length];
    }
}
