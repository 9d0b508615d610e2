package com.caldedor.shortplay.viewModel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.blankj.utilcode.util.Utils;
import com.caldedor.backend.BackendServer;
import com.caldedor.basemodel.bean.WxLogin;
import com.caldedor.basemodel.net.ApiFactory;
import com.caldedor.basemodel.net.RetrofitFactory;
import com.caldedor.basemodel.util.UserManage;
import com.hjq.toast.Toaster;

import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The withdrawal job of ExtractMoneyActivityV3 (whose screen can't be built in a test until the
 * data-binding mappers compile) through its view model, against the backend stand-in: the wallet
 * list arrives, a withdrawal of the picked amount is paid from the signed-in user's points and the
 * user's balance is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyRecordViewModelTest {
    private BackendServer server;

    @Before
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Toaster.init(app);
        Utils.init(app);
        server = new BackendServer().start();
        RetrofitFactory.init(false);
        // A new user signs in (WeChat code) and gets the newcomer points: 300, worth 30 cents.
        WxLogin login = ApiFactory.getApi().wxLogin(Map.of("code", "wechat-code")).blockingFirst().getData();
        UserManage.getInstance().saveToken(login.getToken());
        UserManage.getInstance().saveUser(login.getUserinfo());
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void listsTheAmountsWithdrawsThePickedOneAndRefreshesTheBalance() throws Exception {
        MoneyRecordViewModel vm = new MoneyRecordViewModel();
        vm.walletList();
        waitFor(() -> vm.getWalletListLiveData().getValue() != null);
        assertEquals(30, vm.getWalletListLiveData().getValue().get(0).getAmount());

        vm.withdraw(vm.getWalletListLiveData().getValue().get(0).getAmount());
        waitFor(() -> UserManage.getInstance().getUserMes() != null);
        assertEquals(30, vm.getWithDrawLiveData().getValue().getAmount());
        assertEquals(0, UserManage.getInstance().getUserMes().getBalance());

        // Nothing left for a second withdrawal: refused, the balance stays.
        vm.withdraw(30);
        waitFor(() -> Boolean.TRUE.equals(vm.getOnError().getValue()));
    }
}
