/*
 * Shows app popups through XPopup.Builder over a bare AppCompatActivity and drives them with key
 * events, clicks and raw touches. It idles the main looper after each input so pending show and
 * dismiss work runs. Every popup gets the onClosed callback, which appends the dismissed popup to
 * closed and so records each dismissal in order. The tests check which inputs close a popup, that
 * closing detaches it from the decor view, and that back never finishes the activity.
 */
package com.caldedor.shortplay.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldedor.basemodel.myInterface.PopupCallback;
import com.caldedor.basemodel.util.ToastExperience;
import com.caldedor.shortplay.R;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.SimpleCallback;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The app's popups shown through XPopup over an activity: their layout, buttons, back key and outside taps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PopupShowDismissTest {
    private Activity activity;
    /**
     * A new list for each test, since JUnit creates a new instance of the class for every test
     * method.
     */
    private final List<BasePopupView> closed = new ArrayList<>();
    private final SimpleCallback onClosed = new SimpleCallback() {
        @Override
        public void onDismiss(BasePopupView popupView) {
            closed.add(popupView);
        }
    };

    @Before
    public void startActivity() {
        activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
    }

    /**
     * Sends a full down and up pair, as back handling may act on either event, then idles so a
     * resulting dismiss completes.
     */
    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Coordinates are in the view's own space; the up comes 50 ms after the down at the same
     * point, so no movement is reported between them.
     */
    private void tapAt(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** As in AIChatFragment: back leaves the popup; delete calls back once, then it closes. */
    @Test
    public void deleteSessionPopupClosesOnlyThroughItsButtons() {
        // A one-element array, so the anonymous callback can increment a count that the test reads
        // afterwards.
        int[] deletes = {0};
        // Outside taps and back are both set not to dismiss, so only the popup's own buttons can
        // close it.
        BasePopupView popup = new XPopup.Builder(activity)
                .hasShadowBg(false)
                .dismissOnTouchOutside(false)
                .dismissOnBackPressed(false)
                .setPopupCallback(onClosed)
                .asCustom(new DeleteAiSessionPop(activity, new PopupCallback() {
                    @Override
                    public void onSuccess() {
                        deletes[0]++;
                    }
                })).show();
        shadowOf(Looper.getMainLooper()).idle();
        // Showing attaches the popup view directly to the activity's decor view.
        assertSame(activity.getWindow().getDecorView(), popup.getParent());
        assertTrue(popup.findViewById(R.id.tv_delete).isShown());

        pressBack();
        assertTrue(popup.isShow());
        assertFalse(activity.isFinishing());

        // The delete button both calls onSuccess and dismisses; the count of 1 and the single
        // closed entry show each happened once.
        popup.findViewById(R.id.tv_delete).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, deletes[0]);
        assertTrue(popup.isDismiss());
        assertNull(popup.getParent());
        assertEquals(List.of(popup), closed);
    }

    /** With the builder's defaults, back closes the popup (not the activity), so does a tap outside its content. */
    @Test
    public void backAndOutsideTapCloseAPopupByDefault() {
        BasePopupView rules = new XPopup.Builder(activity).setPopupCallback(onClosed)
                .asCustom(new TurntableRulePopView(activity)).show();
        shadowOf(Looper.getMainLooper()).idle();
        pressBack();
        assertTrue(rules.isDismiss());
        assertFalse(activity.isFinishing());

        // The same popup instance is shown again after its dismissal, so closed ends up holding it
        // twice.
        rules.show();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rules.findViewById(R.id.tv_kown).isShown());
        // Point (1,1) at the popup's top-left corner counts as outside its content.
        tapAt(rules, 1, 1);
        assertTrue(rules.isDismiss());
        assertEquals(List.of(rules, rules), closed);
    }

    /** ToastExperience shows the amount in SpecieToastPop's ScaleTextView and the popup leaves by itself after 1.5 s. */
    @Test
    public void experienceToastShowsTheAmountThenClosesItself() {
        new ToastExperience(activity).setText("25").show();
        shadowOf(Looper.getMainLooper()).idle();
        TextView amount = activity.getWindow().getDecorView().findViewById(com.caldedor.basemodel.R.id.tv_experience);
        assertEquals("25", amount.getText().toString());
        assertTrue(amount.isShown());

        // Advancing 1600 ms passes the 1.5 s display, after which the amount view is no longer
        // shown and is gone from the decor view.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        assertFalse(amount.isShown());
        assertNull(activity.getWindow().getDecorView().findViewById(com.caldedor.basemodel.R.id.tv_experience));
    }
}
