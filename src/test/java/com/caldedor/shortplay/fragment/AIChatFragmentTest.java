package com.caldedor.shortplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.bean.AiChatBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.activity.AiChatDetailsActivity;
import com.caldedor.shortplay.activity.MainActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The chat tab of a signed-in user lists the sessions the backend keeps for them; a locked one opens after a video. */
@RunWith(RobolectricTestRunner.class)
public class AIChatFragmentTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void theChatTabListsTheUsersSessions() throws Exception {
        MainActivity main = chatTabWithLinXi();
        RecyclerView list = main.findViewById(R.id.rv_chat);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_name)).getText().toString());
        }
        assertEquals(List.of("红包群", "小雅", "林夕"), names);

        // 林夕 is locked: after the video the server unlocks it and its chat opens.
        list.getChildAt(2).findViewById(R.id.layout_content).performClick();
        // Unlocking is a backend call answered off the main thread, so the test waits for the
        // started activity rather than asserting at once.
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> shadowOf(main).peekNextStartedActivity() != null);
        AiChatDetailsActivity chat = AppRun.follow(main, AiChatDetailsActivity.class);
        assertEquals("林夕", ((AiChatBean) chat.getIntent().getSerializableExtra("chatBean")).getName());
        // Read straight from the backend after the unlock, not from the screen.
        assertEquals(List.of(0, 0, 0), ApiFactory.getApi().ai_list().blockingFirst().getData().stream()
                .map(AiChatBean::getIs_unlock).collect(Collectors.toList()));
    }

    @Test
    public void openingARowsDeleteMenuClosesTheOneOpenBefore() throws Exception {
        RecyclerView list = chatTabWithLinXi().findViewById(R.id.rv_chat);
        // The tab loads its list as it starts and again as it resumes: both answers are in first.
        LocalApi.waitFor(() -> RetrofitFactory.getOkHttpClient().dispatcher().runningCallsCount() == 0);
        // Runs the UI work that both answers posted, so the rows are final before sliding.
        ShadowLooper.idleMainLooper();

        // Each slide redraws the row open before it; the third redraws 林夕 on the row view 小雅 had open first.
        slideOpen(list, "小雅");
        slideOpen(list, "林夕");
        slideOpen(list, "小雅");
        // Only the last row slid stays open; 林夕's scroll is back to 0.
        assertEquals(0, row(list, "林夕").getScrollX());
    }

    /** The main screen on the chat tab of the user who also added 林夕 (id 4), once its three rows show. */
    private static MainActivity chatTabWithLinXi() throws Exception {
        // blockingFirst returns once the backend holds the session, so the tab's first load
        // already has three rows.
        ApiFactory.getApi().add_ai(4).blockingFirst();
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 3);
        // Counts child views, so it only holds once all three rows are laid out.
        LocalApi.waitFor(() -> ((RecyclerView) main.findViewById(R.id.rv_chat)).getChildCount() == 3);
        return main;
    }

    private static View row(RecyclerView list, String name) {
        // The loop has no bound of its own and looks only at attached rows, so the name must be on
        // screen.
        for (int i = 0; ; i++) {
            if (name.equals(AppRun.text(list.getChildAt(i), R.id.tv_name))) return list.getChildAt(i);
        }
    }

    /** Slides the row of that name to the left with a finger, far enough to uncover its delete menu. */
    private static void slideOpen(RecyclerView list, String name) {
        View row = row(list, name);
        long t = SystemClock.uptimeMillis();
        // Starts 20 px inside the right edge, at mid-height.
        float x = row.getWidth() - 20, y = row.getHeight() / 2f;
        row.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            // Ten moves of 30 px, 10 ms apart: 300 px left in all. The up at x - 300 and t + 110
            // continues the same path.
            row.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, x - i * 30, y, 0));
        }
        row.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, x - 300, y, 0));
        // One second lets the row's settling scroll finish.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The screen draws a frame, in which the rows' scrolls take their places.
        list.draw(new Canvas(Bitmap.createBitmap(list.getWidth(), list.getHeight(), Bitmap.Config.ARGB_8888)));
    }
}
