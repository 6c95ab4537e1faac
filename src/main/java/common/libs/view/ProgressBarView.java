/*
 * Draws a horizontal bar in three pieces along the view's vertical centre: a reached line, the
 * percent text, then an unreached line. One shared Paint draws all three, and its stroke width and
 * colour are set again before each piece. Sizes and colours come from styled XML attributes, with
 * defaults scaled by display density. setProgress and setTxtBgColor change state and call
 * invalidate so onDraw repaints.
 */
package common.libs.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

import com.brasalia.app.eng.R;

/**
 * A horizontal progress bar with its percent written at the end of the reached part.
 */
public class ProgressBarView extends View {
    /**
     * Shared by every draw step, so each step in onDraw sets its own colour before drawing.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept in 0..100 by setProgress; it stays 0 until set.
     */
    private int progress;
    private int reachColor;
    private int unreachColor;
    private int textColor;
    private float barHeight;
    private float textSize;
    private float textOffset;

    public ProgressBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.ProgressBarView);
        barHeight = a.getDimension(R.styleable.ProgressBarView_progress_height, dp(2));
        reachColor = a.getColor(R.styleable.ProgressBarView_progress_reach_color, Color.BLUE);
        unreachColor = a.getColor(R.styleable.ProgressBarView_progress_unreach_color, Color.LTGRAY);
        // The text colour defaults to the reached colour read from XML, not to a value given later
        // through setTxtBgColor.
        textColor = a.getColor(R.styleable.ProgressBarView_progress_text_color, reachColor);
        textSize = a.getDimension(R.styleable.ProgressBarView_progress_text_size, dp(12));
        textOffset = a.getDimension(R.styleable.ProgressBarView_progress_text_offset, dp(6));
        a.recycle();
        // The text size is set once here; onDraw measures and draws the text with it.
        paint.setTextSize(textSize);
    }

    /**
     * Converts dp to pixels for the current display; used only for the attribute defaults.
     */
    private float dp(int value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Percent from 0 to 100; values outside are held to that range. */
    public void setProgress(int progress) {
        // For example, 150 becomes 100 and -5 becomes 0.
        this.progress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    /** The colour of the percent text and of the reached part of the bar. */
    public void setTxtBgColor(int textColor, int reachColor) {
        this.textColor = textColor;
        this.reachColor = reachColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Tall enough for the thicker of bar and text, plus vertical padding; the width spec's
        // size is taken as it is, whatever its mode.
        int height = (int) (Math.max(barHeight, textSize) + getPaddingTop() + getPaddingBottom());
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        String text = progress + "%";
        float textWidth = paint.measureText(text);
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float centerY = getHeight() / 2f;
        // Scales the width left after the text and its two gaps. Example: content width 200, text
        // 40, offset 10, progress 50 gives (200-40-20)*50/100 = 70 past the left padding. The text
        // then starts at 80, and the unreached line runs from 130 to 200.
        float reachEnd = getPaddingLeft() + (width - textWidth - textOffset * 2) * progress / 100f;
        paint.setStrokeWidth(barHeight);
        paint.setColor(reachColor);
        canvas.drawLine(getPaddingLeft(), centerY, reachEnd, centerY, paint);
        paint.setColor(textColor);
        // Ascent is negative, so subtracting half of descent plus ascent puts the text's vertical
        // middle on centerY.
        canvas.drawText(text, reachEnd + textOffset, centerY - (paint.descent() + paint.ascent()) / 2, paint);
        paint.setColor(unreachColor);
        // At 100 percent this start equals the right content edge and the unreached line has zero
        // length; at 0 the reached line has zero length.
        canvas.drawLine(reachEnd + textWidth + textOffset * 2, centerY, getPaddingLeft() + width, centerY, paint);
    }
}
