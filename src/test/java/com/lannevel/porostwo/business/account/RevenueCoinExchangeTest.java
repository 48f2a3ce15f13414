/*
 * Checks the revenue page's coin exchange: one yuan of balance, exchanged through the page's
 * button and confirm dialog, becomes ten coins. The balance and gift-coin wallets are left at
 * zero.
 */
package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * The revenue page's 金币兑换: its first offer, one yuan of the balance, confirmed, gives ten
 * coins, not gift coins.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RevenueCoinExchangeTest {

    @Test
    public void theBalanceIsExchangedForCoins() throws Exception {
        SignedIn s = SignedIn.as("13800000192", "Roy");
        try {
            // 100 fen is one yuan, the price of the first offer. The exchange therefore uses up
            // the whole balance, and the last assertion expects it to be zero.
            s.backend.credit(s.userId, "balance", 100); // fen
            RevenueManagementActivity revenue = s.open(RevenueManagementActivity.class, null);
            revenue.findViewById(R.id.tv_exchange_now).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            SignedIn.settle();
            assertEquals("兑换成功", Toasts.latest());
            // One yuan gives ten coins, and all of them go to the coin wallet rather than
            // giftcoin.
            assertEquals(10.0, s.backend.wallet(s.userId, "coin"), 0);
            assertEquals(0.0, s.backend.wallet(s.userId, "giftcoin"), 0);
            assertEquals(0.0, s.backend.wallet(s.userId, "balance"), 0);
        } finally {
            s.stop();
        }
    }
}
