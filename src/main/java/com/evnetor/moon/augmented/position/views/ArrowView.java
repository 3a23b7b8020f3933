/*
 * Draws a targeting overlay driven by public static fields that other code writes. It shows four
 * corner brackets offset by ARROW_POS_X and ARROW_POS_Y and, when drawArrow is set, a filled
 * triangular arrow rotated by angle. Each onDraw rebuilds its paints, draws the brackets first and
 * the arrow second, then calls postInvalidate so the view keeps redrawing and picks up new static
 * values on the next frame. Because the fields are static, every ArrowView instance shows the same
 * state.
 */
package com.evnetor.moon.augmented.position.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

public class ArrowView extends View {

    private String TAG = FocusView.class.getSimpleName();

    Context context;

    private Paint drawPaint;
    private Paint curserPaint;
    private Paint arrowPaint;
    /**
     * When true the brackets are green; when false they are still drawn but in a transparent
     * colour, so nothing shows.
     */
    public static Boolean drawCurserArrow = false;
    public static Boolean drawArrow = false;
    /**
     * Arrow rotation in degrees, the unit Canvas.rotate takes.
     */
    public static int angle = 0;

    public static float ARROW_POS_X = 0;
    public static float ARROW_POS_Y = 0;
    /**
     * Read by drawArrow on every frame to choose between a green and a transparent fill, so
     * toggling it from outside makes the arrow flash.
     */
    public static boolean blink = false;

    public ArrowView(Context context) {
        super(context);
        this.context = context;
        setWillNotDraw(false);
    }

    public ArrowView(Context context, AttributeSet attr) {
        super(context, attr);
        this.context = context;
        setWillNotDraw(false);
    }


    private void setupPaint() {
        // Setup paint with color and stroke styles
        drawPaint = new Paint();
        drawPaint.setAntiAlias(true);
        drawPaint.setShadowLayer(4, 2, 2, Integer.MIN_VALUE);

    }

    private void curserPaint() {

        curserPaint = new Paint();
        curserPaint.setStyle(Paint.Style.STROKE);
        curserPaint.setStrokeWidth(6f);

    }

    private void arrowPaint() {

        arrowPaint = new Paint();
        arrowPaint.setStyle(Paint.Style.STROKE);
        arrowPaint.setStrokeWidth(6f);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // drawCurser translates the canvas and does not restore it, so the arrow drawn below is
        // also shifted by ARROW_POS_X and ARROW_POS_Y.
        if (drawCurserArrow) {
            curserPaint();
            curserPaint.setColor(Color.GREEN);
            drawCurser(canvas, ARROW_POS_X, ARROW_POS_Y);

        } else {
            curserPaint();
            curserPaint.setColor(Color.TRANSPARENT);
            drawCurser(canvas, ARROW_POS_X, ARROW_POS_Y);


        }


        if (drawArrow) {

            arrowPaint();
            arrowPaint.setColor(Color.GREEN);
            drawArrow(canvas, 150, 150, 100, 100, angle);


        }
        // Requests another frame straight away, so onDraw runs continuously.
        postInvalidate();
    }

    /**
     * The path is a square from 60 to 240 on both axes with a 40-pixel arm running inward along
     * each edge from every corner, outlining a 180-pixel box that lands at 60 + pos to 240 + pos
     * after the translation.
     */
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
        canvas.translate(pos_x, pos_y);

        //Draw the cross
        canvas.drawPath(path, curserPaint);

    }


    private void drawArrow(Canvas canvas, float x0, float y0, float x1, float y1, int angle) {


        // The arrow is painted with a freshly built curserPaint that is switched to FILL below,
        // and its colour follows blink.
        curserPaint();

        if (blink) {
            curserPaint.setColor(Color.GREEN);
        } else {
            curserPaint.setColor(Color.TRANSPARENT);
        }

        curserPaint.setStyle(Paint.Style.FILL);


        float deltaX = x1 - x0;
        float deltaY = y1 - y0;
        // frac is the arrow width of 30 divided by the tip-to-start length, so frac times the
        // length is 30 pixels; the onDraw call from (150,150) to (100,100) gives a length of about
        // 70.71 and frac of about 0.424.
        float frac = (float) (1 / (Math.sqrt(deltaX * deltaX + deltaY * deltaY) / /* arrow width */30));

        // Each side point sits 1 - frac of the way toward the tip and 30 pixels off the line on
        // either side; for the onDraw call this point is (100, 142.43), the tip is (100, 100) and
        // the third point is (142.43, 100).
        float point_x_1 = x0 + ((1 - frac) * deltaX + frac * deltaY);
        float point_y_1 = y0 + ((1 - frac) * deltaY - frac * deltaX);

        float point_x_2 = x1;
        float point_y_2 = y1;

        float point_x_3 = x0 + ((1 - frac) * deltaX - frac * deltaY);
        float point_y_3 = y0 + ((1 - frac) * deltaY + frac * deltaX);

        Path path = new Path();
        // Even-odd filling of a single non-crossing triangle fills its whole interior.
        path.setFillType(Path.FillType.EVEN_ODD);


        // Create line from p1 to p2
        path.moveTo(point_x_1, point_y_1); // Starting point of line
        path.lineTo(point_x_2, point_y_2);

        // Create line from p2 to p3
        path.lineTo(point_x_3, point_y_3); // Ending point of p3 and starting point of next segment

        // Create line from p3 to p1
        path.lineTo(point_x_1, point_y_1); // Ending point of p3 and starting point
        // Close the shape
        path.lineTo(point_x_1, point_y_1);
        path.close();

        // Rotate the path.
        canvas.rotate(angle, x0, y0);


        // Finally, draw the path on the canvas
        canvas.drawPath(path, curserPaint);


    }
}
