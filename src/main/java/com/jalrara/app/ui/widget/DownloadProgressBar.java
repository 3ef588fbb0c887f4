/*
 * Draws a circular download indicator: a full background ring, an arc from twelve o'clock whose
 * sweep follows the percentage, and the percentage text centered inside. The constructors build
 * both paints before any drawing happens. onDraw reads progress on every frame, and
 * setCurrentProgress requests a redraw when the value changes.
 */
package com.jalrara.app.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.jalrara.baselibs.utils.DensityUtils;

public class DownloadProgressBar extends View {
    public final int arcColor = 0xFF01D47B;
    public final RectF arcBounds = new RectF();
    public Paint textPaint;
    public Paint strokePaint;
    /**
     * Read as a percentage, 0 to 100; writing this public field directly skips the redraw that
     * setCurrentProgress requests.
     */
    public int progress;

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadProgressBar(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Must run here because onDraw dereferences both paints; drawing before this would fail.
        initPaints(context, attrs);
    }

    public final void initPaints(Context context, AttributeSet attrs) {
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 3 dp converted to pixels for the screen density; onDraw also uses this width to inset
        // the ring.
        float strokeWidth = DensityUtils.dp2px(context, 3.0F);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);

        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(arcColor);
        float textSize = DensityUtils.dp2px(context, 20.0F);
        textPaint.setTextSize(textSize);
    }

    @Override
    public void onDraw(Canvas canvas) {
        float centerX = getWidth() * 0.5F;
        float centerY = getHeight() * 0.5F;
        // Keeps the ring inside the shorter side with two stroke widths of margin. For example,
        // 200x100 px with a 9 px stroke gives centers 100 and 50 and a radius of 50 - 18 = 32.
        float arcRadius = Math.min(centerY, centerX) - strokePaint.getStrokeWidth() * 2F;

        // draw the background circle
        strokePaint.setColor(0xFFD8D8D8);
        canvas.drawCircle(centerX, centerY, arcRadius, strokePaint);

        // draw the progress circle
        strokePaint.setColor(arcColor);
        arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
        // Percentage to degrees: progress 25 gives 25 * 0.01 * 360 = 90, swept clockwise from -90
        // (straight up) so the arc ends at three o'clock.
        float p = progress * 0.01F * 360.0F;
        canvas.drawArc(arcBounds, -90.0F, p, false, strokePaint);

        // draw the text
        String percent = progress + "%";
        float textY = textPaint.getTextSize();
        float textWidth = textPaint.measureText(percent);
        // Centered horizontally by subtracting half the measured width; the baseline sits a third
        // of the text size below center so the digits land near the middle vertically.
        canvas.drawText(percent, centerX - textWidth * 0.5F, centerY + textY / 3.0F, textPaint);
    }

    public int getCurrentProgress() {
        return progress;
    }

    public void setCurrentProgress(int progress) {
        // Skips invalidate when the value is unchanged, so repeated identical updates cause no
        // redraw.
        if (this.progress != progress) {
            this.progress = progress;
            invalidate();
        }
    }
}
