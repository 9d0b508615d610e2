/*
 * Starts a SpeciesFlyOutView with amount 30 in an AppCompat activity and drives the main looper by
 * hand to check its timeline. The label must be shown at 400 ms. By 3 s the view must be fully
 * hidden, with the end callback run exactly once.
 */
package com.caldedor.shortplay.widger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.caldedor.shortplay.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The "+N" fly-out: label at 300 ms, its pag animation (1 s) from 800 ms, end() and hiding only after it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpeciesFlyOutViewTest {
    @Test
    public void showsTheAmountThenPlaysTheAnimationOnceAndEnds() {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        SpeciesFlyOutView fly = new SpeciesFlyOutView(activity);
        activity.setContentView(fly);
        List<Long> ends = new ArrayList<>();
        long t0 = SystemClock.uptimeMillis();
        // The callback records how long after t0 it ran, so a second call would show up as a
        // second entry.
        fly.start(30, () -> ends.add(SystemClock.uptimeMillis() - t0));

        // 400 ms is past the label's 300 ms but before the animation begins at 800 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        assertEquals("+30", ((TextView) fly.findViewById(R.id.tv_specie)).getText().toString());
        assertEquals(View.VISIBLE, fly.findViewById(R.id.ll_specie).getVisibility());

        while (SystemClock.uptimeMillis() < t0 + 3000) shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        assertEquals(View.GONE, fly.findViewById(R.id.ll_specie).getVisibility());
        assertEquals(View.GONE, fly.getVisibility());
        assertEquals(1, ends.size());
        // The end comes no sooner than 1800 ms: the 800 ms start plus the 1 s animation.
        assertTrue("ended after " + ends.get(0), ends.get(0) >= 1800);
    }
}
