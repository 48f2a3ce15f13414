package com.lannevel.porostwo.business.live.tencent.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.widget.EditText;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * Job 20, the cash-out: the account detail's withdraw button opens the withdraw page, which takes its hint
 * from the withdraw config and its limit from the cash balance: 5 yuan of 1 is refused, 1 yuan asks for the
 * real-name details (on a panel of its own) that a withdrawal needs.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CashOutTest {

    @Test
    public void anAmountWithinTheBalanceAsksForTheRealName() throws Exception {
        SignedIn s = SignedIn.as("13800000202", "Cai");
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
        } finally {
            s.stop();
        }
    }
}
