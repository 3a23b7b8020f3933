/*
 * Draws a vertical angle ruler from +90 at the top to -90 at the bottom, at 5 pixels per degree,
 * with a labelled tick every 15 degrees. It highlights the tick for the static sunMoonAngle in
 * green and places the static data text beside it. The ruler is 900 pixels tall and is shifted so
 * its 0 mark sits 45 pixels below the view's vertical centre. Both static fields are read on each
 * draw, so other code changes the highlight by setting them before the view redraws.
 */
package com.evnetor.moon.augmented.position.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.evnetor.moon.augmented.position.R;

public class ScaleView extends View {
    Paint scalePaint;

    Paint highlightPaint;
    String TAG = ScaleView.class.getSimpleName();
    float scaledSize;
    float strokeSize;
    int scaleFactor;

    public static int sunMoonAngle = 0;

    public static String data = "";

    public ScaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        scaledSize = getResources().getDimensionPixelSize(R.dimen.txt_scale_size);
        strokeSize = getResources().getDimensionPixelSize(R.dimen.scale_stroke_size);
        scaleFactor = getResources().getDimensionPixelSize(R.dimen.scale_factor);
        setupPaint();
        setupHighLightPaint();

    }

    private void setupPaint() {
        // Setup paint with color and stroke styles
        scalePaint = new Paint();
        scalePaint.setColor(Color.WHITE);
        scalePaint.setAntiAlias(true);
        scalePaint.setStrokeWidth(strokeSize);
        scalePaint.setTypeface(Typeface.DEFAULT_BOLD);
        scalePaint.setTextSize(scaledSize);

    }

    private void setupHighLightPaint() {
        // Setup paint with color and stroke styles
        highlightPaint = new Paint();
        highlightPaint.setColor(Color.GREEN);
        highlightPaint.setAntiAlias(true);
        highlightPaint.setStrokeWidth(strokeSize);
        highlightPaint.setTypeface(Typeface.DEFAULT_BOLD);
        highlightPaint.setTextSize(scaledSize);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);


        drawVerticalScale(canvas);

    }

    private void drawVerticalScale(Canvas canvas) {
        int nMiddle = getWidth() / 2;
        // Moving the origin to half the height minus 450 places the 900-pixel scale around the
        // view centre: i = 90 gives y = 450, whose tick at y + 45 lands at height/2 + 45.
        canvas.translate(0, (getHeight() / 2) - 450);

        for (int i = 0; i <= 180; i = i + 15) {
            float y = i * 5;
            // For i up to 90 the label is 90 - i; past 90 it is the negative of i - 90, so i = 120
            // reads -30. Labels are floats and print with a decimal, for example " 30.0".
            float posAngle = Math.abs(i - 90);
            float negAngle = -(i - 90);

            if (i <= 90) {
                canvas.drawText(" " + posAngle, nMiddle + 30, (50 + y), scalePaint);
            } else {
                canvas.drawText(" " + negAngle, nMiddle + 30, (50 + y), scalePaint);
            }
            // Even steps (0, 30, 60 and so on) get 40-pixel ticks, and odd steps (15, 45 and so
            // on) get 30-pixel ticks.
            if (i % 2 == 0) {
                canvas.drawLine(nMiddle - 20, y + 45, nMiddle + 20, y + 45, scalePaint);
            } else {
                canvas.drawLine(nMiddle - 15, y + 45, nMiddle + 15, y + 45, scalePaint);
            }


        }

        // Positive angles are matched only for i < 90 and others only for i >= 90. An angle
        // outside -90..90 draws nothing. For example, 30 matches i = 60, y = 345.
        for (int i = 0; i <= 180; i = i + 1) {
            float y = i * 5;
            float posAngle = Math.abs(i - 90);
            float negAngle = -(i - 90);
            // Zero takes the else branch and matches i = 90, the middle tick; -45 matches i = 135,
            // so that highlight sits at y = 675.
            if (sunMoonAngle > 0) {
                if (i < 90) {
                    if ((int) posAngle == sunMoonAngle) {
                        // The highlight text baseline is 5 pixels lower than the regular labels
                        // and 20 pixels further right, and its tick is 80 pixels wide, so it
                        // overhangs the normal ticks.
                        canvas.drawText(data, nMiddle + 50, (55 + y), highlightPaint);
                        canvas.drawLine(nMiddle - 40, y + 45, nMiddle + 40, y + 45, highlightPaint);

                    }
                }
            } else {
                if (i >= 90) {
                    if ((int) negAngle == sunMoonAngle) {
                        canvas.drawText(data, nMiddle + 50, (55 + y), highlightPaint);
                        canvas.drawLine(nMiddle - 40, y + 45, nMiddle + 40, y + 45, highlightPaint);

                    }
                }
            }

        }

    }


}
