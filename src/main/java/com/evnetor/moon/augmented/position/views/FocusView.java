/*
 * Paints a green square bracket cursor near the view's centre, shifted by the static CURSER_POS_X
 * and CURSER_POS_Y, when the static drawCurser flag is set. The layout constructor can seed those
 * offsets from XML attributes, and because they are static the values apply to every instance.
 * Each onDraw recomputes the centre from the current size and draws inside a handler that reports
 * IllegalStateException to Firebase Crash. It then calls postInvalidate so drawing repeats every
 * frame.
 */
package com.evnetor.moon.augmented.position.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evnetor.moon.augmented.position.R;
import com.google.firebase.crash.FirebaseCrash;

public class FocusView extends View {

    private String TAG = FocusView.class.getSimpleName();

    Context context;

    private Paint drawPaint;
    private Paint curserPaint;

    public static Boolean drawSun = false;
    public static Boolean drawMoon = false;
    public static Boolean drawCurser = false;
    public static float CURSER_POS_X = 0;
    public static float CURSER_POS_Y = 0;
    float scaledSize;
    float strokeSize;
    int scaleFactor;


    private float CentreX = 0;
    private float CentreY = 0;

    public FocusView(Context context) {
        super(context);
        this.context = context;
        scaledSize = getResources().getDimensionPixelSize(R.dimen.txt_scale_size);
        strokeSize = getResources().getDimensionPixelSize(R.dimen.scale_stroke_size);
        scaleFactor = getResources().getDimensionPixelSize(R.dimen.scale_factor);
        setWillNotDraw(false);
    }

    public FocusView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;

        scaledSize = getResources().getDimensionPixelSize(R.dimen.txt_scale_size);
        strokeSize = getResources().getDimensionPixelSize(R.dimen.scale_stroke_size);
        scaleFactor = getResources().getDimensionPixelSize(R.dimen.scale_factor);
        setWillNotDraw(false);

        // Index 1 of the Options styleable becomes the X offset and index 0 the Y offset, with
        // missing attributes falling back to 0; writing the static fields here overwrites offsets
        // set by other instances or code.
        TypedArray a = context.obtainStyledAttributes(attr, R.styleable.Options, 0, 0);
        try {
            CURSER_POS_X = a.getInteger(1, 0);
            CURSER_POS_Y = a.getInteger(0, 0);

        } finally {
            // A TypedArray must be recycled after use, and the finally block does so even if
            // reading throws.
            a.recycle();
        }

    }


    private void setupPaint() {
        // Setup paint with color and stroke styles
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setShadowLayer(4, 2, 2, Integer.MIN_VALUE);
        drawPaint.setStrokeWidth(strokeSize);

    }

    private void curserPaint() {

        curserPaint = new Paint();
        curserPaint.setStyle(Paint.Style.STROKE);
        curserPaint.setStrokeWidth(strokeSize);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Integer division happens before the float assignment, so an odd width of 1081 gives 540,
        // not 540.5.
        CentreX = this.getWidth() / 2;
        CentreY = this.getHeight() / 2;


        try {
            if (drawSun) {

                canvas.save();

                canvas.restore();

            }

            if (drawMoon) {

                canvas.save();


                canvas.restore();

            }


            if (drawCurser) {
                canvas.save();

                canvas.restore();

                curserPaint();
                curserPaint.setColor(Color.GREEN);
                drawCurser(canvas, CURSER_POS_X, CURSER_POS_Y);

            }
        } catch (IllegalStateException e) {
            // The exception is logged and reported rather than rethrown, and postInvalidate below
            // still runs, so the next frame is attempted anyway.
            e.printStackTrace();
            FirebaseCrash.logcat(Log.ERROR, TAG, "Focus View Exception Caught");
            FirebaseCrash.report(e);
        }
        postInvalidate();
    }


    private void drawCurser(Canvas canvas, float pos_x, float pos_y) {

        int min = 60;
        int max = 240;


        //Cross drawing
        Path path = new Path();
        //First corner
        path.moveTo(min, min);
        path.lineTo(min, min + 40);
        path.moveTo(min, min);
        path.lineTo(min + 40, min);
        //Second corner
        path.moveTo(max, min);
        path.lineTo(max, min + 40);
        path.moveTo(max, min);
        path.lineTo(max - 40, min);
        //Third corner
        path.moveTo(min, max);
        path.lineTo(min, max - 40);
        path.moveTo(min, max);
        path.lineTo(min + 40, max);
        //Fourth corner
        path.moveTo(max, max);
        path.lineTo(max, max - 40);

        path.moveTo(max, max);
        path.lineTo(max - 40, max);

        //Translate to the selected coordinates
        canvas.translate(CentreX - 130 + pos_x, CentreY - 130 + pos_y);

        //Draw the cross
        canvas.drawPath(path, curserPaint);

    }


}
