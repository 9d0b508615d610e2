package com.caldedor.basemodel.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.provider.Settings;

import com.blankj.utilcode.util.SPUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** OAID and push registration id: empty before privacy consent, then read from the device once and kept. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class TelephoneUtilTest {
    /** SPUtils outlives the test's application: a new device's preferences before, and none of this test's after. */
    @Before
    @After
    public void clearPreferences() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void deviceIdsAreReadOnlyAfterConsentAndThenKept() {
        Application app = RuntimeEnvironment.getApplication();
        // getOaid is expected to give back this ANDROID_ID once consent is given.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // Before consent both ids are empty strings, not null.
        assertEquals("", TelephoneUtil.getOaid());
        assertEquals("", TelephoneUtil.getRegistrationID());

        PrivacyHelper.putPrivacy(true);
        assertEquals("a1b2c3d4e5f60718", TelephoneUtil.getOaid());
        String registrationId = TelephoneUtil.getRegistrationID();
        // The registration id is 32 lowercase hex characters. The id itself is the failure
        // message.
        assertTrue(registrationId, registrationId.matches("[0-9a-f]{32}"));

        // A later device id change must not reach either value: both are read once and then kept.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "0000000000000001");
        assertEquals("a1b2c3d4e5f60718", TelephoneUtil.getOaid());
        assertEquals(registrationId, TelephoneUtil.getRegistrationID());
    }
}
