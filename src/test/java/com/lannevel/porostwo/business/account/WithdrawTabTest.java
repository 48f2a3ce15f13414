package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Job 52, the revenue page's withdraw tab: a signed anchor gets the withdraw button without the leader
 * tip, and an amount within the balance asks for the real-name details the withdrawal needs.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class WithdrawTabTest {

    @Test
    public void aSignedAnchorIsAskedForTheRealName() throws Exception {
        SignedIn s = SignedIn.as("13800000193", "Ada");
        try {
            s.backend.signAnchor(s.userId, 9);
            s.backend.credit(s.userId, "balance", 200); // fen
            RevenueManagementActivity revenue = s.open(RevenueManagementActivity.class, null);
            ((androidx.viewpager2.widget.ViewPager2) revenue.findViewById(R.id.vp_container)).setCurrentItem(1, false);
            SignedIn.settle();
            assertEquals(View.GONE, revenue.findViewById(R.id.id_7f0a1a49).getVisibility()); // the leader tip

            ((EditText) revenue.findViewById(R.id.id_7f0a04c9)).setText("1");
            revenue.findViewById(R.id.id_7f0a18b8).performClick();
            SignedIn.settle();
            assertEquals(View.VISIBLE, SignedIn.inWindows(R.id.tv_submit).getVisibility());
        } finally {
            s.stop();
        }
    }
}
