/*
 * Drives withdrawal for a new signed-in user from the earn tab's balance. The first tap asks for a
 * phone, which is bound with the code the backend records for it, and the next tap withdraws the
 * 0.30元 balance to zero. A tap on the sixth amount then asks for a real name, and once that is
 * bound the tap is refused as 余额不足. Each tap's outcome follows from what the earlier steps bound
 * or spent, and the profile screen at the end reads the bindings back from the server.
 */
package com.caldedor.shortplay.activity;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.caldedor.basemodel.util.UserManage;
import com.caldedor.shortplay.AppRun;
import com.caldedor.shortplay.LocalApi;
import com.caldedor.shortplay.R;
import com.caldedor.shortplay.SignedInUser;
import com.caldedor.shortplay.dialog.BindIDCardPopWindowV2;
import com.caldedor.shortplay.dialog.BindPhonePopWindow;
import com.caldedor.shortplay.dialog.WeChatCollectionPopupView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Withdrawal, opened from the earn tab's balance by a new user (300 newcomer points, worth 0.30元). */
@RunWith(RobolectricTestRunner.class)
public class ExtractMoneyActivityV3Test {
    /**
     * One number serves both forms, because the backend's smsCode lookup is keyed by phone.
     */
    private static final String PHONE = "13800138000";

    @Rule
    public final SignedInUser user = new SignedInUser();

    /** Types the phone, asks for a code, types the code the server sent to that phone and submits the form. */
    private void submitWithCode(View form) throws InterruptedException {
        ((EditText) form.findViewById(R.id.et_phone)).setText(PHONE);
        form.findViewById(R.id.tv_code).performClick();
        // The code is sent asynchronously, so wait until the backend has recorded one for the
        // phone.
        LocalApi.waitFor(() -> user.server().smsCode(PHONE) != null);
        ((EditText) form.findViewById(R.id.et_code)).setText(user.server().smsCode(PHONE));
        form.findViewById(R.id.tv_bind).performClick();
    }

    @Test
    public void bindsAPhoneWithdrawsWhatTheBalanceCoversAndRefusesMoreAfterTheRealNameForm() throws Exception {
        MainActivity main = AppRun.openMain();
        AppRun.openTab(main, 2);
        main.findViewById(R.id.cl_type).findViewById(R.id.tv_extract).performClick();
        ExtractMoneyActivityV3 screen = AppRun.follow(main, ExtractMoneyActivityV3.class);
        View decor = screen.getWindow().getDecorView();
        TextView shown = screen.findViewById(R.id.tv_money);
        RecyclerView amounts = screen.findViewById(R.id.mRecyclerView);
        // Six amount rows and 0.30元 mean that the options and the balance have both loaded.
        LocalApi.waitFor(() -> amounts.getChildCount() == 6 && shown.getText().toString().equals("0.30元"));
        View withdraw = screen.findViewById(R.id.tv_withdrawal);

        withdraw.performClick();
        // With no phone bound, the first tap shows the phone popup.
        submitWithCode(AppRun.find(decor, BindPhonePopWindow.class));
        LocalApi.waitFor(() -> PHONE.equals(UserManage.getInstance().getUserMes().getMobile()));
        withdraw.performClick();
        LocalApi.waitFor(() -> AppRun.shows(decor, WeChatCollectionPopupView.class) && shown.getText().toString().equals("0.00元"));
        // The withdrawal took all 300 newcomer points.
        assertEquals(0, AppRun.balance());

        // Child 5 is the sixth amount. The balance is already 0, yet this tap meets the real-name
        // form first and the refusal only after it.
        amounts.getChildAt(5).performClick();
        withdraw.performClick();
        BindIDCardPopWindowV2 realName = AppRun.find(decor, BindIDCardPopWindowV2.class);
        ((EditText) realName.findViewById(R.id.et_name)).setText("张三");
        ((EditText) realName.findViewById(R.id.et_id_card)).setText("11010519491231002X");
        submitWithCode(realName);
        LocalApi.waitFor(() -> UserManage.getInstance().getUserMes().getIs_realname() == 1);
        withdraw.performClick();
        LocalApi.waitFor(() -> "余额不足".equals(ShadowToast.getTextOfLatestToast()));
        // The refused tap leaves the balance at 0.
        assertEquals(0, AppRun.balance());

        // The profile shows what the server keeps bound: the phone and the real name.
        EditInformationActivity profile = Robolectric.buildActivity(EditInformationActivity.class).setup().get();
        LocalApi.waitFor(() -> AppRun.withText(profile.getBinding().sbPhone, PHONE) != null
                && AppRun.withText(profile.getBinding().sbIdCard, "去认证") == null);
    }
}
