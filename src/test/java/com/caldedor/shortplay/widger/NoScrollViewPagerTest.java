/*
 * Builds a NoScrollViewPager of three blank pages in a plain activity and lays it out at 1000 by
 * 1000 pixels. It then feeds the pager the same left swipe twice. The first swipe comes with
 * scrolling turned off and page 0 must stay; the second comes with it on and the pager must reach
 * page 1.
 */
package com.caldedor.shortplay.widger;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** The main screen's pager: a swipe turns the page unless setNoScroll(true), after which only the tabs do. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoScrollViewPagerTest {
    @Test
    public void swipeTurnsThePageOnlyWhileScrollingIsAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        NoScrollViewPager pager = new NoScrollViewPager(activity);
        // Each page is a bare View added to the container and used as its own key, which is why
        // isViewFromObject compares by identity.
        pager.setAdapter(new PagerAdapter() {
            @Override public int getCount() { return 3; }
            @Override public boolean isViewFromObject(@NonNull View view, @NonNull Object object) { return view == object; }
            @NonNull @Override public Object instantiateItem(@NonNull ViewGroup container, int position) {
                View page = new View(container.getContext());
                container.addView(page);
                return page;
            }
            @Override public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        activity.setContentView(pager);
        // Measuring and laying out by hand gives the pager its 1000-pixel width, which it needs to
        // turn a drag into a page change.
        int spec = View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY);
        pager.measure(spec, spec);
        pager.layout(0, 0, 1000, 1000);

        pager.setNoScroll(true);
        swipeLeft(pager);
        assertEquals(0, pager.getCurrentItem());

        pager.setNoScroll(false);
        swipeLeft(pager);
        assertEquals(1, pager.getCurrentItem());
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // The finger goes from x = 900 to x = 100 at y = 500: 800 pixels leftwards, most of the
        // pager's width.
        float[] xs = {900, 850, 600, 300, 100};
        for (int i = 0; i < xs.length; i++) {
            // The first point is the DOWN, the last is the UP and the three between are MOVEs,
            // each 20 ms after the one before.
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            MotionEvent event = MotionEvent.obtain(t, t + i * 20L, action, xs[i], 500, 0);
            view.dispatchTouchEvent(event);
            // Each event is recycled after dispatch because MotionEvent.obtain takes events from a
            // shared pool.
            event.recycle();
        }
    }
}
