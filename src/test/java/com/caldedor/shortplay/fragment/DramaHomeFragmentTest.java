/*
 * Drives the home tab of the main screen and checks both what the views show and which grid pages
 * the network layer asked for. Before each test the device is reset and Retrofit is rebuilt with
 * an interceptor. That interceptor records the page query of each successful drama_list call into
 * the shared pages list, so tests can assert the exact order of requests. Each test then signs in,
 * opens the main screen and waits for the grid to fill before acting. After each test the app run
 * is stopped.
 */
package com.caldedor.shortplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.AppUtils;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.caldedor.basemodel.util.PrivacyHelper;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.activity.DramaDetailActivity;
import com.caldedor.shortplay.activity.MainActivity;
import com.flyco.tablayout.CommonTabLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The home tab: a category's grid, a card to its drama, and the next page once the user pulls past the grid's end. */
@RunWith(RobolectricTestRunner.class)
public class DramaHomeFragmentTest {
    /** The drama_list pages the backend answered (seen on the app's client: the stand-in's catalog may fit one page, so the rows need not grow). */
    private final List<String> pages = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        AppRun.freshDevice();
        PrivacyHelper.putPrivacy(true);
        // The interceptor passes the call on first and records only after a successful answer, so
        // failed calls and other paths leave pages untouched. pages is a CopyOnWriteArrayList
        // because the interceptor may run on a network thread while the test thread reads the
        // list.
        RetrofitFactory.init(AppUtils.isAppDebug(), chain -> {
            Response answer = chain.proceed(chain.request());
            if (answer.isSuccessful() && chain.request().url().encodedPath().equals("/api/v4/drama_list")) {
                // The raw query value is stored as a string, e.g. "1" for the first load; a
                // request without a page parameter would add null.
                pages.add(chain.request().url().queryParameter("page"));
            }
            return answer;
        });
    }

    @After
    public void stop() {
        AppRun.stop();
    }

    @Test
    public void pullingPastTheEndOfTheGridLoadsTheNextPage() throws Exception {
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        RecyclerView grid = main.findViewById(R.id.rv_home);
        // More than one card but only page "1" recorded: the first load asks for a single page.
        LocalApi.waitFor(() -> grid.getAdapter().getItemCount() > 1);
        assertEquals(List.of("1"), pages);

        // Scrolling the last card into view and idling the looper lets the pending layout run, so
        // the refresh layout sees the grid at its end before the drag.
        grid.scrollToPosition(grid.getAdapter().getItemCount() - 1);
        ShadowLooper.idleMainLooper();
        SmartRefreshLayout refresh = main.findViewById(R.id.mSmartRefreshLayout);
        float x = refresh.getWidth() / 2f;
        // The drag starts mid-width at 80% of the layout's height, e.g. x = 540 and y = 800 for a
        // 1080 by 1000 layout.
        float y = refresh.getHeight() * 0.8f;
        long down = SystemClock.uptimeMillis();
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        // Ten moves 16 ms apart each lift the finger by a tenth of y, so move 10 reaches y - 10 *
        // y / 10 = 0. That upward pull covers the whole start height.
        for (int i = 1; i <= 10; i++) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + i * 16, MotionEvent.ACTION_MOVE, x, y - i * y / 10, 0));
        }
        // The finger is released at y = 0, 16 ms after the last move at down + 160.
        refresh.dispatchTouchEvent(MotionEvent.obtain(down, down + 176, MotionEvent.ACTION_UP, x, 0, 0));
        // The load-more footer showing confirms the pull went past the grid's end before the
        // next-page request is awaited.
        assertTrue(AppRun.shows(refresh, ClassicsFooter.class));
        LocalApi.waitFor(() -> pages.contains("2"));
        // Exactly "1" then "2": the pull asked once for the next page and did not reload page 1.
        assertEquals(List.of("1", "2"), pages);
    }

    /** The second category tab shows the catalog's dramas of that category; a card opens its drama at episode 1. */
    @Test
    public void aCategoryTabShowsItsDramasAndACardOpensTheDramaAtEpisodeOne() throws Exception {
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        CommonTabLayout categories = main.findViewById(R.id.ct_bar);
        RecyclerView grid = main.findViewById(R.id.rv_home);
        // The grid must first hold more than two cards, so the later count of exactly 2 can only
        // come from switching category.
        LocalApi.waitFor(() -> categories.getTabCount() > 1 && grid.getAdapter().getItemCount() > 2);
        assertEquals("都市", categories.getTitleView(1).getText().toString());
        ((View) categories.getTitleView(1).getParent().getParent()).performClick();
        LocalApi.waitFor(() -> grid.getAdapter().getItemCount() == 2);
        // Idling runs the layout that creates view holders; findViewHolderForAdapterPosition
        // returns null for positions not yet laid out.
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < 2; i++) {
            titles.add(((TextView) grid.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("逆袭人生", "千金归来"), titles);

        // A card tap starts drama detail. The test follows that activity and waits for its title
        // to load before reading the episode label.
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        DramaDetailActivity detail = AppRun.follow(main, DramaDetailActivity.class);
        TextView title = detail.findViewById(R.id.tv_title);
        LocalApi.waitFor(() -> "逆袭人生".contentEquals(title.getText()));
        assertEquals("第1集", ((TextView) detail.findViewById(R.id.tv_index)).getText().toString());
    }
}
