/*
 * Seeds the server's watch history through the API, then opens Mine (tab 4), its 全部 link and the
 * history list. It checks that each recorded drama gets a row and that a row's continue button
 * opens drama detail at the recorded episode. The records are written before MainActivity opens,
 * so the history is on the server when the screens load it.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;

import java.util.List;
import java.util.Map;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The watch history opened from Mine's 全部: what the user watched, and watching on from where they stopped. */
@RunWith(RobolectricTestRunner.class)
public class CollectAndLookRecordActivityTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void twoWatchedDramasAreListedAndContinueOpensTheEpisodeReached() throws Exception {
        // What the drama screen records of each episode watched (source_type 20).
        for (int[] watched : new int[][] {{1001, 3}, {1004, 1}}) {
            // blockingFirst waits for each record to be stored before the next one is sent and
            // before any screen opens.
            ApiFactory.getApi().DramaRecord(Map.of("episode_id", watched[0], "episode_index", watched[1], "source_type", 20))
                    .blockingFirst();
        }
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 4);
        // The 全部 > text shows that the Mine tab's history card has loaded, so ll_look_all can be
        // tapped.
        LocalApi.waitFor(() -> AppRun.withText(main.findViewById(R.id.cl_history), "全部 >") != null);
        main.findViewById(R.id.ll_look_all).performClick();
        CollectAndLookRecordActivity records = AppRun.follow(main, CollectAndLookRecordActivity.class);

        RecyclerView list = records.findViewById(R.id.mRecyclerView);
        LocalApi.waitFor(() -> list.getChildCount() == 2);
        // Row 1 is the one whose state reads 观看到第3集, the index recorded with 1001, so the record
        // sent second (1004) sits on top.
        assertEquals(List.of("将军的小娇妻", "逆袭人生"), List.of(AppRun.text(list.getChildAt(0), R.id.tv_name), AppRun.text(list.getChildAt(1), R.id.tv_name)));
        assertEquals("观看到第3集", AppRun.text(list.getChildAt(1), R.id.tv_state));

        list.getChildAt(1).findViewById(R.id.tv_continue).performClick();
        DramaDetailActivity detail = AppRun.follow(records, DramaDetailActivity.class);
        TextView episode = detail.findViewById(R.id.tv_index);
        // Detail opens at the episode the record reached, and the wait lets the episode label
        // catch up.
        LocalApi.waitFor(() -> episode.getText().toString().equals("第3集"));
        assertEquals("《逆袭人生》已完结共30集", AppRun.text(detail.getWindow().getDecorView(), R.id.tv_drama_mes));
    }
}
