/*
 * Shows the static guideText in bold yellow, centred horizontally and just below the view's
 * vertical middle, over a rectangle painted in a transparent colour. It calls postInvalidate from
 * onDraw, so it redraws continuously and shows new guideText on the next frame.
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

public class GuideView extends View {
    Paint textPaint;
    Paint recPaint;

    String TAG = GuideView.class.getSimpleName();
    float scaledSize;
    float strokeSize;
    public static String data = "";
    public static String guideText = "";

    public GuideView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
        scaledSize = getResources().getDimensionPixelSize(R.dimen.txt_guide_size);
        strokeSize = getResources().getDimensionPixelSize(R.dimen.scale_stroke_size);
        setupPaint();
        setupRecPaint();


    }

    float w, textSize;

    private void setupPaint() {
        textPaint = new Paint();
        textPaint.setColor(Color.YELLOW);
        textPaint.setAntiAlias(true);
        textPaint.setStrokeWidth(strokeSize);
        textPaint.setTypeface(Typeface.DEFAULT_BOLD);
        textPaint.setTextSize(scaledSize);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // w is half the width of guideText as it stands when the constructor runs; it is not
        // recomputed later, so the rectangle does not follow later text changes.
        w = textPaint.measureText(guideText) / 2;
        textSize = textPaint.getTextSize();

    }

    private void setupRecPaint() {
        // Setup paint with color and stroke styles
        recPaint = new Paint();
        recPaint.setColor(Color.TRANSPARENT);
        recPaint.setAntiAlias(true);
        recPaint.setStrokeWidth(strokeSize);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int centreX = this.getWidth() / 2;
        int centreY = this.getHeight() / 2;

        // The rectangle runs from (centreX - w, centreY - textSize) to a fixed (300 + w, 300), so
        // its right and bottom edges do not move with the view size.
        canvas.drawRect((centreX - w), (centreY - textSize), 300 + w, 300, recPaint);

        // With CENTER alignment the x coordinate is the text's midpoint; the baseline sits 15
        // pixels below the view centre.
        canvas.drawText(guideText, centreX, centreY + 15, textPaint);

        postInvalidate();
    }

}
