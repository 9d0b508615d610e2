package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.caldedor.basemodel.bean.DramaHistoryListBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.dialog.UnlockGatherPopupViewV5;
import com.caldedor.shortplay.dialog.UnlockSuccessPopView;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Drama detail as the episode picker opens it, for a signed-in user. */
@RunWith(RobolectricTestRunner.class)
public class DramaDetailActivityTest {
    @Before
    public void start() throws Exception {
        AppRun.freshDevice();
        AppRun.agreedAndStarted();
        AppRun.signIn();
    }

    @After
    public void stop() {
        AppRun.stop();
    }

    private static List<Integer> unlocked(long drama) {
        return ApiFactory.getApi().viewRecord(drama).blockingFirst().getData().stream()
                .map(DramaHistoryListBean::getEpisode_index).collect(Collectors.toList());
    }

    @Test
    public void aLockedEpisodeUnlocksAfterTheVideoIsClosed() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), DramaDetailActivity.class)
                .putExtra(DramaDetailActivity.KEY_DRAMA, "1001").putExtra(DramaDetailActivity.KEY_SWITCH_INDEX, 6);
        DramaDetailActivity detail = Robolectric.buildActivity(DramaDetailActivity.class, intent).setup().get();
        View screen = detail.getWindow().getDecorView();
        LocalApi.waitFor(() -> AppRun.shows(screen, UnlockGatherPopupViewV5.class));
        screen.findViewById(R.id.ll_unlock).performClick();
        AppRun.watchRewardVideo();
        LocalApi.waitFor(() -> AppRun.shows(screen, UnlockSuccessPopView.class));
        // The five free episodes and the three the video unlocked, from the one that was locked.
        LocalApi.waitFor(() -> unlocked(1001).equals(List.of(1, 2, 3, 4, 5, 6, 7, 8)));
    }
}
