/*
 * Draws a short, wide bracket frame, centred horizontally and placed vertically at the view's
 * middle plus verticalOffset, whenever the static drawCurser flag is set. onDraw calls
 * postInvalidate each time so the frame follows changes to the static fields. drawCurser writes
 * the translation it used into the static CentreX and CentreY so other code can read where the
 * frame sits.
 */
package com.evnetor.moon.augmented.position.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import com.evnetor.moon.augmented.position.R;

public class CurserView extends View {
    Paint curserPaint;
    private Paint drawPaint;

    /**
     * Vertical shift in pixels from the view's centre line; positive values move the frame down.
     */
    public static int verticalOffset = 0;
    public static Boolean drawCurser = false;

    public static float CentreX = 0;
    public static float CentreY = 0;

    String TAG = CurserView.class.getSimpleName();
    float strokeSize;
    int scaleFactor;

    public CurserView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // getDimensionPixelSize converts the dimension to whole pixels.
        strokeSize = getResources().getDimensionPixelSize(R.dimen.scale_stroke_size);
        scaleFactor = getResources().getDimensionPixelSize(R.dimen.scale_factor);
        setupPaint();
        setupPaintView();
    }

    private void setupPaint() {
        // Setup paint with color and stroke styles
        curserPaint = new Paint();
        curserPaint.setColor(Color.WHITE);
        curserPaint.setAntiAlias(true);
        curserPaint.setStyle(Paint.Style.STROKE);
        curserPaint.setStrokeWidth(strokeSize);

    }

    private void setupPaintView() {
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setStrokeWidth(strokeSize);
        drawPaint.setShadowLayer(4, 2, 2, Integer.MIN_VALUE);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        if (drawCurser) {
            drawCurser(canvas, verticalOffset);
        }


        postInvalidate();
    }

    /**
     * The path spans x 40 to 260 and y 40 to 65, with 10-pixel arms at each corner; its horizontal
     * midpoint is 150, which is why the translation below subtracts 150 to centre it.
     */
    private void drawCurser(Canvas canvas, float pos_y) {
        int min = 40;
        int max = 260;
        int middle = getWidth() / 2;

        //Cross drawing
        Path path = new Path();
        //First corner
        path.moveTo(min, min);
        path.lineTo(min, min + 10);
        path.moveTo(min, min);
        path.lineTo(min + 10, min);
        //Second corner
        path.moveTo(max, min);
        path.lineTo(max, min + 10);
        path.moveTo(max, min);
        path.lineTo(max - 10, min);
        //Third corner
        path.moveTo(min, 65);
        path.lineTo(min, 65 - 10);
        path.moveTo(min, 65);
        path.lineTo(min + 10, 65);
        //Fourth corner
        path.moveTo(max, 65);
        path.lineTo(max, 65 - 10);

        path.moveTo(max, 65);
        path.lineTo(max - 10, 65);

        //Translate to the selected coordinates
        CentreX = middle - 150;
        // Example: a 1080 by 1920 view with verticalOffset -100 translates by (390, 860), so the
        // frame covers x 430 to 650 and y 900 to 925.
        CentreY = (getHeight() / 2) + pos_y;
        canvas.translate(middle - 150, (getHeight() / 2) + pos_y);

        //Draw the cross
        canvas.drawPath(path, curserPaint);

    }


}
