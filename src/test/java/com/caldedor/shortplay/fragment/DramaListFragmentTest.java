/*
 * Exercises the recommend feed on tab index 1 for a user signed in by the SignedInUser rule. Each
 * test opens the main screen, switches to the tab and reaches pages through the ViewPager2's inner
 * RecyclerView via page. The collect test checks the button label against the collect history read
 * straight from the API. The species test checks that the points label shown after a reward video
 * equals the change in balance.
 */
package com.caldedor.shortplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bytedance.sdk.dp.DPPlayer;
import com.caldedor.basemodel.bean.DramaHistoryListBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.activity.DramaDetailActivity;
import com.caldedor.shortplay.activity.MainActivity;
import com.caldedor.shortplay.dialog.TuiADayWelfarePop;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.stream.Collectors;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/** The recommend feed (tab 推荐) of a signed-in user: the welfare popup, a drama page's collect button and player, and a species page's receive. */
@RunWith(RobolectricTestRunner.class)
public class DramaListFragmentTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    /** The feed's page at the position, once the feed holds it. */
    private static View page(ViewPager2 feed, int position) throws InterruptedException {
        // ViewPager2 keeps its pages in a RecyclerView as its first child, so the page's holder is
        // looked up there. The wait covers positions not yet bound.
        RecyclerView pages = (RecyclerView) feed.getChildAt(0);
        LocalApi.waitFor(() -> pages.findViewHolderForAdapterPosition(position) != null);
        return pages.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<Integer> collected() {
        // Blocks for the first answer of the collect-history call made with "30" and maps each
        // entry to its episode id, in order. An empty list means nothing is collected.
        return ApiFactory.getApi().getCollectHistory("30").blockingFirst().getData().list.stream()
                .map(DramaHistoryListBean::getEpisode_id).collect(Collectors.toList());
    }

    @Test
    public void theFirstDramaIsCollectedThenUncollectedAndPlayingPastEpisodeOneOpensItsDetail() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 1);
        assertTrue(AppRun.shows(main.getWindow().getDecorView(), TuiADayWelfarePop.class)); // the seed's tablePlaqueUrl
        View page = page(AppRun.find(main.getWindow().getDecorView(), ViewPager2.class), 0);
        TextView title = page.findViewById(R.id.tv_title);
        TextView collect = page.findViewById(R.id.tv_collect);
        LocalApi.waitFor(() -> "逆袭人生".contentEquals(title.getText()));

        // The chase area toggles. The first tap sets the label to collected and adds episode 1001
        // to the history; the second tap clears both.
        page.findViewById(R.id.ll_chase).performClick();
        LocalApi.waitFor(() -> "已收藏".contentEquals(collect.getText()));
        assertEquals(List.of(1001), collected());
        page.findViewById(R.id.ll_chase).performClick();
        LocalApi.waitFor(() -> "收藏".contentEquals(collect.getText()));
        assertEquals(List.of(), collected());

        // Episode 1 plays to its end; the player goes on to episode 2, which the feed hands to drama detail.
        ShadowLooper.idleMainLooper(DPPlayer.EPISODE_MS, TimeUnit.MILLISECONDS);
        // Advancing the main looper by one episode's length plays episode 1 to its end. The test
        // then follows the detail activity the feed started.
        DramaDetailActivity detail = AppRun.follow(main, DramaDetailActivity.class);
        TextView detailTitle = detail.findViewById(R.id.tv_title);
        LocalApi.waitFor(() -> "逆袭人生".contentEquals(detailTitle.getText()));
        // Detail opens at the episode the player moved on to, not at episode 1.
        assertEquals("第2集", ((TextView) detail.findViewById(R.id.tv_index)).getText().toString());
    }

    @Test
    public void aSpeciesPagesReceivePaysTheBoxsPointsAfterTheVideo() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 1);
        ViewPager2 feed = AppRun.find(main.getWindow().getDecorView(), ViewPager2.class);
        // With the seed's drawInterval 4 the fifth page is a species page.
        LocalApi.waitFor(() -> feed.getAdapter().getItemCount() > 4);
        // The feed jumps to position 4 without animation; page then waits until that position is
        // bound.
        feed.setCurrentItem(4, false);
        View page = page(feed, 4);
        page.findViewById(R.id.tv_receive).performClick();
        AppRun.watchRewardVideoToItsEnd();
        // The balance is read after the video has played through but before it is closed, so the
        // later difference covers whatever is paid once it closes.
        int before = AppRun.balance();
        AppRun.closeRewardVideo();
        LocalApi.waitFor(() -> page.findViewById(R.id.tv_receive_y).isShown());
        TextView points = main.getWindow().getDecorView().findViewById(com.caldedor.basemodel.R.id.tv_experience);
        assertTrue(points.isShown());
        // The floating label must show exactly the gain, e.g. "50" when the balance went from 100
        // to 150.
        assertEquals(String.valueOf(AppRun.balance() - before), points.getText().toString());
    }
}
