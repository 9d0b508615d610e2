/*
 * Hosts the app's main tab screen and coordinates its startup work through a presenter. The bottom
 * navigation bar and a non-swipeable ViewPager2 are kept in step, and each tab tap also reports an
 * event through UserBiz. For non-VIP users, a drama-list request fills a capped list, which then
 * triggers an app-config request; that result may open a popup built from the list and stores
 * config flags. On every resume it sends one-time activation reports and, when a forced update is
 * configured, shows an update dialog. The dialog's confirm path requests permissions, downloads an
 * APK with Aria, tracks progress through the listener callbacks, and opens the installer only if
 * the file's signatures match the running app.
 */
package com.caldedor.look.ui.activity.main;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.view.animation.ScaleAnimation;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.arialyy.aria.core.Aria;
import com.arialyy.aria.core.download.DownloadTaskListener;
import com.arialyy.aria.core.task.DownloadTask;
import com.ck.basemodel.base.BaseActivity;
import com.ck.basemodel.utils.KVUtils;
import com.caldedor.look.R;
import com.caldedor.look.bean.AppConfigBean;
import com.caldedor.look.bean.BannerBean;
import com.caldedor.look.bean.UserMesBean;
import com.caldedor.look.beanc.EventMessage;
import com.caldedor.look.biz.AppConfig;
import com.caldedor.look.biz.UserBiz;
import com.caldedor.look.databinding.ActivityMainBinding;
import com.caldedor.look.ui.activity.vipopen.VipOpenActivity;
import com.caldedor.look.ui.dialog.CanelConfirmListener;
import com.caldedor.look.ui.dialog.UpdataDialog;
import com.caldedor.look.ui.dialog.VIPTrialPopView;
import com.caldedor.look.utils.AnimationUtils;
import com.caldedor.look.utils.XgAppUtils;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.lxj.xpopup.XPopup;
import com.youth.banner.util.LogUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MainActivity extends BaseActivity<ActivityMainBinding, IMainView, MainPresenter> implements IMainView, DownloadTaskListener {
    /**
     * Holds at most six drama entries for the VIP trial popup; it is refilled by getDramaPop
     * before the config request that shows the popup.
     */
    private final List<BannerBean> vipList = new ArrayList<>();
    public static void start(Context context) {
        Intent starter = new Intent(context, MainActivity.class);
        context.startActivity(starter);
    }

    @Override
    protected MainPresenter createPresenter() {
        return new MainPresenter();
    }

    @Override
    public int bindLayout() {
        return R.layout.activity_main;
    }

    @Override
    public void initParams() {
        // Both registrations are undone in onDestroy; the class must stay registered with Aria for
        // the DownloadTaskListener callbacks below to reach it.
        EventBus.getDefault().register(this);
        Aria.download(this).register();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        Aria.download(this).unRegister();
    }

    @Override
    public void initView() {
        // Swiping is disabled, so pages change only through the bottom navigation listener below.
        binding.actVp2Main.setUserInputEnabled(false);
        binding.actVp2Main.setOffscreenPageLimit(3);
        binding.actVp2Main.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                // Page position indexes straight into MainTab.values(), so the enum order must
                // match the page order 0, 1, 2 used by the navigation cases.
                return MainTab.values()[position].getFragment();
            }

            @Override
            public int getItemCount() {
                return MainTab.values().length;
            }
        });
        // Each known item logs a tab event and moves the pager; returning false for any other id
        // leaves that item unselected.
        binding.actBnvMain.setOnNavigationItemSelectedListener(item -> {
            switch (item.getItemId()) {
                case R.id.act_main_tab_home:
                    UserBiz.getInstance().ig(MainActivity.class.getName(),"1","首页","点击短剧");
                    binding.actVp2Main.setCurrentItem(0);
                    return true;
                case R.id.act_main_tab_recommend:
                    UserBiz.getInstance().ig(MainActivity.class.getName(),"1","推荐","点击推荐");
                    binding.actVp2Main.setCurrentItem(1);
                    return true;
                case R.id.act_main_tab_mine:
                    UserBiz.getInstance().ig(MainActivity.class.getName(),"1","我的","点击我的");
                    binding.actVp2Main.setCurrentItem(2);
                    return true;
            }
            return false;
        });
        //设置切换图标颜色
        binding.actBnvMain.setItemIconTintList(null);
        // Keeps every tab page alive off screen; this replaces the limit of 3 set above.
        binding.actVp2Main.setOffscreenPageLimit(MainTab.values().length);
        //是否为vip，否则显示vipLayout(VIP浮动图标)
        if (UserBiz.getInstance().isVip()) {
            binding.idRlSvLayout.setVisibility(View.GONE);
        } else {
            binding.idRlSvLayout.setVisibility(View.VISIBLE);
            ScaleAnimation scaleAnimation = AnimationUtils.scaleAnimNoStopSmaller(450);
            binding.idRlSvLayout.setAnimation(scaleAnimation);
        }
    }

    @Override
    public void initData() {
        //是否是vip，否则获取短剧列表
        if (!UserBiz.getInstance().isVip()) {
            // Starts the chain getDramaPop, then getAppConfigInfo, then getAppConfigInfoSuccess;
            // for VIP users none of these run, so the config flags set at the end of that chain
            // are not written from here.
            mPresenter.getDramaPop();
            LogUtils.i("非vip获取弹窗短剧列表");
        } else {
            LogUtils.i("vip弹窗不显示");
        }
    }

    @Override
    public void initEvent() {
        binding.actVp2Main.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // Keeps the bottom bar highlight in step with the page; MainTab maps each position
                // back to its navigation item id.
                binding.actBnvMain.setSelectedItemId(MainTab.values()[position].getBnvId());
            }
        });
        binding.idRlSvLayout.setOnClickListener( view -> {
            VipOpenActivity.start(this);
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        //激活上传
        if (KVUtils.get().getBoolean("reg_1", true)) {
            KVUtils.get().putBoolean("reg_1", false);
            mPresenter.active_reg(1);
        }
        if (KVUtils.get().getBoolean("reg_2", true)) {
            KVUtils.get().putBoolean("reg_2", false);
            mPresenter.active_reg(2);
        }

        // Runs on every resume, so a forced-update dialog comes back each time the user returns to
        // this screen.
        showUpdataDialog();
    }

    @Override
    public void getFailure(String msg) {
        showToast(msg);
    }

    //微信登录更新用户信息
    @Subscribe
    public void WechatCallBack(EventMessage event) {
        // Only events of type 12 are handled; for those, the data must be a Boolean, because a
        // null would throw when it is unboxed in the check below.
        if(event.getType() == 12){
            Log.e("LOATAG", "WechatCallBack: ");
            mPresenter.getMe();
            if((Boolean)event.getData()){
                mPresenter.ads();
            }
        }
    }

    private UpdataDialog updataDialog;
    private long taskId;

    /**
     * The dialog is built once and reused; later calls only show it again while the force flag is
     * 1.
     */
    private void showUpdataDialog() {
        if (AppConfig.UPDATE_ISFORCE == 1) {
            if (updataDialog == null) {
                updataDialog = new UpdataDialog(this, AppConfig.UPDATE_CONTENT, new CanelConfirmListener() {
                    @Override
                    public void confirm(Object data) {
                        XXPermissions.with(MainActivity.this)
                                .permission(Permission.READ_EXTERNAL_STORAGE)
                                .permission(Permission.WRITE_EXTERNAL_STORAGE)
                                .permission("android.permission.REQUEST_INSTALL_PACKAGES")
                                .request(new OnPermissionCallback() {
                                    @Override
                                    public void onGranted(List<String> permissions, boolean all) {
                                        // The download starts only when every requested permission
                                        // is granted; a partial grant shows a toast and stops.
                                        if (!all) {
                                            showToast("获取部分权限成功，但部分权限未正常授予");
                                            return;
                                        }
                                        if (!AppConfig.UPDATE_DOWNURL.isEmpty()) {
                                            // The path built here must match the one rebuilt in
                                            // onTaskComplete, since the completion handler looks
                                            // up the file by recomputing it instead of reading it
                                            // from the task.
                                            taskId = Aria.download(this)
                                                    .load(AppConfig.UPDATE_DOWNURL)     //读取下载地址
                                                    .setFilePath(getExternalCacheDir() + "/xg" + XgAppUtils.getVersionCode() + ".apk") //设置文件保存的完整路径
                                                    .create();   //启动下载
                                        } else {
                                            // An empty download URL gives nothing to fetch, so the
                                            // dialog is simply closed.
                                            updataDialog.dismiss();
                                        }
                                    }

                                    @Override
                                    public void onDenied(List<String> permissions, boolean never) {
                                        if (never) {
                                            showToast("被永久拒绝授权，请手动授予录音和日历权限");
                                            // 如果是被永久拒绝就跳转到应用权限系统设置页面
                                            XXPermissions.startPermissionActivity(MainActivity.this, permissions);
                                        } else {
                                            showToast("获取权限失败");
                                        }
                                    }
                                });
                    }

                    @Override
                    public void canel(Object data) {

                    }
                });
            }
            updataDialog.show();
        }
    }

    @Override
    public void getMe(UserMesBean bean) {
        UserBiz.getInstance().saveUserMes(bean);
    }

    @Override
    public void getDramaPop(List<BannerBean> dramas) {
        vipList.clear();
        // Caps the list at six entries; for example, 10 dramas keep indices 0 to 5, while 4 dramas
        // are kept whole.
        if (dramas.size() <= 6) {
            vipList.addAll(dramas);
        } else {
            vipList.addAll(dramas.subList(0, 6));
        }
        // 获取应用配置
        mPresenter.getAppConfigInfo(UserBiz.getInstance().getUid());
    }

    @Override
    public void getAppConfigInfoSuccess(AppConfigBean bean) {
        // The popup appears only when the status is 1, and UPDATE_HOME_DEAL is set just before it
        // is shown; the two assignments after this block run on every config result.
        if (bean.getIndex_pop_status() == 1) {//是否显示短剧弹框
            AppConfig.UPDATE_HOME_DEAL = bean.getIs_default() == 1; //弹窗默认切换
            new XPopup.Builder(this)
                    .asCustom(new VIPTrialPopView(MainActivity.this, vipList))
                    .show();
        }
        AppConfig.IS_POP_AGREEMENT = bean.getFee_price_pop();
        KVUtils.get().putInt("getSub_pop_status", bean.getSub_pop_status());
    }

    private long exitTime = 0;
    @Override
    public void onBackPressed() {
        // Two presses within 2000 ms exit. For example, a press at 10000 ms with exitTime 0 shows
        // the toast and stores 10000; a press at 11500 ms (1500 apart) exits; a press at 12500 ms
        // instead (2500 apart) shows the toast again.
        if (System.currentTimeMillis() - exitTime > 2000) {
            showToast("再按一次退出应用");
            exitTime = System.currentTimeMillis();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void onPre(DownloadTask task) {

    }

    @Override
    public void onTaskPre(DownloadTask task) {
    }

    @Override
    public void onTaskStart(DownloadTask task) {
    }

    @Override
    public void onTaskResume(DownloadTask task) {
    }

    @Override
    public void onTaskStop(DownloadTask task) {
    }

    @Override
    public void onTaskCancel(DownloadTask task) {
    }

    @Override
    public void onTaskFail(DownloadTask task, Exception e) {
    }

    @Override
    public void onTaskComplete(DownloadTask task) {
        // The dialog is null only if the download did not start from it; otherwise it is filled to
        // 100 and closed before the installer opens.
        if (updataDialog != null) {
            updataDialog.setProgressbar(100);
            updataDialog.dismiss();
        }
        String apkPath = getExternalCacheDir() + "/xg" + XgAppUtils.getVersionCode() + ".apk";
        // If the signature check fails, the file is left in the cache and nothing is opened.
        if (!hasOwnSignature(new File(apkPath))) {
            return;
        }
        openAPKFile(apkPath);
    }

    /**
     * Returns true only when the archive's signatures and the installed app's signatures form
     * equal sets, so order does not matter. An unreadable archive, a missing or empty signature
     * array, or a package-lookup failure all give false.
     */
    private boolean hasOwnSignature(File apk) {
        PackageManager pm = getPackageManager();
        PackageInfo archive = pm.getPackageArchiveInfo(apk.getAbsolutePath(), PackageManager.GET_SIGNATURES);
        if (archive == null || archive.signatures == null || archive.signatures.length == 0) {
            return false;
        }
        try {
            PackageInfo own = pm.getPackageInfo(getPackageName(), PackageManager.GET_SIGNATURES);
            return new HashSet<>(Arrays.asList(own.signatures))
                    .equals(new HashSet<>(Arrays.asList(archive.signatures)));
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void openAPKFile(String fileName) {
        // 获取 APK 文件的 Uri
        File file = new File(fileName);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) { //判读版本是否在7.0以上
            // The authority string must match a FileProvider declared for this app, or
            // getUriForFile throws; from Android 7.0 on, file URIs passed to other apps are
            // rejected, which is why a content URI is used here.
            Uri apkFileUri = FileProvider.getUriForFile(this, "com.caldedor.look.provider", file);
            // 创建 Intent
            Intent install = new Intent(Intent.ACTION_VIEW);
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Lets the package installer read the content URI, which it could not otherwise open.
            install.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            install.setDataAndType(apkFileUri, "application/vnd.android.package-archive");
            startActivity(install);
        } else {
            Intent install = new Intent(Intent.ACTION_VIEW);
            // Below Android 7.0 a plain file URI is accepted, so no provider or grant is needed.
            install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
            install.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(install);
        }
    }

    @Override
    public void onTaskRunning(DownloadTask task) {
        // Arias reports progress as a whole-number percentage, which is passed on unchanged to the
        // dialog's progress bar.
        int p = task.getPercent();  //任务进度百分比
        if (updataDialog != null) {
            updataDialog.setProgressbar(p);
        }
    }

    @Override
    public void onNoSupportBreakPoint(DownloadTask task) {

    }

    @Override
    public void onWait(DownloadTask task) {

    }


}
