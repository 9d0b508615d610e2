/*
 * Checks the Mine tab, index 4 of the main screen, for a user signed in by the SignedInUser rule.
 * It compares what the tab shows with the same data fetched straight from the API or the
 * UserManage store. One test watches a drama first so the history strip has an entry, and one
 * drives the contact and agreement rows. Two tests raise the server's latestVersion rule through
 * mineTabOfferingVersion11 before the screen opens. They then follow the update either through the
 * popup's own download or through the system DownloadManager, ending at the install intent.
 */
package com.caldedor.shortplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.FileUtils;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.UserMesBean;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.util.DownloadUtils;
import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.activity.DramaDetailActivity;
import com.caldedor.shortplay.activity.MainActivity;
import com.caldedor.shortplay.activity.WebViewActivity;
import com.caldedor.shortplay.dialog.UpgradePop;
import com.caldedor.shortplay.wxapi.WXEntryActivity;
import com.google.gson.JsonObject;
import com.hjq.bar.TitleBar;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;

/** The Mine tab of a signed-in user: who they are, their coins, what they watched, the service rows and the update offer. */
@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {
    @Rule
    public final SignedInUser user = new SignedInUser();

    @Test
    public void afterWatchingADramaTheTabShowsTheNicknameTheBalanceAndTheDramaInTheStrip() throws Exception {
        MainActivity main = AppRun.openMain();
        RecyclerView grid = main.findViewById(R.id.rv_home);
        LocalApi.waitFor(() -> grid.getAdapter().getItemCount() > 1);
        // The card tapped is the grid's first laid-out child; its title is read before the tap so
        // the strip can be compared with it.
        View card = grid.getChildAt(0);
        String title = AppRun.text(card, R.id.tv_name);
        card.performClick();
        AppRun.follow(main, DramaDetailActivity.class);
        // The wait is on the server's history total rather than on a view, so the Mine tab opens
        // only after the watch has been recorded.
        LocalApi.waitFor(() -> ApiFactory.getApi().getDramaHistory().blockingFirst().getData().total == 1);

        AppRun.openTab(main, 4);
        RecyclerView strip = main.findViewById(R.id.rv_history);
        LocalApi.waitFor(() -> strip.getChildCount() == 1);
        assertEquals(title, AppRun.text(strip.getChildAt(0), R.id.tv_name));
        // The user is fetched from the API by the stored user's id, so the header's nickname and
        // balance are checked against the server's current values rather than fixed ones.
        UserMesBean me = ApiFactory.getApi().user(UserManage.getInstance().getUserinfo().getId()).blockingFirst().getData();
        assertEquals(me.getNickname(), AppRun.text(main.findViewById(R.id.cl_login), R.id.tv_name));
        assertEquals(String.valueOf(me.getBalance()), AppRun.text(main.findViewById(R.id.uiv), R.id.tv_specie));
    }

    @Test
    public void contactServiceShowsTheContactsOrOpensTheMiniProgramAndTheAgreementRowOpensItsPage() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 4);
        main.findViewById(R.id.sb_phone).performClick();
        // The first tap shows the contact text, matched in full including its line breaks.
        assertNotNull(AppRun.withText(main.getWindow().getDecorView(), "示例企业\n电话：000-0000-0000\n微信群：example_group"));

        // Storing an applet user name and path in the app-init data and saving it through
        // UserManage changes what the same row does on the next tap: it now launches the WeChat
        // entry activity.
        AppInitBean init = UserManage.getInstance().getAppInit();
        init.getApplet().setUserName("gh_service");
        init.getApplet().setPath("pages/contact");
        UserManage.getInstance().saveAppInit(init);
        main.findViewById(R.id.sb_phone).performClick();
        // getNextStartedActivity takes the oldest started intent off Robolectric's queue, so it is
        // read right after the tap that started it.
        Intent wechat = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(WXEntryActivity.class.getName(), wechat.getComponent().getClassName());

        main.findViewById(R.id.sb_agreement).performClick();
        WebViewActivity page = AppRun.follow(main, WebViewActivity.class);
        assertEquals("用户协议", ((TitleBar) page.findViewById(R.id.mTitleView)).getTitle().toString());
        // The page's WebView is the first child of the content frame; its last loaded URL must be
        // the server's base URL plus agreement.html.
        WebView web = (WebView) ((ViewGroup) page.findViewById(R.id.fl_content)).getChildAt(0);
        assertEquals(user.server().url() + "agreement.html", shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        MainActivity main = mineTabOfferingVersion11();
        View decor = main.getWindow().getDecorView();
        // The popup is found by its heading, which carries the version name set in
        // mineTabOfferingVersion11.
        LocalApi.waitFor(() -> AppRun.withText(decor, "检测到新版本: v1.1") != null);
        UpgradePop pop = AppRun.find(decor, UpgradePop.class);
        assertEquals(user.server().rules().getAsJsonObject("latestVersion").get("desc").getAsString(), AppRun.text(pop, R.id.tv_upgrade_content));

        // The user has let the app install packages.
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);
        // The download runs off the main thread, so the test waits until some activity has been
        // started before taking the install intent.
        pop.findViewById(R.id.tv_upgrade).performClick();
        Application app = RuntimeEnvironment.getApplication();
        LocalApi.waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent install = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        // The package is handed over as a content URI of the app's provider under apk/, with the
        // file name built from version 1.1.
        assertEquals("content://com.caldedor.shortplay.provider/apk/app-1.1.apk", install.getDataString());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app.getExternalFilesDir(null), "apk/app-1.1.apk");
        // The file's MD5 must equal apk_md5 from the update data the popup holds, which shows the
        // whole package was written.
        assertEquals(pop.getUpdateBean().getApk_md5(), FileUtils.getFileMD5ToString(apk));
    }

    @Test
    public void theVersionRowInstallsTheUpdateOnceTheSystemHasDownloadedIt() throws Exception {
        MainActivity main = mineTabOfferingVersion11();
        View version = main.findViewById(R.id.sb_version);
        // The row is enabled only after the version check has answered, so the clicks wait for
        // that.
        LocalApi.waitFor(version::isEnabled);
        shadowOf(main.getPackageManager()).setCanRequestPackageInstalls(true);

        // The first tap enqueues a system download. Robolectric's DownloadManager fetches nothing,
        // so the test copies the file from the request's URI to its destination itself and marks
        // the request successful.
        version.performClick();
        // The system's DownloadManager fetches the package to the asked place and reports it done.
        DownloadManager downloads = (DownloadManager) main.getSystemService(Context.DOWNLOAD_SERVICE);
        // The request is looked up by the id DownloadUtils kept when it enqueued the download.
        ShadowDownloadManager.ShadowRequest download = shadowOf(shadowOf(downloads).getRequest(DownloadUtils.Companion.getDOWNLOAD_ID()));
        try (InputStream apk = new URL(download.getUri().toString()).openStream()) {
            Files.copy(apk, Paths.get(download.getDestination().getPath()));
        }
        download.setStatus(DownloadManager.STATUS_SUCCESSFUL);

        // The second tap finds the finished download and opens the installer on the file under
        // download/.
        version.performClick();
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("/download/短剧v1.1.apk", install.getData().getPath());
    }

    /** The main screen on the Mine tab, with the server offering version 1.1. */
    private MainActivity mineTabOfferingVersion11() throws Exception {
        // The server's latestVersion rule is changed in place before the screen opens, so the
        // first version check already sees code 2 and name 1.1.
        JsonObject latest = user.server().rules().getAsJsonObject("latestVersion");
        latest.addProperty("code", 2);
        latest.addProperty("name", "1.1");
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 4);
        return main;
    }
}
