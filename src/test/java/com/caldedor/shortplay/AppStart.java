/*
 * Builds a fresh backend and device, launches the launcher activity without prior consent, and
 * idles the main looper so the first screen and any dialog are up. It prints every visible
 * non-empty text. It draws the activity window into a bitmap. When a dialog is showing, it dims
 * that shot and draws the dialog window centred over it before the PNG is written.
 */
package com.caldedor.shortplay;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The README's start (mvn -B test -Dtest=AppStart): the backend stand-in on 127.0.0.1, then the manifest's
 * launcher activity in MyApplication, as a first launch meets it. Prints the texts on screen and saves what the
 * user sees to target/start.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // freshDevice clears consent and agreedAndStarted is not called, so the launch meets the
        // first-run state.
        System.out.println("backend stand-in: " + AppRun.freshDevice().url());
        Activity launched = AppRun.launch();
        ShadowLooper.idleMainLooper();
        View screen = launched.getWindow().getDecorView();
        // Only the latest dialog is drawn; an older one still showing would be left out.
        Dialog dialog = ShadowDialog.getLatestDialog();
        System.out.println("screen: " + launched.getClass().getName());
        printTexts(screen);
        // The bitmap takes the decor view's laid-out size. NATIVE graphics mode makes the drawing
        // produce real pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        if (dialog != null && dialog.isShowing()) {
            View window = dialog.getWindow().getDecorView();
            System.out.println("dialog: " + dialog.getClass().getName());
            printTexts(window);
            // Alpha 128 of 255 lays a roughly half-dark layer over the screen before the dialog
            // goes on top.
            canvas.drawColor(Color.argb(128, 0, 0, 0));
            // For a 1080-wide shot and an 880-wide dialog, the canvas moves right by (1080 - 880)
            // / 2 = 100; the height is centred the same way.
            canvas.translate((shot.getWidth() - window.getWidth()) / 2f, (shot.getHeight() - window.getHeight()) / 2f);
            window.draw(canvas);
        }
        File png = new File("target/start.png");
        try (OutputStream out = new FileOutputStream(png)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png.getAbsolutePath());
    }

    private static void printTexts(View view) {
        // A hidden view is skipped together with all its children.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).length() > 0) System.out.println("  " + ((TextView) view).getText());
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
