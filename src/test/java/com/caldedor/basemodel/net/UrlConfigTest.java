/*
 * Checks that UrlConfig's ad unit ids follow the init config cached through UserManage. With an
 * empty cache the splash id is null; after a minimal AppInitBean is parsed from JSON and saved,
 * each getter returns its field from ad.cxj, and the TopOn splash getter returns its field from
 * ad.topon.
 */
package com.caldedor.basemodel.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.caldedor.basemodel.bean.AppInitBean;
import com.caldedor.basemodel.util.UserManage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Ad unit ids come from the cached init config (CSJ ids from ad.cxj, TopOn's from ad.topon). */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UrlConfigTest {

    @Test
    public void adIdsFollowTheCachedInitConfig() {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(); // nothing cached yet, as on a new device
        // With nothing cached, no ad id is available.
        assertNull(UrlConfig.getSplashAdId());
        // Saves a config that holds only the ad ids, parsed by Gson into AppInitBean.
        UserManage.getInstance().saveAppInit(GsonUtils.fromJson("{\"ad\":{"
                + "\"cxj\":{\"SplashAdId\":\"c1\",\"RewardedUnlockAdId\":\"c2\",\"homeDrawAdId\":\"c3\","
                + "\"dramaListDrawAdId\":\"c4\",\"bannerId\":\"c5\"},\"topon\":{\"SplashAdId\":\"t1\"}}}",
                AppInitBean.class));
        assertEquals("c1", UrlConfig.getSplashAdId());
        assertEquals("c2", UrlConfig.getRewardedUnlockAdId());
        // This getter is reached through INSTANCE, unlike the others, which are called statically.
        assertEquals("c3", UrlConfig.INSTANCE.getHomeDrawAdId());
        assertEquals("c4", UrlConfig.getDramaListDrawAdId());
        assertEquals("c5", UrlConfig.getBannerId());
        assertEquals("t1", UrlConfig.getTopOnSplashAdId());
    }
}
