package com.lannevel.porostwo.business.live.tencent.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import app.http.ApiClient;
import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import okhttp3.Interceptor;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Job 20, the cash-out: the account detail's withdraw button opens the withdraw page, which takes its hint
 * from the withdraw config and its limit from the cash balance: 5 yuan of 1 is refused, 1 yuan asks for the
 * real-name details (on a panel of its own) that a withdrawal needs; the name, ID number and phone go in the
 * request body, never in a request's address.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CashOutTest {

    @Test
    public void anAmountWithinTheBalanceAsksForTheRealName() throws Exception {
        SignedIn s = SignedIn.as("13800000202", "Cai");
        List<String> urls = new CopyOnWriteArrayList<>();
        Interceptor recorder = chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        };
        ApiClient.getInstance().addInterceptor(recorder).initApiService();
        try {
            s.backend.credit(s.userId, "balance", 100); // fen
            AccountDetailActivity detail = s.open(AccountDetailActivity.class, null);
            detail.findViewById(R.id.tv_withdraw).performClick();
            WithdrawMoneyActivity page = s.openNext(WithdrawMoneyActivity.class);
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_cancel).performClick(); // the real-name form the page opens with
            SignedIn.settle();
            EditText amount = page.findViewById(R.id.id_7f0a04c9);
            assertEquals("请输入提现金额（元）", amount.getHint().toString());

            amount.setText("5");
            page.findViewById(R.id.tv_withdraw_now).performClick();
            SignedIn.settle();
            assertEquals("当前账户金额不足", Toasts.latest());
            amount.setText("1");
            page.findViewById(R.id.tv_withdraw_now).performClick();
            SignedIn.settle();
            View form = (View) SignedIn.inWindows(R.id.tv_submit).getParent();
            assertEquals(View.VISIBLE, form.getVisibility());
            assertNotNull(form.getBackground());
            ((EditText) SignedIn.inWindows(R.id.et_user_name)).setText("蔡");
            ((EditText) SignedIn.inWindows(R.id.et_idcard)).setText("110101200001011234");
            ((EditText) SignedIn.inWindows(R.id.et_phone)).setText("13800000202");
            SignedIn.inWindows(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertFalse(urls.toString(), urls.toString().contains("id_card="));
        } finally {
            ApiClient.getInstance().getClientBuilder().interceptors().remove(recorder);
            ApiClient.getInstance().initApiService();
            s.stop();
        }
    }
}
