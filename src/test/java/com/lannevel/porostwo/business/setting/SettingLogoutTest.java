/*
 * Checks the settings page's logout in both directions on one signed-in user. A cancelled
 * confirmation must start no activity and leave the stored token as it was. A confirmed one must
 * open the login page, clear the token to an empty string and finish the main page that was opened
 * beneath settings.
 */
package com.lannevel.porostwo.business.setting;

import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.login.LoginActivityNew;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: log out. Cancelling the confirmation keeps the user signed in; confirming signs the
 * user out and opens the login page, under which the user's main page closes.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class SettingLogoutTest {

    @Test
    public void confirmedLogoutOpensLogin() throws Exception {
        SignedIn s = SignedIn.as("13800000022", "Setter");
        try {
            // The main page is opened first so that it lies under settings and its finishing can
            // be asserted at the end.
            MainActivity main = s.open(MainActivity.class, null);
            SettingActivity settings = s.open(SettingActivity.class, null);
            settings.findViewById(R.id.tv_logout).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvCancel).performClick();
            SignedIn.settle();
            // Cancel is proved by nothing new being started and the token still matching the one
            // from sign-in.
            assertNull(shadowOf(s.app).getNextStartedActivity());
            assertEquals(s.token, AccountUtil.INSTANCE.getToken());

            settings.findViewById(R.id.tv_logout).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            // The confirmation's effect is read here: the login page started by it is taken up
            // before the token and the main page are checked.
            s.openNext(LoginActivityNew.class);
            assertEquals("", AccountUtil.INSTANCE.getToken());
            assertTrue(main.isFinishing());
        } finally {
            s.stop();
        }
    }
}
