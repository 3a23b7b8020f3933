/*
 * Renders each of the five views into a bitmap in native graphics mode and checks pixel colours at
 * chosen positions. Each test sets the views' static fields to drive what is drawn, and those
 * fields are restored after every test. The draw helper gives a view its bounds and paints it,
 * while count and the bounding-box scan in the guide test turn pixels into assertions. Other tests
 * read statics the views set, and one checks that a failing canvas call inside FocusView ends in
 * an error log rather than an exception.
 */
package com.evnetor.moon.augmented.position.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.evnetor.moon.augmented.position.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The tests write these statics and the values outlive each test instance, so restoring the
     * defaults keeps one test's settings from changing the next test's drawing.
     */
    @After
    public void resetStatics() {
        ScaleView.sunMoonAngle = 0;
        ScaleView.data = "";
        GuideView.guideText = "";
        ArrowView.drawCurserArrow = false;
        ArrowView.drawArrow = false;
        ArrowView.angle = 0;
        ArrowView.ARROW_POS_X = 0;
        ArrowView.ARROW_POS_Y = 0;
        ArrowView.blink = false;
        CurserView.drawCurser = false;
        CurserView.verticalOffset = 0;
        FocusView.drawCurser = false;
        FocusView.CURSER_POS_X = 0;
        FocusView.CURSER_POS_Y = 0;
    }

    /**
     * Sets the bounds directly without measuring. The ARGB bitmap starts fully transparent, so any
     * pixel the view leaves untouched reads 0 and never equals WHITE, GREEN or YELLOW.
     */
    private static Bitmap draw(View view, int width, int height) {
        view.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    // Pixels of that color from column fromX rightwards.
    private static int count(Bitmap bitmap, int color, int fromX) {
        int n = 0;
        for (int y = 0; y < bitmap.getHeight(); y++) {
            for (int x = fromX; x < bitmap.getWidth(); x++) {
                // Compares exact ARGB values, so blended edge pixels of a shape are not counted.
                if (bitmap.getPixel(x, y) == color) n++;
            }
        }
        return n;
    }

    // ScaleView: 300 x 1000 puts the scale 50 px down, so +90 ticks at y = 95, 0 at 545, -90 at 995.
    @Test
    public void scaleViewDrawsScaleAndHighlightsPositiveAngleAboveZero() {
        ScaleView.sunMoonAngle = 30;
        ScaleView.data = "Moon";
        Bitmap b = draw(new ScaleView(context, null), 300, 1000);

        assertEquals(Color.WHITE, b.getPixel(150, 95));
        assertEquals(Color.WHITE, b.getPixel(150, 545));
        assertEquals(Color.WHITE, b.getPixel(150, 995));
        // The 450 px between 0 and +90 gives 5 px per degree, so 30 degrees sits 150 px above 545,
        // at y = 395.
        assertEquals(Color.GREEN, b.getPixel(120, 395));
        // data is written to the right of the highlighted tick.
        assertTrue(count(b, Color.GREEN, 200) > 0);
    }

    @Test
    public void scaleViewHighlightsNegativeAngleBelowZeroAndZeroOnTheHorizon() {
        ScaleView.sunMoonAngle = -30;
        Bitmap b = draw(new ScaleView(context, null), 300, 1000);
        // The negative case mirrors it: 545 + 150 = 695, and the +30 row at 395 must stay
        // unhighlighted.
        assertEquals(Color.GREEN, b.getPixel(120, 695));
        assertNotEquals(Color.GREEN, b.getPixel(120, 395));

        ScaleView.sunMoonAngle = 0;
        // A fresh view and bitmap are drawn because the first bitmap already holds the -30
        // highlight.
        assertEquals(Color.GREEN, draw(new ScaleView(context, null), 300, 1000).getPixel(120, 545));
    }

    @Test
    public void guideViewDrawsGuideTextCentredInYellow() {
        GuideView.guideText = "ALIGN";
        Bitmap b = draw(new GuideView(context, null), 400, 200);

        // left starts past the last column and right before the first, so if no yellow pixel is
        // found, right stays below left and the first assertion fails.
        int left = b.getWidth(), right = -1;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == Color.YELLOW) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue(right > left);
        // The integer midpoint of the yellow span must lie within 3 px of 200, half the 400 px
        // width; for example, a span from 170 to 231 gives 200.
        assertTrue(Math.abs((left + right) / 2 - 200) <= 3);
    }

    // ArrowView: the brackets' first corner is at (60, 60); the arrow's centroid is near (114, 114)
    // and turns to (186, 186) at 180 degrees around its base (150, 150).
    @Test
    public void arrowViewMovesBracketsAndTurnsArrow() {
        ArrowView.drawCurserArrow = true;
        ArrowView.ARROW_POS_X = 20;
        ArrowView.ARROW_POS_Y = 10;
        ArrowView.drawArrow = true;
        ArrowView.blink = true;
        ArrowView.angle = 180;
        Bitmap b = draw(new ArrowView(context), 400, 400);

        // With the 20, 10 offset, the first bracket corner moves to (80, 70), and this pixel lies
        // in its column below it.
        assertEquals(Color.GREEN, b.getPixel(80, 90));
        // The turned centroid (186, 186) plus the offset gives (206, 196).
        assertEquals(Color.GREEN, b.getPixel(206, 196));
        // The unturned centroid (114, 114) shifted to (134, 124) must not be green, which shows
        // the arrow really turned.
        assertNotEquals(Color.GREEN, b.getPixel(134, 124));
    }

    @Test
    public void arrowViewHidesBracketsAndArrowWhenFlagsAreOff() {
        ArrowView.drawArrow = true;
        Bitmap b = draw(new ArrowView(context), 400, 400);
        // With drawCurserArrow and blink off, drawArrow alone yields no green pixel.
        assertEquals(0, count(b, Color.GREEN, 0));

        ArrowView.drawArrow = false;
        ArrowView.blink = true;
        // With drawCurserArrow still off, blink without drawArrow also yields no green pixel.
        assertEquals(0, count(draw(new ArrowView(context), 400, 400), Color.GREEN, 0));
    }

    @Test
    public void curserViewCentresBracketsAndPublishesTranslation() {
        CurserView.drawCurser = true;
        CurserView.verticalOffset = 20;
        Bitmap b = draw(new CurserView(context, null), 400, 300);

        // CentreX and CentreY are statics read after drawing; the expected CentreY of 170 equals
        // half the 300 px height plus the 20 px offset.
        assertEquals(50f, CurserView.CentreX, 0f);
        assertEquals(170f, CurserView.CentreY, 0f);
        assertEquals(Color.WHITE, b.getPixel(90, 215));
    }

    @Test
    public void focusViewTakesPositionFromAttributesAndDrawsAroundCentre() {
        // The attribute set is built from strings, and constructing the view copies them into the
        // static position fields, which are shared by every FocusView.
        AttributeSet attrs = Robolectric.buildAttributeSet()
                .addAttribute(R.attr.curserPosX, "15")
                .addAttribute(R.attr.curserPosY, "-10")
                .build();
        FocusView view = new FocusView(context, attrs);
        assertEquals(15f, FocusView.CURSER_POS_X, 0f);
        assertEquals(-10f, FocusView.CURSER_POS_Y, 0f);

        FocusView.drawCurser = true;
        assertEquals(Color.GREEN, draw(view, 400, 400).getPixel(145, 140));
    }

    @Test
    public void focusViewHandsIllegalStateExceptionToCrashReporting() {
        FocusView.drawCurser = true;
        FocusView view = new FocusView(context);
        view.layout(0, 0, 400, 400);
        // This Canvas subclass throws from drawPath every time, so the exception arises inside
        // FocusView's own drawing.
        Canvas failing = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawPath(Path path, Paint paint) {
                throw new IllegalStateException("drawing failed");
            }
        };
        // draw must return normally; an escaping exception would fail the test here.
        view.draw(failing);

        // get(0) throws if nothing was logged under the FocusView tag.
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("FocusView").get(0);
        assertEquals(Log.ERROR, item.type);
        assertEquals("Focus View Exception Caught", item.msg);
    }
}
