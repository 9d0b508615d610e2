package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.util.PrivacyHelper;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.dialog.NewcomerRedPagPopView;
import com.caldedor.shortplay.dialog.ReceiveBoxRewardPop;
import com.caldedor.shortplay.dialog.SignInPopupViewV2;
import com.caldedor.shortplay.fragment.AIChatFragment;
import com.caldedor.shortplay.fragment.DramaHomeFragment;
import com.caldedor.shortplay.fragment.DramaListFragment;
import com.caldedor.shortplay.fragment.MineFragment;
import com.caldedor.shortplay.fragment.MoneyTaskV3Fragment;
import com.flyco.tablayout.CommonTabLayout;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen a signed-in user reaches from the launcher: its five tabs, back, the first-open popup and the floating box. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private static final String[] TITLES = {"短剧", "推荐", "去赚钱", "聊天", "我的"};
    private static final Class<?>[] PAGES = {DramaHomeFragment.class, DramaListFragment.class,
            MoneyTaskV3Fragment.class, AIChatFragment.class, MineFragment.class};

    @After
    public void stop() {
        AppRun.stop();
    }

    @Before
    public void start() throws Exception {
        AppRun.freshDevice();
        PrivacyHelper.putPrivacy(true);
    }

    private static MainActivity open() throws Exception {
        Activity splash = AppRun.launch();
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        ShadowLooper.idleMainLooper();
        return AppRun.follow(splash, MainActivity.class);
    }

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.mViewPager && f.isResumed()) return f;
        return null;
    }

    @Test
    public void fiveTabsSwitchPagesAndBackGoesHomeThenLeavesOnASecondPress() throws Exception {
        AppRun.signIn();
        MainActivity main = open();
        CommonTabLayout bar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(5, bar.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(TITLES[i], bar.getTitleView(i).getText().toString());
            assertNotNull(bar.getIconView(i).getDrawable());
            ((View) bar.getTitleView(i).getParent().getParent()).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(i, pager.getCurrentItem());
            assertTrue(PAGES[i].isInstance(shown(main)));
        }
        main.onBackPressed();
        assertEquals(0, pager.getCurrentItem());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        assertTrue(main.isFinishing());
    }

    @Test
    public void aNewUserGetsTheNewcomerPopupAndOnceItIsTakenTheSignInPopup() throws Exception {
        AppRun.signIn();
        MainActivity first = open();
        View screen = first.getWindow().getDecorView();
        LocalApi.waitFor(() -> AppRun.shows(screen, NewcomerRedPagPopView.class));
        assertFalse(AppRun.shows(screen, SignInPopupViewV2.class));
        screen.findViewById(R.id.tv_receive).performClick();
        LocalApi.waitFor(() -> UserManage.getInstance().getUserinfo().getNew_type() == 0);

        MainActivity later = open();
        LocalApi.waitFor(() -> AppRun.shows(later.getWindow().getDecorView(), SignInPopupViewV2.class));
        assertFalse(AppRun.shows(later.getWindow().getDecorView(), NewcomerRedPagPopView.class));
    }

    private static int balance() {
        return ApiFactory.getApi().user(UserManage.getInstance().getUserinfo().getId()).blockingFirst().getData().getBalance();
    }

    @Test
    public void theFloatingBoxsVideoOnceClosedShowsThePointsTheServerCredited() throws Exception {
        AppRun.signIn();
        int before = balance();
        MainActivity main = open();
        main.findViewById(R.id.ll_red_task).performClick();
        AppRun.watchRewardVideo();
        ReceiveBoxRewardPop pop = AppRun.find(main.getWindow().getDecorView(), ReceiveBoxRewardPop.class);
        assertEquals(String.valueOf(balance() - before), ((TextView) pop.findViewById(R.id.tv_specie)).getText().toString());
    }
}
