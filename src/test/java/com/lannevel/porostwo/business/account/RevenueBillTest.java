package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The revenue page's balance and bill: the balance shows the cash held, in yuan; it, the bill and
 * the settlement lie on the screen below the tabs, and the bill opens the bills page, whose pages
 * lie on the screen below its tabs.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RevenueBillTest {

    @Test
    public void theBillOpensTheBillsPages() throws Exception {
        SignedIn s = SignedIn.as("13800000191", "Rex");
        try {
            s.backend.credit(s.userId, "balance", 150); // fen
            RevenueManagementActivity revenue = s.open(RevenueManagementActivity.class, null);
            assertEquals("1.50", ((TextView) revenue.findViewById(R.id.tv_balance)).getText().toString());
            assertTrue(revenue.findViewById(R.id.tv_balance).getGlobalVisibleRect(new Rect()));
            assertTrue(revenue.findViewById(R.id.tv_settlement).getGlobalVisibleRect(new Rect()));
            assertTrue(revenue.findViewById(R.id.tv_bill).getGlobalVisibleRect(new Rect()));

            revenue.findViewById(R.id.tv_bill).performClick();
            SignedIn.settle();
            RechargeDetailActivityV2 bills = s.openNext(RechargeDetailActivityV2.class);
            assertTrue(bills.findViewById(R.id.vpContainer).getGlobalVisibleRect(new Rect()));
        } finally {
            s.stop();
        }
    }
}
