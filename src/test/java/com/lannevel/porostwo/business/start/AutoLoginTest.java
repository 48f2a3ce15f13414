package com.lannevel.porostwo.business.start;

import android.content.Intent;

import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * A signed-in user opens the app again: WelcomeActivity signs them in with the stored token and
 * opens the main page, which keeps them signed in.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AutoLoginTest {

    @Test
    public void storedUserReachesTheMainPageAndStaysSignedIn() throws Exception {
        SignedIn s = SignedIn.as("13800000011", "Auto");
        try {
            s.open(WelcomeActivity.class, null);
            s.openNext(MainActivity.class);
            SignedIn.settle();

            Intent next = shadowOf(s.app).getNextStartedActivity();
            assertNull(next == null ? null : next.getComponent().getClassName(), next);
            assertEquals(s.token, AccountUtil.INSTANCE.getToken());
        } finally {
            s.stop();
        }
    }
}
