/*
 * Checks that the recharge page's withdrawal entry opens the cash withdrawal page with three
 * offered amounts. It also checks that with a zero cash balance, pressing withdraw is refused with
 * the page's own limit tip.
 */
package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * Withdrawal from the recharge page: its entry opens the cash withdrawal (not the candy one) with
 * the amounts offered; one above the cash balance is refused by the page before any request.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class WithdrawalTest {

    @Test
    public void theRechargePageOpensTheCashWithdrawal() throws Exception {
        // No balance is credited, so the cash balance is zero and every offered amount exceeds it.
        SignedIn s = SignedIn.as("13800000181", "Wes");
        try {
            RechargeActivity recharge = s.open(RechargeActivity.class, null);
            recharge.findViewById(R.id.rl_withdrawal).performClick();
            // Settle runs the click's queued work before the next activity is taken.
            SignedIn.settle();
            WithdrawalActivity page = s.openNext(WithdrawalActivity.class);

            assertEquals(View.VISIBLE, page.findViewById(R.id.id_7f0a06ac).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.id_7f0a0302).getVisibility());
            assertEquals(3, ((RecyclerView) page.findViewById(R.id.rv_withdrawal_balance)).getAdapter().getItemCount());
            page.findViewById(R.id.tv_withdrawal).performClick();
            SignedIn.settle();
            // The expected tip is read from the app's string resource, so the test does not depend
            // on its wording.
            assertEquals(page.getString(R.string.withdrawal_limit_submit_tip), Toasts.latest());
        } finally {
            s.stop();
        }
    }
}
