/*
 * Calls the toast extension functions and reads the result through Robolectric's ShadowToast. The
 * first call is made on the test thread and checked for the short duration; the second is made
 * from a worker thread and checked for the long duration.
 */
package com.caldedor.basemodel.extension;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.widget.Toast;

import com.hjq.toast.Toaster;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** toast()/toastLong() show an Android toast with the text, also when called off the main thread. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ToastExtensionTest {
    @Test
    public void toastsShowTheTextFromAnyThread() throws Exception {
        // Toaster must be initialised before any toast is shown.
        Toaster.init(RuntimeEnvironment.getApplication());
        ToastExtensionKt.toast("已将本剧取消收藏");
        assertEquals("已将本剧取消收藏", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_SHORT, ShadowToast.getLatestToast().getDuration());

        Thread worker = new Thread(() -> ToastExtensionKt.toastLong("网络开小差了，请稍后再试"));
        worker.start();
        // join makes sure the worker has made its call before the main looper is run.
        worker.join();
        // Runs whatever was posted to the main thread, so the worker's toast is actually shown
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("网络开小差了，请稍后再试", ShadowToast.getTextOfLatestToast());
        assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().getDuration());
    }
}
