/*
 * Opens the profile of an id the backend has no user for and checks that the page shows the 用户不存在
 * toast and leaves the nickname empty.
 */
package com.lannevel.porostwo.business.user;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;

/** The profile of an id that names no user says so, and binds nothing. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UnknownProfileTest {

    @Test
    public void unknownUserIsRefused() throws Exception {
        SignedIn s = SignedIn.as("13800000473", "Looker");
        try {
            AppRouter.INSTANCE.routeToUserCenter("999999", null, false);
            UserCenterNewActivity profile = s.openNext(UserCenterNewActivity.class);
            assertEquals("用户不存在", Toasts.latest());
            assertEquals("", ((TextView) profile.findViewById(R.id.tv_nick_name)).getText().toString());
        } finally {
            // Stopping in finally ends the session even when an assertion fails.
            s.stop();
        }
    }
}
