/*
 * Builds a Robolectric Activity, sets the views' static fields, stacks five views in one
 * FrameLayout, lays it out at 700 by 1000 and writes the rendering to a PNG under target. Native
 * graphics mode lets the canvas produce real pixels for the file.
 */
package com.evnetor.moon.augmented.position.views;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.widget.FrameLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * A caller of the library: the five views stacked in one overlay on an Activity, steered through
 * their static fields, drawn into target/views-example.png. Run with mvn test -Dtest=ViewsExample.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsExample {

    @Test
    public void drawOverlay() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

        // The views take their state from these statics, so the values are set before any view is
        // created or drawn, and nothing here resets them afterwards.
        ScaleView.sunMoonAngle = 30;
        ScaleView.data = "Moon 30";
        GuideView.guideText = "Point at the Moon";
        CurserView.drawCurser = true;
        CurserView.verticalOffset = -300;
        FocusView.drawCurser = true;
        FocusView.CURSER_POS_X = -150;
        FocusView.CURSER_POS_Y = 250;
        ArrowView.drawCurserArrow = true;
        ArrowView.drawArrow = true;
        ArrowView.blink = true;
        ArrowView.angle = 45;
        ArrowView.ARROW_POS_X = 300;
        ArrowView.ARROW_POS_Y = 100;

        // FrameLayout draws its children in the order they are added, so the ArrowView ends up on
        // top and the ScaleView sits at the bottom over the dark grey fill.
        FrameLayout overlay = new FrameLayout(activity);
        overlay.setBackgroundColor(Color.DKGRAY);
        overlay.addView(new ScaleView(activity, null));
        overlay.addView(new GuideView(activity, null));
        overlay.addView(new CurserView(activity, null));
        overlay.addView(new FocusView(activity));
        overlay.addView(new ArrowView(activity));
        activity.setContentView(overlay);

        // Measuring first gives each child a size; layout alone would place the children with zero
        // measured sizes.
        overlay.measure(View.MeasureSpec.makeMeasureSpec(700, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        overlay.layout(0, 0, 700, 1000);
        Bitmap bitmap = Bitmap.createBitmap(700, 1000, Bitmap.Config.ARGB_8888);
        overlay.draw(new Canvas(bitmap));
        // The path is relative to the working directory, so the target folder must already exist
        // there or the stream constructor throws.
        try (FileOutputStream out = new FileOutputStream("target/views-example.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
