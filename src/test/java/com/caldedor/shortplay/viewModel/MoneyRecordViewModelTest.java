package com.caldedor.shortplay.viewModel;

import static org.junit.Assert.assertEquals;

import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The withdrawal job of ExtractMoneyActivityV3 through its view model, against the backend stand-in:
 * the wallet list arrives, a withdrawal of the picked amount is paid from the signed-in user's points
 * and the user's balance is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
public class MoneyRecordViewModelTest {

    @After
    public void stop() {
        AppRun.stop();
    }

    @Before
    public void start() throws Exception {
        AppRun.freshDevice();
        // A new user signs in (WeChat code) and gets the newcomer points: 300, worth 30 cents.
        AppRun.signIn();
    }

    @Test
    public void listsTheAmountsWithdrawsThePickedOneAndRefreshesTheBalance() throws Exception {
        MoneyRecordViewModel vm = new MoneyRecordViewModel();
        vm.walletList();
        // The list is set asynchronously; reading it before it arrives would give null.
        LocalApi.waitFor(() -> vm.getWalletListLiveData().getValue() != null);
        // 30 cents is the whole newcomer balance of 300 points, so withdrawing this first amount
        // leaves 0.
        assertEquals(30, vm.getWalletListLiveData().getValue().get(0).getAmount());

        vm.withdraw(vm.getWalletListLiveData().getValue().get(0).getAmount());
        LocalApi.waitFor(() -> UserManage.getInstance().getUserMes() != null);
        assertEquals(30, vm.getWithDrawLiveData().getValue().getAmount());
        assertEquals(0, UserManage.getInstance().getUserMes().getBalance());

        // Nothing left for a second withdrawal: refused, the balance stays.
        vm.withdraw(30);
        // Boolean.TRUE.equals also treats a still-null error value as no error yet.
        LocalApi.waitFor(() -> Boolean.TRUE.equals(vm.getOnError().getValue()));
    }
}
