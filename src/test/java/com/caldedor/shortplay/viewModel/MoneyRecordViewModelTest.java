package com.caldedor.shortplay.viewModel;

import static com.caldedor.shortplay.LocalApi.waitFor;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.LocalApi;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The withdrawal job of ExtractMoneyActivityV3 (whose screen can't be built in a test until the
 * data-binding mappers compile) through its view model, against a local server standing in for
 * the app's backend: the wallet list arrives, a withdrawal posts the picked amount and the user's
 * balance is fetched again.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MoneyRecordViewModelTest {
    private HttpServer server;
    private final List<String> withdrawals = new CopyOnWriteArrayList<>();

    private void reply(String path, String data) {
        server.createContext(path, exchange -> {
            if (path.endsWith("withdraw")) {
                withdrawals.add(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
            }
            byte[] body = ("{\"code\":200,\"message\":\"ok\",\"data\":" + data + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
    }

    @Before
    public void start() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        reply("/api/v4/user/wallet_list", "[{\"amount\":30},{\"amount\":1000}]");
        reply("/api/v4/user/wallet/withdraw", "{\"amount\":1000,\"balance\":4000}");
        reply("/api/v1/user/7", "{\"id\":7,\"mobile\":\"13800000000\",\"balance\":4000}");
        server.start();
        LocalApi.pointAt(server.getAddress().getPort());
    }

    @After
    public void stop() {
        server.stop(0);
    }

    @Test
    public void listsTheAmountsWithdrawsThePickedOneAndRefreshesTheBalance() throws Exception {
        MoneyRecordViewModel vm = new MoneyRecordViewModel();
        vm.walletList();
        waitFor(() -> vm.getWalletListLiveData().getValue() != null);
        assertEquals(1000, vm.getWalletListLiveData().getValue().get(1).getAmount());

        vm.withdraw(vm.getWalletListLiveData().getValue().get(1).getAmount());
        waitFor(() -> UserManage.getInstance().getUserMes() != null);
        assertEquals(List.of("{\"amount\":1000}"), withdrawals);
        assertEquals(1000, vm.getWithDrawLiveData().getValue().getAmount());
        assertEquals(4000, UserManage.getInstance().getUserMes().getBalance());
    }
}
