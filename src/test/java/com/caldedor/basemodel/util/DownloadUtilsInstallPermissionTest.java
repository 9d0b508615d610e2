/*
 * Drives DownloadUtils.openApk in a Robolectric activity whose app lacks the install-unknown-apps
 * permission, and records each boolean the callback receives. The test walks two steps in order.
 * First the settings request is started, and the callback has not fired yet. Then a cancelled
 * result comes back, and the callback gets false.
 */
package com.caldedor.basemodel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/** Installing without the install permission asks for it on its settings screen; coming back without it refuses the install. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DownloadUtilsInstallPermissionTest {
    @Test
    public void installIsRefusedWhenTheUserDoesNotAllowIt() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        List<Boolean> installs = new ArrayList<>();
        DownloadUtils.openApk(activity, "file:///sdcard/app.apk", installs::add);
        // Idling the main looper runs whatever openApk posted, before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent asked = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, asked.getAction());
        assertEquals("package:" + activity.getPackageName(), asked.getDataString());
        assertTrue(installs.isEmpty());

        // A cancelled result for the same intent is the user leaving the settings screen without
        // granting the permission. The callback fires only after the looper runs again.
        shadowOf(activity).receiveResult(asked, Activity.RESULT_CANCELED, null);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(false), installs);
    }
}
