/*
 * Robolectric sets up a screen of 800 × 1200 dp at xhdpi, giving a system density of 2 and a
 * height/width ratio of 1.5. The test puts an adapted density of 3 into the activity's metrics. It
 * then checks that AutoSizeHelper.check stops AutoSizeConfig and restores 2, and that a later
 * adapterDensity call leaves 2 in place.
 */
package com.caldedor.basemodel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.util.DisplayMetrics;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import me.jessyan.autosize.AutoSizeConfig;

/** On a pad-shaped screen (height/width 1.5) adaptation stops and the screen keeps the system density. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class, qualifiers = "w800dp-h1200dp-xhdpi")
public class AutoSizeHelperTest {
    @Test
    public void aPadShapedScreenKeepsTheSystemDensity() {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Stands for a density already changed by adaptation, so the restore to 2 can be seen.
        metrics.density = 3f;

        AutoSizeHelper.check(activity);
        assertTrue(config.isStop());
        assertEquals(2f, metrics.density, 0f);

        AutoSizeHelper.adapterDensity(activity, activity.getResources());
        // Runs anything adapterDensity posted to the main thread before the density is read again.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2f, metrics.density, 0f);
    }
}
