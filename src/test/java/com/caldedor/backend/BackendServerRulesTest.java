/*
 * Robolectric tests that drive a local BackendServer through the app's own Retrofit API. Each test
 * gets a fresh server from @Before, which initialises Utils, starts the server, sets up
 * RetrofitFactory and then takes the API; @After stops the server. login() stores a session token
 * in UserManage, and the calls that follow carry it. The tests also read or change server state
 * the API does not expose, through smsCode, adxEvents, rules and signedOn.
 */
package com.caldedor.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.Interceptor.HeaderInterceptor;
import com.caldedor.basemodel.api.ADApi;
import com.caldedor.basemodel.api.API;
import com.caldedor.basemodel.bean.AdxBean;
import com.caldedor.basemodel.bean.AiUserSendBean;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.CheckUpdateBean;
import com.caldedor.basemodel.bean.DramaRedBean;
import com.caldedor.basemodel.bean.GptAnswerBean;
import com.caldedor.basemodel.bean.MacroBean;
import com.caldedor.basemodel.bean.OpenBoxBeanV2;
import com.caldedor.basemodel.bean.RedGroupBean;
import com.caldedor.basemodel.bean.RedGroupRecord;
import com.caldedor.basemodel.bean.RedGroupRecordBean;
import com.caldedor.basemodel.bean.SignTask;
import com.caldedor.basemodel.bean.UserBindBean;
import com.caldedor.basemodel.bean.WxLogin;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.caldedor.basemodel.util.AdResponseUtils;
import com.caldedor.basemodel.util.AdXManner;
import com.caldedor.basemodel.util.UserManage;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.LocalDate;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import retrofit2.HttpException;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The backend stand-in's rules the app's jobs rest on, through the app's own API client: a
 * signed-in user's call needs the token, every call needs OpenApiInterceptor's signature, the
 * daily sign-in pays its points once a day, 补签 makes up a missed day of the round, a video counts
 * once for the ad task, the own-ADX ads and their tracking, phone and real-name binding, the
 * red-pack group, the AI chat's answers and history, drama red packets and updates.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BackendServerRulesTest {
    private BackendServer server;
    private API api;

    @Before
    public void start() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        server = new BackendServer().start();
        RetrofitFactory.init(false);
        api = ApiFactory.getApi();
    }

    @After
    public void stop() {
        server.stop();
    }

    /**
     * Turns a call into an HTTP status: 200 if it returns, otherwise the code of the HttpException
     * it throws; any other exception propagates.
     */
    private static int status(Runnable call) {
        try {
            call.run();
            return 200;
        } catch (HttpException e) {
            return e.code();
        }
    }

    private int login() {
        // Logs in with a fixed WeChat code, saves the returned token so later calls are
        // authenticated, and returns the user id for balance and profile checks.
        WxLogin login = api.wxLogin(Map.of("code", "wechat-code")).blockingFirst().getData();
        UserManage.getInstance().saveToken(login.getToken());
        return login.getUserinfo().getId();
    }

    /**
     * Plain GET without the app's interceptors, used for asset URLs that need no signature.
     */
    private static int status(String url) throws Exception {
        return ((HttpURLConnection) new URL(url).openConnection()).getResponseCode();
    }

    @Test
    public void adxAnswersOnlyItsSlotAndRecordsTheTrackingPings() throws Exception {
        // The ADX app id and splash slot come from the init config, as in the app.
        AppInitBean.AdBean.ADX adx = api.commonInit().blockingFirst().getData().getAd().getAdx();
        ADApi ads = ApiFactory.getAdApi();
        // A slot id other than the configured splash id gets an empty ad list.
        assertTrue(ads.getAd(AdResponseUtils.getAdResponseBean(adx.getAppid(), "other")).blockingFirst().ad.isEmpty());
        AdxBean ad = ads.getAd(AdResponseUtils.getAdResponseBean(adx.getAppid(), adx.getSplashAdId())).blockingFirst().ad.get(0);
        assertEquals(200, status(ad.img.getUrl()));
        assertEquals(200, status(ad.landing));
        AdXManner.INSTANCE.adRequest(ad.monitor.impress_urls, new MacroBean());
        AdXManner.INSTANCE.adRequest(ad.monitor.click_urls, new MacroBean());
        // The tracking pings are sent asynchronously, so this polls for up to 200 × 10 ms = 2 s
        // until two events arrive.
        for (int i = 0; i < 200 && server.adxEvents().size() < 2; i++) Thread.sleep(10);
        assertEquals(Set.of("impress", "click"), Set.copyOf(server.adxEvents()));
    }

    @Test
    public void aPhoneBindsWithTheCodeSentToItAndTheRealNameNeedsOneToo() {
        int id = login();
        api.sendSmsCode(Map.of("mobile", "13800138000")).blockingFirst();
        // A wrong code is refused inside the envelope with 400 rather than as an HTTP error.
        assertEquals(400, api.bindMobile(Map.of("mobile", "13800138000", "code", "wrong")).blockingFirst().getCode());
        assertEquals(200, api.bindMobile(Map.of("mobile", "13800138000", "code", server.smsCode("13800138000"))).blockingFirst().getCode());
        assertEquals("13800138000", api.user(id).blockingFirst().getData().getMobile());
        // Binding the phone alone does not mark the ID card as bound.
        assertFalse(api.userBind().blockingFirst().getData().getCard());

        Map<String, String> form = new HashMap<>(Map.of("mobile", "13800138000", "real_name", "张三", "id_card", "110101199001011234"));
        form.put("code", server.smsCode("13800138000"));
        // This code was already used up by the phone binding, so real-name verification refuses
        // it.
        assertEquals(400, api.realName(form).blockingFirst().getCode());
        // A freshly sent code then makes the same form succeed.
        api.sendSmsCode(Map.of("mobile", "13800138000")).blockingFirst();
        form.put("code", server.smsCode("13800138000"));
        assertEquals(200, api.realName(form).blockingFirst().getCode());
        assertEquals(1, api.user(id).blockingFirst().getData().getIs_realname());
        UserBindBean bind = api.userBind().blockingFirst().getData();
        assertTrue(bind.getPhone() && bind.getCard());
    }

    @Test
    public void aRedPackIsClaimedOnceForItsPointsAndItsRecordMarksTheLuckiest() {
        RedGroupBean pack = null;
        // Picks the first type-2 pack from the list of packs not yet unlocked; the null check
        // keeps later matches from replacing it.
        for (RedGroupBean m : api.notlist_red_share().blockingFirst().getData()) if (m.getType() == 2 && pack == null) pack = m;
        assertFalse(pack.is_unlock());
        int id = login();
        int before = api.user(id).blockingFirst().getData().getBalance();
        DramaRedBean claim = api.unlock_red_share(Map.of("share_id", pack.getId())).blockingFirst().getData();
        // A repeated claim reports the same points, and the next assertion shows the balance grew
        // only once.
        assertEquals(claim.getPoints(), api.unlock_red_share(Map.of("share_id", pack.getId())).blockingFirst().getData().getPoints());
        assertEquals(before + claim.getPoints(), api.user(id).blockingFirst().getData().getBalance());

        RedGroupRecordBean record = api.red_num(pack.getId()).blockingFirst().getData();
        assertEquals(claim.getPoints(), record.getPoints());
        // The caller's entry is last in the record, carries the claimed points, and is the only
        // one marked as the largest.
        RedGroupRecord mine = record.getList().get(record.getList().size() - 1);
        assertEquals(claim.getPoints(), mine.getNum());
        assertTrue(mine.is_max());
        assertEquals(1, record.getList().stream().filter(RedGroupRecord::is_max).count());
        // After the claim, the full list shows this pack as unlocked.
        for (RedGroupBean m : api.list_red_share().blockingFirst().getData()) {
            if (m.getId() == pack.getId()) assertTrue(m.is_unlock());
        }
    }

    @Test
    public void aChatAnswerIsNotReadyAtFirstAndTheHistoryPagesBy20AfterThePersonasMedia() {
        login();
        List<RedGroupBean> seeded = api.get_ai_first(1, 2).blockingFirst().getData();
        // Every seeded message has type 2 to 5 and a receive value different from its ai_id.
        assertTrue(seeded.stream().allMatch(m -> m.getType() >= 2 && m.getType() <= 5 && m.getReceive() != m.getAi_id()));
        AiUserSendBean sent = api.ai_user_send(Map.of("ai_id", 2, "content", "你好", "type", 1)).blockingFirst().getData();
        GptAnswerBean first = api.gpt_write(sent.getQuestion(), sent.getTask_id()).blockingFirst().getData();
        // The first poll of the task is not finished (status other than 2) and has no answer; the
        // second poll completes with a reply that echoes the question.
        assertNotEquals(2, first.getStatus());
        assertNull(first.getAnswer());
        GptAnswerBean answer = api.gpt_write(sent.getQuestion(), sent.getTask_id()).blockingFirst().getData();
        assertEquals(2, answer.getStatus());
        assertTrue(answer.getAnswer().getContent().contains("你好"));

        // 21 messages in all, newest first: a page of 20, then one.
        int more = 21 - seeded.size() - 2;
        for (int i = 0; i < more; i++) api.ai_user_send(Map.of("ai_id", 2, "content", "第" + i + "句", "type", 1)).blockingFirst();
        List<RedGroupBean> page1 = api.get_ai_first(1, 2).blockingFirst().getData();
        assertEquals(20, page1.size());
        assertEquals(answer.getAnswer().getId(), page1.get(more).getId());
        assertEquals(1, api.get_ai_first(2, 2).blockingFirst().getData().size());
        // A locked persona takes no message until it is unlocked.
        assertEquals(0, api.ai_user_send(Map.of("ai_id", 3, "content", "你好", "type", 1)).blockingFirst().getData().getProfit());
    }

    @Test
    public void dramaRedPacketsCountToTheFourthThenAClaimPaysThemAll() {
        int id = login();
        // Each call returns the running count 1, 2, 3, 4, and a fifth call is refused with 400.
        for (int i = 1; i <= 4; i++) assertEquals(i, api.add_drama_red().blockingFirst().getData().getNum());
        assertEquals(400, api.add_drama_red().blockingFirst().getCode());
        int before = api.user(id).blockingFirst().getData().getBalance();
        // The claim pays 30 per packet for all four at once: 4 × 30 = 120.
        assertEquals(4 * 30, api.drawal_drama_red().blockingFirst().getData().getPoints());
        assertEquals(before + 4 * 30, api.user(id).blockingFirst().getData().getBalance());
    }

    @Test
    public void anUpdateIsOfferedForANewerVersionOnlyAndDownloadsFromTheServer() throws Exception {
        // The server's latest version is not newer at first, so no update is offered.
        assertFalse(api.getCheckUpdate().blockingFirst().getData().isUpdate());
        // Raising latestVersion in the live rules to code 2 makes it newer for the next check.
        server.rules().getAsJsonObject("latestVersion").addProperty("code", 2);
        server.rules().getAsJsonObject("latestVersion").addProperty("name", "1.1");
        CheckUpdateBean update = api.getCheckUpdate().blockingFirst().getData();
        assertTrue(update.isUpdate());
        assertEquals("1.1", update.getName());
        // The downloaded apk's MD5 must equal the apk_md5 the check reports.
        try (InputStream apk = new URL(update.getUrl()).openStream()) {
            assertEquals(update.getApk_md5(), EncryptUtils.encryptMD5ToString(apk.readAllBytes()));
        }
    }

    @Test
    public void signedInCallsNeedTheToken() {
        assertEquals(401, status(() -> api.sign_is().blockingFirst()));
        login();
        assertEquals(200, status(() -> api.sign_is().blockingFirst()));
    }

    @Test
    public void unsignedRequestIsRefused() throws Exception {
        login();
        // This client has HeaderInterceptor but not OpenApiInterceptor, so the request carries no
        // signature and is refused with 403 despite the login.
        OkHttpClient unsigned = new OkHttpClient.Builder().addInterceptor(new HeaderInterceptor()).build();
        try (Response r = unsigned.newCall(new Request.Builder().url(server.url() + "api/v1/sign_is").build()).execute()) {
            assertEquals(403, r.code());
        }
    }

    @Test
    public void signingInTwiceADayIsRefusedAndPaysOnce() {
        int id = login();
        int before = api.user(id).blockingFirst().getData().getBalance();
        // The first sign-in of the day pays 100 and sets statis to 1.
        assertEquals(100f, api.sign().blockingFirst().getData().getUser_wallet().getRecord().getAmount(), 0f);
        assertEquals(1, api.sign_is().blockingFirst().getData().getStatis());
        assertEquals(400, api.sign().blockingFirst().getCode());
        assertEquals(before + 100, api.user(id).blockingFirst().getData().getBalance());
    }

    /**
     * Formats a date as MM.dd, e.g. 5 March becomes "03.05", the form used by the sign list and by
     * user_sign.
     */
    private static String stripDate(LocalDate d) {
        return String.format("%02d.%02d", d.getMonthValue(), d.getDayOfMonth());
    }

    @Test
    public void aMissedDayOfTheRoundIsMadeUpOnceAndNoOtherDay() {
        int id = login();
        LocalDate today = LocalDate.now();
        // First signed in nine days ago: the second round began two days ago; yesterday was missed.
        server.signedOn(id, today.minusDays(9), today.minusDays(2));
        List<SignTask> round = api.user_sign_list().blockingFirst().getData().getList();
        // The round begins two days ago at index 0, which is signed; index 1 is yesterday, which
        // is unsigned.
        assertEquals(stripDate(today.minusDays(2)), round.get(0).getDate());
        assertTrue(round.get(0).is_sign());
        assertFalse(round.get(1).is_sign());
        int before = api.user(id).blockingFirst().getData().getBalance();
        assertEquals(200, api.user_sign(Map.of("date", stripDate(today.minusDays(1)))).blockingFirst().getCode());
        assertTrue(api.user_sign_list().blockingFirst().getData().getList().get(1).is_sign());
        // Signed already, today, the future, the round before: refused.
        for (LocalDate d : List.of(today.minusDays(1), today, today.plusDays(1), today.minusDays(3))) {
            assertEquals(400, api.user_sign(Map.of("date", stripDate(d))).blockingFirst().getCode());
        }
        // Only the single accepted make-up is paid, 150 here; the four refusals add nothing.
        assertEquals(before + 150, api.user(id).blockingFirst().getData().getBalance());
    }

    @Test
    public void aVideoWithoutATypeCountsOnceForTheAdTask() {
        login();
        // An empty type still counts as a watched video.
        api.experiencev2(Map.of("type", "")).blockingFirst();
        for (OpenBoxBeanV2 task : api.openBoxv3().blockingFirst().getData()) {
            // The ad task (type 600) has advanced by exactly one level.
            if (task.getType() == 600) assertEquals(1, task.getLevel());
        }
    }
}
