/*
 * Opens the chat tab's red-pack group for a SignedInUser and checks locked red packs, videos and
 * pictures both on screen and against the local server, read through the app's own API. openGroup,
 * which each test calls first, sets the group activity and its message list in fields the other
 * helpers share. message() forces a full-height layout so the view holder of any item exists, then
 * picks the first item matching a type or a predicate from the adapter's items. Each unlock goes
 * through AppRun.watchRewardVideo and is confirmed by reading the server again with onServer or
 * red_num.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.caldedor.basemodel.bean.RedGroupBean;
import com.caldedor.basemodel.bean.RedGroupRecord;
import com.caldedor.basemodel.bean.RedGroupRecordBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.adapter.RedPackGroupAdapter;
import com.caldedor.shortplay.dialog.OpenGroupRedPop;
import com.lxj.xpopup.core.ImageViewerPopupView;
import com.shuyu.gsyvideoplayer.GSYVideoManager;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * The red-pack group of a signed-in user, opened from the chat tab's 红包群 row: a locked red pack
 * opens after a video and lists its claimers, the user among them; a locked video or picture opens after a
 * reward video, an unlocked picture at once.
 */
@RunWith(RobolectricTestRunner.class)
public class RedPackGroupActivityTest {
    /**
     * Set by openGroup; null in any test until that runs.
     */
    private RedPackGroupActivity group;
    private RecyclerView messages;

    @Rule
    public final SignedInUser user = new SignedInUser();

    /** From the launcher to the chat tab, its 红包群 row, and the group's messages. */
    private void openGroup() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 3);
        RecyclerView sessions = main.findViewById(R.id.rv_chat);
        // The session list fills asynchronously, so the wait lasts until it has rows; row 0 must
        // then be the group.
        LocalApi.waitFor(() -> sessions.getChildCount() > 0);
        assertEquals("红包群", AppRun.text(sessions.getChildAt(0), R.id.tv_name));
        sessions.getChildAt(0).findViewById(R.id.layout_content).performClick();
        group = AppRun.follow(main, RedPackGroupActivity.class);
        messages = group.findViewById(R.id.rv_chat);
        // The group's messages load after the activity starts; the wait lasts until the adapter
        // has at least one.
        LocalApi.waitFor(() -> messages.getAdapter().getItemCount() > 0);
    }

    /** The first message of that type, laid out on a list tall enough for all. */
    private View message(int type) {
        return message(m -> m.getType() == type);
    }

    private View message(Predicate<RedGroupBean> which) {
        // Measured exactly 1080 by 20000 px so every item is laid out. Without that, an item below
        // the visible height would have no view holder, and reading itemView from it would fail
        // with a NullPointerException.
        messages.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        messages.layout(0, 0, 1080, 20000);
        List<RedGroupBean> items = ((RedPackGroupAdapter) messages.getAdapter()).getItems();
        for (int i = 0; i < items.size(); i++) {
            // Returns the first match in adapter order; its holder exists only because of the
            // layout above.
            if (which.test(items.get(i))) return messages.findViewHolderForAdapterPosition(i).itemView;
        }
        // Fails the test when no item matches, rather than returning null.
        throw new AssertionError("no such message");
    }

    @Test
    public void aLockedRedPackOpensAfterAVideoAndListsItsClaimersWithTheUser() throws Exception {
        openGroup();
        View pack = message(RedPackGroupAdapter.redPack);
        assertEquals("领取红包", ((TextView) pack.findViewById(R.id.tv_unlock_type)).getText().toString());
        pack.performClick();
        View screen = group.getWindow().getDecorView();
        LocalApi.waitFor(() -> AppRun.shows(screen, OpenGroupRedPop.class));
        // The pop's open image starts the reward video that the next line watches through.
        AppRun.find(screen, OpenGroupRedPop.class).findViewById(R.id.iv_open_red).performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> shadowOf(group).peekNextStartedActivity() != null); // after unlock_red_share's answer
        RedGroupRecordActivity record = AppRun.follow(group, RedGroupRecordActivity.class);
        RecyclerView claimers = record.findViewById(R.id.rv_record);
        LocalApi.waitFor(() -> claimers.getAdapter().getItemCount() > 0);
        ShadowLooper.idleMainLooper();
        // Each visible row becomes "name points", to be compared with the server's records written
        // the same way.
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < claimers.getChildCount(); i++) {
            View row = claimers.getChildAt(i);
            shown.add(AppRun.text(row, R.id.tv_name) + " " + AppRun.text(row, R.id.tv_species));
        }
        // The same claim records are read from the server through the app's API.
        RedGroupRecordBean server = ApiFactory.getApi().red_num(102).blockingFirst().getData();
        List<String> claimed = new ArrayList<>();
        for (RedGroupRecord r : server.getList()) claimed.add(r.getName() + " " + r.getNum() + " 金币");
        assertEquals(claimed, shown);
        // The user's own claim is the last row, with the points the server reports for this pack.
        assertEquals(UserManage.getInstance().getUserMes().getNickname() + " " + server.getPoints() + " 金币",
                shown.get(shown.size() - 1));
        assertEquals("群主小红发出的红包", AppRun.text(record.getWindow().getDecorView(), R.id.tv_name));
        assertEquals(String.valueOf(server.getPoints()), AppRun.text(record.getWindow().getDecorView(), R.id.tv_species));
        assertEquals("3/5个", AppRun.text(record.getWindow().getDecorView(), R.id.tv3));
        // message() lays the list out again on each poll, so the check sees the row as rebound
        // after the unlock.
        LocalApi.waitFor(() -> AppRun.text(message(RedPackGroupAdapter.redPack), R.id.tv_unlock_type).equals("已领取"));
    }

    /** Recreated (a rotation), the group shows its messages once: the one restored list, no second one over it. */
    @Test
    public void aRecreatedGroupKeepsOneListOfMessages() throws Exception {
        openGroup();
        // recreate rebuilds the activity, and the new instance is taken from ActivityUtils as the
        // top activity.
        group.recreate();
        ShadowLooper.idleMainLooper();
        RedPackGroupActivity again = (RedPackGroupActivity) ActivityUtils.getTopActivity();
        int lists = 0;
        // Counts the fragments in fl_container; a second one would be a new list added on top of
        // the restored one.
        for (Fragment f : again.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fl_container) lists++;
        assertEquals(1, lists);
    }

    /** The server's row of that id. */
    private static RedGroupBean onServer(int id) {
        // Reads the server's list on every call, so an unlock done during the test shows up.
        for (RedGroupBean m : ApiFactory.getApi().list_red_share().blockingFirst().getData()) {
            if (m.getId() == id) return m;
        }
        throw new AssertionError("no message " + id);
    }

    @Test
    public void aLockedVideoPlaysAfterTheRewardVideoAndStaysUnlocked() throws Exception {
        openGroup();
        String url = onServer(104).getUrl();
        // Registers the url with ShadowMediaPlayer, 3000 ms long, so the shadow player can prepare
        // and play it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(url), new ShadowMediaPlayer.MediaInfo(3000, 0));
        message(RedPackGroupAdapter.video).performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> shadowOf(group).peekNextStartedActivity() != null); // after unlock_red_share's answer

        AppRun.follow(group, VideoPlayActivity.class);
        ShadowLooper.idleMainLooper();
        // The check reads the player GSYVideoManager holds and asks its shadow which source it was
        // given.
        MediaPlayer player = GSYVideoManager.instance().mediaPlayer;
        assertEquals(DataSource.toDataSource(url), ((ShadowMediaPlayer) Shadow.extract(player)).getDataSource());
        assertTrue(player.isPlaying());
        assertTrue(onServer(104).is_unlock());
    }

    /** An unlocked picture (103) opens at once; a locked one (106) after the reward video, its overlay gone. */
    @Test
    public void aLockedPictureOpensAfterTheRewardVideoAnUnlockedOneAtOnce() throws Exception {
        openGroup();
        View screen = group.getWindow().getDecorView();
        // The first picture item opens the image viewer directly.
        message(RedPackGroupAdapter.picture).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(AppRun.shows(screen, ImageViewerPopupView.class));
        // The viewer is a popup view inside the window, and no Dialog was raised on the way.
        assertNull(ShadowDialog.getLatestDialog());
        // Dismissed so that the next check for a shown viewer can only see the one opened by the
        // locked picture.
        AppRun.find(screen, ImageViewerPopupView.class).dismiss();
        ShadowLooper.idleMainLooper();

        View row = message(m -> m.getId() == 106);
        // A visible ll_unlock is the lock overlay on item 106.
        assertEquals(View.VISIBLE, row.findViewById(R.id.ll_unlock).getVisibility());
        row.performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> AppRun.shows(screen, ImageViewerPopupView.class));
        ShadowLooper.idleMainLooper();
        // The row is fetched again because rebinding after the unlock may have given it a
        // different view.
        assertEquals(View.GONE, message(m -> m.getId() == 106).findViewById(R.id.ll_unlock).getVisibility());
        assertTrue(onServer(106).is_unlock());
    }
}
