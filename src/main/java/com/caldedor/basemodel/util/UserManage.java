/*
 * Keeps the signed-in user's state in shared preferences as JSON and hands it back on request,
 * through one lazily created shared instance. Token, profile, user message and app-init data each
 * live under their own SpConstant key. Saving a user message first compares its experience level
 * with the cached one, then posts EventBus events so other screens can react. Saving app-init data
 * also copies three settings into AppConstant's static fields. logOut clears the user entries in a
 * set order and then broadcasts a logged-out event.
 */
package com.caldedor.basemodel.util;

import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.bean.UserMesBean;
import com.caldedor.basemodel.bean.Userinfo;
import com.caldedor.basemodel.constant.AppConstant;
import com.caldedor.basemodel.constant.EventConstant;
import com.caldedor.basemodel.constant.EventMessage;
import com.caldedor.basemodel.constant.SpConstant;

import org.greenrobot.eventbus.EventBus;

public class UserManage {

    /**
     * Marked volatile so that the double-checked locking in getInstance never gives another thread
     * a half-built instance.
     */
    private static volatile UserManage userManage;

    public static UserManage getInstance() {
        if (userManage == null) {
            synchronized (UserManage.class) {
                if (userManage == null) {
                    userManage = new UserManage();
                }
            }
        }
        return userManage;
    }


    /**
     * description 缓存用户的数据
     */
    public void saveUserMes(UserMesBean bean) {
        if (bean != null && getUserMes() != null) {
            // The event fires only on a strict rise. For example, a cached level of 3 and a new
            // level of 5 gives 2, so an upgradation event carrying 5 is posted after 1000 ms. An
            // equal or lower level posts nothing.
            if (((bean.getExperience_level() - getUserMes().getExperience_level()) > 0)) {
                UIHandler.get().postDelayed(() -> {
                    EventBus.getDefault().post(new EventMessage<>(EventConstant.upgradation, bean.getExperience_level()));
                }, 1000L);

            }


        }

        SPUtils.getInstance().put(SpConstant.INSTANCE.getUsermes(), GsonUtils.toJson(bean));
        // Posted after the write, so listeners that call getUserMes see the new data. logOut
        // passes null, so this event then carries null.
        EventBus.getDefault().post(new EventMessage<>(EventConstant.UserMesBean, bean));
    }

    /**
     * description 获取本机缓存的用户数据
     */
    public UserMesBean getUserMes() {
        // Reads and parses preferences on every call, with no in-memory copy. A missing or empty
        // entry returns null.
        String json = SPUtils.getInstance().getString(SpConstant.INSTANCE.getUsermes(), "");
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.getGson().fromJson(json, UserMesBean.class);
        }
        return null;
    }


    /**
     * description 缓存用户基本数据
     */
    private Userinfo userinfo;

    public void saveUser(Userinfo userinfo) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getUserinfo(), GsonUtils.toJson(userinfo));
        this.userinfo = userinfo;
    }

    /**
     * description 获取本机缓存的用户基本数据
     */
    public Userinfo getUserinfo() {
        // Loads from preferences only while the field is null. If nothing is stored it stays null,
        // and each later call reads again.
        if (userinfo == null) {
            String json = SPUtils.getInstance().getString(SpConstant.INSTANCE.getUserinfo(), "");
            if (!TextUtils.isEmpty(json)) {
                userinfo = GsonUtils.getGson().fromJson(json, Userinfo.class);
            }
        }
        return userinfo;
    }


    /**
     * description 缓存app数据
     */
    public void saveAppInit(AppInitBean bean) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getAppInitBean(), GsonUtils.toJson(bean));
        if (bean==null){
            bean=getAppInit();
        }
        // Copies three values into AppConstant statics. Note that speciesChief takes its value
        // from getSpeciesUnit.
        if (bean!=null){
            AppConstant.freeSet=bean.getFreeSet();
            AppConstant.unlockSet=bean.getUnlockSet();
            AppConstant.speciesChief=bean.getSpeciesUnit();
        }

    }

    /**
     * description 获取本机缓存的app数据
     */
    public AppInitBean getAppInit() {
        String json = SPUtils.getInstance().getString(SpConstant.INSTANCE.getAppInitBean(), "");
        if (!TextUtils.isEmpty(json)) {
            return GsonUtils.getGson().fromJson(json, AppInitBean.class);
        }
        return null;
    }


    /**
     * description 退出登录需要清除的数据
     */
    public void logOut() {
        // Clears the profile, token and user message, then blanks the box-use entry with an empty
        // string. Only then does it announce LoginSuccess false, so listeners see cleared data.
        // Because the bean is null, saveUserMes skips its level check.
        saveUser(null);
        saveToken(null);
        saveUserMes(null);
        SPUtils.getInstance().put(SpConstant.INSTANCE.getBoxUseBean(), "");
        EventBus.getDefault().post(new EventMessage<>(EventConstant.LoginSuccess, false));
    }

    public boolean isLogin() {
        // Login state depends only on a non-empty stored token. The profile data is not checked.
        return !TextUtils.isEmpty(getToken());
    }

    public void saveToken(String token) {
        SPUtils.getInstance().put(SpConstant.INSTANCE.getToken(), token);
    }

    public String getToken() {
        return SPUtils.getInstance().getString(SpConstant.INSTANCE.getToken(), "");
    }

    /**
     * Calls getAppInit twice, so the stored JSON is parsed twice. Returns null when no app-init
     * data is cached.
     */
    public static AppInitBean.AdBean getAdBean() {
        if (UserManage.getInstance().getAppInit() != null) {
            return UserManage.getInstance().getAppInit().getAd();
        }
        return null;
    }
}
