/*
 * Stand-in for MPAndroidChart's PieChart, which no registry here serves: a plain View that draws
 * each entry of its data as a slice in that entry's colour with the entry's label on it, and the
 * centre text. It is not the library.
 */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import androidx.core.graphics.ColorUtils;

import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;

import java.util.List;

public class PieChart extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Description description = new Description();
    private final Legend legend = new Legend();
    private final RectF oval = new RectF();
    private PieData data;
    private CharSequence centerText;
    private float centerTextSize = 12f;
    private final float entryLabelTextSize;

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        entryLabelTextSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 13,
                context.getResources().getDisplayMetrics());
    }

    public void setCenterText(CharSequence text) {
        centerText = text;
    }

    public void setCenterTextSize(float size) {
        centerTextSize = size;
    }

    public Description getDescription() {
        return description;
    }

    public Legend getLegend() {
        return legend;
    }

    public void setData(PieData data) {
        this.data = data;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (data == null) {
            return;
        }
        PieDataSet dataSet = data.getDataSet();
        List<PieEntry> entries = dataSet.getEntries();
        float total = 0;
        for (PieEntry entry : entries) {
            total += entry.getValue();
        }
        float size = Math.min(getWidth(), getHeight());
        oval.set((getWidth() - size) / 2, (getHeight() - size) / 2, (getWidth() + size) / 2, (getHeight() + size) / 2);
        float start = -90;
        float[] middles = new float[entries.size()];
        for (int i = 0; i < entries.size(); i++) {
            float sweep = total > 0 ? entries.get(i).getValue() / total * 360 : 0;
            Paint slicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            slicePaint.setColor(dataSet.getColor(i));
            canvas.drawArc(oval, start, sweep, true, slicePaint);
            middles[i] = start + sweep / 2;
            start += sweep;
        }
        // The labels come after all slices, so that no slice covers a label that reaches into it.
        for (int i = 0; i < entries.size(); i++) {
            drawEntryLabel(canvas, entries.get(i).getLabel(), middles[i], dataSet.getColor(i));
        }
        if (centerText != null) {
            paint.setColor(Color.BLACK);
            paint.setTextSize(centerTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(centerText.toString(), oval.centerX(), oval.centerY(), paint);
        }
    }

    /**
     * Draws label at 60% of the radius along the slice's middle angle, black on a light slice and
     * white on a dark one (a translucent slice is judged as it shows on white).
     */
    private void drawEntryLabel(Canvas canvas, String label, float angle, int sliceColor) {
        double radians = Math.toRadians(angle);
        float distance = oval.width() / 2 * 0.6f;
        float x = oval.centerX() + (float) Math.cos(radians) * distance;
        float y = oval.centerY() + (float) Math.sin(radians) * distance;
        int shown = ColorUtils.compositeColors(sliceColor, Color.WHITE);
        Paint labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setColor(ColorUtils.calculateLuminance(shown) > 0.3 ? Color.BLACK : Color.WHITE);
        labelPaint.setTextSize(entryLabelTextSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        canvas.drawText(label, x, y - (labelPaint.ascent() + labelPaint.descent()) / 2, labelPaint);
    }
}
