package com.caldedor.shortplay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.bytedance.sdk.openadsdk.StubAds;
import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.bean.WxLogin;
import com.caldedor.basemodel.constant.AppConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.util.PrivacyHelper;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.activity.MainActivity;
import com.caldedor.shortplay.util.SDKInitHelper;
import com.caldedor.shortplay.wechatCallback.WechatHelper;
import com.flyco.tablayout.CommonTabLayout;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.UUID;
import java.util.function.Predicate;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

/** Runs the app the way its host does: the backend stand-in on 127.0.0.1, started from the manifest's launcher. */
public final class AppRun {
    /**
     * The current test's backend: set by freshDevice, cleared by stop.
     */
    private static BackendServer server;

    private AppRun() {}

    /** A new backend and a new device: no consent, no user, no API or WeChat clients, files dirs, file-provider roots or started activities kept from an earlier test's app. */
    public static BackendServer freshDevice() throws Exception {
        // utilcode's provider hands each start's application to Utils; Robolectric starts no providers.
        Utils.init(RuntimeEnvironment.getApplication());
        // utilcode tells foreground from background by its count of started activities; no earlier test's is stopped.
        Field started = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("mForegroundCount");
        // The count is an instance field of the singleton held in INSTANCE, so it is set on that
        // object.
        Field lifecycle = started.getDeclaringClass().getDeclaredField("INSTANCE");
        started.setAccessible(true);
        lifecycle.setAccessible(true);
        // Zero started activities, as in a process that has just started.
        started.setInt(lifecycle.get(null), 0);
        server = new BackendServer().start();
        dropCachedApis();
        Field wechat = WechatHelper.class.getDeclaredField("api");
        wechat.setAccessible(true);
        wechat.set(WechatHelper.getInstance(), null);
        // Preferences outlive the application across tests, so consent, cached config and token go
        // here.
        SPUtils.getInstance().clear();
        UserManage.getInstance().saveUser(null);
        // AppConstant keeps the files dirs of the app that first loaded it; this device's are new.
        AppConstant.INTERIORFILE = Utils.getApp().getFilesDir().getAbsolutePath();
        AppConstant.externalFile = Utils.getApp().getExternalFilesDir(null).getAbsolutePath();
        // The apk path follows the new external dir. The download test reads the saved apk from
        // there.
        AppConstant.apkPath = AppConstant.externalFile + "/apk";
        // androidx's FileProvider keeps the path roots it first read: an earlier test's files dirs.
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        return server;
    }

    /** ApiFactory keeps its API clients for the JVM's life: those built in an earlier test's app go. */
    public static void dropCachedApis() throws ReflectiveOperationException {
        // The holder is a nested class, reached by name.
        Field apis = Class.forName("com.caldedor.basemodel.net.ApiFactory$APIHolder").getDeclaredField("apis");
        apis.setAccessible(true);
        ((Map<?, ?>) apis.get(null)).clear();
    }

    /** As the app is once the user agreed: the app-init settings the splash keeps, the SDKs started. */
    public static void agreedAndStarted() {
        PrivacyHelper.putPrivacy(true);
        // Blocks on the backend's init call and keeps its data as the splash does. This needs
        // freshDevice's server and cleared APIs.
        UserManage.getInstance().saveAppInit(ApiFactory.getApi().commonInit().blockingFirst().getData());
        // SDKs are started only after consent is stored.
        SDKInitHelper.initSdk();
        // Runs what starting the SDKs posted to the main thread.
        ShadowLooper.idleMainLooper();
    }

    /** Stops the backend, so that the next test's server can take its port. */
    public static void stop() {
        // Must follow freshDevice: otherwise server is null and this throws.
        server.stop();
        server = null;
    }

    /** Starts the activity that the manifest names for the launcher, as the launcher does. */
    public static Activity launch() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        // setPackage limits the lookup to this app's own launcher activity.
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        String name = app.getPackageManager().resolveActivity(main, 0).activityInfo.name;
        // Built with the launcher intent, so the activity gets what a launcher would send.
        return Robolectric.buildActivity(Class.forName(name).asSubclass(Activity.class), main).setup().get();
    }

    /** Launches the app of a consenting user and follows the splash, once the app-init settings are kept, to the main screen. */
    public static MainActivity openMain() throws Exception {
        Activity splash = launch();
        // The splash stores the app-init settings off the main thread, so the test waits for them
        // before idling.
        LocalApi.waitFor(() -> UserManage.getInstance().getAppInit() != null);
        ShadowLooper.idleMainLooper();
        return follow(splash, MainActivity.class);
    }

    /** Opens the screen that the app asked for from this one, which must be the expected one. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        // Idles first so that pending startActivity calls are recorded.
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(from).getNextStartedActivity();
        // If nothing was started, next is null and this throws.
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /** Signs in with a WeChat code at the app's login endpoint and keeps the answer as LoginActivity does. */
    public static void signIn() {
        // A new random code each time, so no two sign-ins share a code.
        WxLogin login = ApiFactory.getApi().wxLogin(Collections.singletonMap("code", UUID.randomUUID().toString()))
                .blockingFirst().getData();
        UserManage.getInstance().saveToken(login.getToken());
        UserManage.getInstance().saveUser(login.getUserinfo());
    }

    /** The signed-in user's points on the server. */
    public static int balance() {
        // Read from the server, not the kept user, so server-side changes show.
        return ApiFactory.getApi().user(UserManage.getInstance().getUserinfo().getId()).blockingFirst().getData().getBalance();
    }

    /** The text of the text view with that id in the tree. */
    public static String text(View in, int id) {
        return ((TextView) in.findViewById(id)).getText().toString();
    }

    /** Whether a view of that type is in the tree and shown. */
    public static boolean shows(View view, Class<?> type) {
        return find(view, type) != null;
    }

    /** The first shown view of that type in the tree, or null. */
    public static <T> T find(View view, Class<T> type) {
        return type.cast(shown(view, type::isInstance));
    }

    /** The shown text view in the tree that reads text, or null. */
    public static TextView withText(View view, CharSequence text) {
        return (TextView) shown(view, v -> v instanceof TextView && ((TextView) v).getText().toString().contentEquals(text));
    }

    private static View shown(View view, Predicate<View> wanted) {
        // A hidden view hides its whole subtree, so its children are not searched.
        if (view.getVisibility() != View.VISIBLE) return null;
        // Tested before the children: the first match in depth-first order, outermost first, wins.
        if (wanted.test(view)) return view;
        // Views that are not groups have no children to search.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = shown(((ViewGroup) view).getChildAt(i), wanted);
            if (found != null) return found;
        }
        return null;
    }

    /** Taps tab i of the main screen's bottom bar (短剧 推荐 去赚钱 聊天 我的). */
    public static void openTab(MainActivity main, int i) {
        CommonTabLayout bar = main.findViewById(R.id.bottom_bar);
        ((View) bar.getTitleView(i).getParent().getParent()).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Watches the rewarded video on screen to its end, waits until the app has the server's answer to its reward, then closes it. */
    public static void watchRewardVideo() throws InterruptedException {
        watchRewardVideoToItsEnd();
        closeRewardVideo();
    }

    /** Watches the rewarded video on screen to its end and waits until the app has the server's answer to its reward; the video stays open. */
    public static void watchRewardVideoToItsEnd() throws InterruptedException {
        Reward reward = new Reward();
        // Registered before the video plays, so the answer cannot be missed. Unregistered in
        // finally, even when a wait fails.
        EventBus.getDefault().register(reward);
        try {
            // Waits until the ad's dialog is on screen before its time is run.
            LocalApi.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            // Passes the ad video's length plus a second, so it reaches its end.
            ShadowLooper.shadowMainLooper().idleFor(Duration.ofMillis(StubAds.VIDEO_MS + 1000));
            LocalApi.waitFor(() -> reward.answered);
        } finally {
            EventBus.getDefault().unregister(reward);
        }
    }

    /** Taps the close word of the rewarded video on screen. */
    public static void closeRewardVideo() {
        ArrayList<View> words = new ArrayList<>();
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(words, StubAds.CLOSE, View.FIND_VIEWS_WITH_TEXT);
        // The first view that reads the close word. This throws if the dialog shows none.
        words.get(0).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** Hears the app's event 5: the server answered a watched video's reward. */
    public static final class Reward {
        /**
         * volatile, since the event may be posted from another thread while waitFor polls.
         */
        private volatile boolean answered;

        @Subscribe
        public void on(EventMessage<?> message) {
            // |= keeps it true once set; other event types leave it unchanged.
            answered |= message.getType() == 5;
        }
    }
}
