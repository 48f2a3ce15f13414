package com.lannevel.porostwo.business.live.tencent.task.supply;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.bean.SignInAwardItemBean;
import com.lannevel.porostwo.business.live.tencent.task.supply.widget.SupplySignInListView;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 20, supply tasks: today's sign-in earns points once; the page shows the new score and,
 * opened again, keeps the sign-in closed for the day.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class SupplyTaskTest {

    /** The given ids of the sign-in button and of the score (the page's bindings look them up by number). */
    private static final int SIGN_IN_BUTTON = 0x7f0a019c;
    private static final int SCORE = 0x7f0a1808;

    @Test
    public void signingInOnceADayEarnsPoints() throws Exception {
        SignedIn user = SignedIn.as("13800000202", "新人");
        try {
            AppRouter.INSTANCE.routeToSupplyTask();
            SupplyTaskActivity page = user.openNext(SupplyTaskActivity.class);
            TextView signIn = page.findViewById(R.id.signInAwardView).findViewById(SIGN_IN_BUTTON);
            assertEquals("签到领取", signIn.getText().toString());

            signIn.performClick();
            SignedIn.settle();
            assertEquals("10", ((TextView) page.findViewById(SCORE)).getText().toString());
            assertFalse(signIn.isEnabled());

            SupplyTaskActivity again = user.open(SupplyTaskActivity.class, null);
            TextView signInAgain = again.findViewById(R.id.signInAwardView).findViewById(SIGN_IN_BUTTON);
            assertEquals("已领取", signInAgain.getText().toString());
            assertFalse(signInAgain.isEnabled());

            // A day that comes without its date is listed as one still to come.
            SupplySignInListView days = again.findViewById(R.id.signInListView);
            days.setData(Collections.singletonList(new SignInAwardItemBean("10", "第8天", 0, null)));
            SignedIn.settle();
            assertEquals("第8天", ((TextView) days.findViewById(R.id.tv_bottom)).getText().toString());
        } finally {
            user.stop();
        }
    }
}
