/*
 * Draws a 100 by 100 RedCircleProgress with a 10-pixel red arc into a bitmap. Robolectric's native
 * graphics mode is on so the pixels are really rendered. The test samples one point on each side
 * of the ring and its centre.
 */
package com.caldedor.shortplay.widger;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The red-packet ring fills clockwise from the top by current / max, in the colour and width it is given. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RedCircleProgressTest {
    @Test
    public void ringFillsClockwiseFromTheTopByCurrentOverMax() {
        RedCircleProgress ring = new RedCircleProgress(RuntimeEnvironment.getApplication());
        ring.setArcWidth(10);
        ring.setPaintColor(Color.RED);
        ring.setMax(4);
        ring.setCurrent(1);
        int spec = View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY);
        ring.measure(spec, spec);
        ring.layout(0, 0, 100, 100);

        // With current 1 of max 4, a quarter is drawn. Point (82, 18) lies on the ring 45 degrees
        // clockwise from the top, inside that quarter, while (18, 82) at 225 degrees stays
        // transparent. The centre is never painted.
        Bitmap quarter = draw(ring);
        assertEquals(Color.RED, quarter.getPixel(82, 18));
        assertEquals(0, quarter.getPixel(18, 82));
        assertEquals(0, quarter.getPixel(50, 50));

        ring.setCurrent(4);
        // Current equal to max draws the whole circle, so the lower-left point turns red as well.
        assertEquals(Color.RED, draw(ring).getPixel(18, 82));
    }

    private static Bitmap draw(View view) {
        // A new ARGB_8888 bitmap starts fully transparent, so unpainted pixels read as 0.
        Bitmap bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
