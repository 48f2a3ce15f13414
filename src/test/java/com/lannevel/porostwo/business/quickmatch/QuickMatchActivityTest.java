package com.lannevel.porostwo.business.quickmatch;

import android.view.View;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 40, quick match: the voice tab's entrance opens the match page, and the match starts as it opens; when no partner comes within the wait
 * the backend names, the wait dialog offers to stop, and stopping cancels the match and closes
 * the page.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class QuickMatchActivityTest {

    @Test
    public void stoppingTheWaitCancelsTheMatch() throws Exception {
        SignedIn user = SignedIn.as("13800000401", "速配");
        try {
            user.backend.setMatchWaitSeconds(1);
            user.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"语音\",\"type\":11},{\"name\":\"我的\",\"type\":5}]}");
            user.open(WelcomeActivity.class, null);
            View entrance = user.openNext(MainActivity.class).findViewById(R.id.llLeft);
            assertTrue(entrance.getWidth() > 0);
            entrance.performClick();
            QuickMatchActivity page = user.openNext(QuickMatchActivity.class);
            Thread.sleep(1500);
            SignedIn.settle();
            assertFalse(page.isFinishing());

            SignedIn.inWindows(R.id.tv_stop_waiting).performClick();
            SignedIn.settle();
            assertTrue(page.isFinishing());
        } finally {
            user.stop();
        }
    }
}
