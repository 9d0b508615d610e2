package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.SPUtils;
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

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The main screen a signed-in user reaches from the launcher: its five tabs, back, the first-open popup, the floating box and the earn tab's sign-in strip. */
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

    private static Fragment shown(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.mViewPager && f.isResumed()) return f;
        return null;
    }

    @Test
    public void fiveTabsSwitchPagesAndBackGoesHomeThenLeavesOnASecondPress() throws Exception {
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        CommonTabLayout bar = main.findViewById(R.id.bottom_bar);
        ViewPager pager = main.findViewById(R.id.mViewPager);
        assertEquals(5, bar.getTabCount());
        for (int i = 0; i < 5; i++) {
            assertEquals(TITLES[i], bar.getTitleView(i).getText().toString());
            assertNotNull(bar.getIconView(i).getDrawable());
            AppRun.openTab(main, i);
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
        MainActivity first = AppRun.openMain();
        View screen = first.getWindow().getDecorView();
        LocalApi.waitFor(() -> AppRun.shows(screen, NewcomerRedPagPopView.class));
        assertFalse(AppRun.shows(screen, SignInPopupViewV2.class));
        screen.findViewById(R.id.tv_receive).performClick();
        LocalApi.waitFor(() -> UserManage.getInstance().getUserinfo().getNew_type() == 0);

        MainActivity later = AppRun.openMain();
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
        MainActivity main = AppRun.openMain();
        main.findViewById(R.id.ll_red_task).performClick();
        AppRun.watchRewardVideo();
        ReceiveBoxRewardPop pop = AppRun.find(main.getWindow().getDecorView(), ReceiveBoxRewardPop.class);
        assertEquals(String.valueOf(balance() - before), ((TextView) pop.findViewById(R.id.tv_specie)).getText().toString());
        assertEquals("04:59", ((TextView) main.findViewById(R.id.countdownView).findViewById(R.id.tv_open_num)).getText().toString());
    }

    /** A box already opened today stays locked for five minutes, its label counting down the time left. */
    @Test
    public void theBoxOpenedTodayCountsDownItsLockAndTellsTheTimeLeftOnATap() throws Exception {
        AppRun.signIn();
        SPUtils.getInstance().put("BoxIsfrist", new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        MainActivity main = AppRun.openMain();
        TextView label = main.findViewById(R.id.countdownView).findViewById(R.id.tv_open_num);
        ShadowLooper.idleMainLooper(60, TimeUnit.SECONDS);
        assertEquals("03:59", label.getText().toString());
        main.findViewById(R.id.ll_red_task).performClick();
        assertEquals("03:59 后可打开宝箱领取红包哦～", ShadowToast.getTextOfLatestToast());
        ShadowLooper.idleMainLooper(239, TimeUnit.SECONDS);
        assertEquals("开宝箱领金币", label.getText().toString());
    }

    /** The earn tab's sign-in strip: today's cell signs in through the sign-in popup and then shows the day signed. */
    @Test
    public void todaysCellOfTheSignInStripSignsIn() throws Exception {
        AppRun.signIn();
        MainActivity main = AppRun.openMain();
        View screen = main.getWindow().getDecorView();
        AppRun.openTab(main, 2);
        RecyclerView strip = main.findViewById(R.id.rv_sign);
        LocalApi.waitFor(() -> strip.findViewHolderForAdapterPosition(0) != null);
        TextView today = strip.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_sign_type);
        assertEquals("签到", today.getText().toString());
        today.performClick();
        ShadowLooper.idleMainLooper();
        AppRun.find(screen, SignInPopupViewV2.class).findViewById(R.id.tv_submit).performClick();
        LocalApi.waitFor(() -> "已连续签到1天".equals(((TextView) main.findViewById(R.id.tv_sign_number)).getText().toString()));
        View signed = strip.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("+100", ((TextView) signed.findViewById(R.id.tv_specie)).getText().toString());
        assertEquals(View.GONE, signed.findViewById(R.id.tv_sign_type).getVisibility());
    }
}
