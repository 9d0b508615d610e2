/*
 * Starts TestActivity directly on a fresh device with the init settings kept, checks that its
 * tv_all text lists three device checks, each true or false, and checks that a tap on that text
 * sets st1 to 1000.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The debug screen that nothing opens, started directly in an app that has kept its init settings. */
@RunWith(RobolectricTestRunner.class)
public class TestActivityTest {
    @After
    public void stop() {
        AppRun.stop();
    }

    @Test
    public void itShowsTheDeviceChecksAndATapAnimatesTheNumber() throws Exception {
        AppRun.freshDevice();
        LocalApi.keepInit();
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        TextView all = test.findViewById(R.id.tv_all);
        String checks = all.getText().toString();
        // The regex fixes both the order of the three checks and the newlines between them, so any
        // other order or separator fails.
        assertTrue(checks, checks.matches("虚拟机:(true|false)\n手机:(true|false)\n是否root:(true|false)"));

        all.performClick();
        assertEquals("1000", ((TextView) test.findViewById(R.id.st1)).getText().toString());
    }
}
