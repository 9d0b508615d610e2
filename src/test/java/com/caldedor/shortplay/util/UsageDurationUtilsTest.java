/*
 * Checks the daily foreground total of UsageDurationUtils, read from SharedPreferences under
 * usage_duration_ plus today's date as yyyyMMdd. Real sleeps separate the calls, so totals are
 * checked as lower bounds, not exact values.
 */
package com.caldedor.shortplay.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Foreground time adds up per day; a repeated start keeps the first, a stop without a start adds nothing. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UsageDurationUtilsTest {
    @After
    public void clearPreferences() {
        // Clearing the default preferences stops a day's total from carrying into other tests.
        SPUtils.getInstance().clear();
    }

    @Test
    public void sessionsAddUpForTheDay() throws InterruptedException {
        String key = "usage_duration_" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyyyMMdd"));
        UsageDurationUtils.startRecordTime();
        Thread.sleep(30);
        // This second start 30 ms later is ignored, so the stop counts from the first start: at
        // least 60 ms in total.
        UsageDurationUtils.startRecordTime();
        Thread.sleep(30);
        UsageDurationUtils.stopRecordTime();
        long first = SPUtils.getInstance().getLong(key, 0L);
        assertTrue(String.valueOf(first), first >= 60);

        // A stop with no session running leaves the stored total unchanged.
        UsageDurationUtils.stopRecordTime();
        assertEquals(first, SPUtils.getInstance().getLong(key, 0L));

        UsageDurationUtils.startRecordTime();
        Thread.sleep(30);
        // exitApp ends the open session and adds its 30 ms or more to the same day's total.
        UsageDurationUtils.exitApp();
        assertTrue(SPUtils.getInstance().getLong(key, 0L) >= first + 30);
    }
}
