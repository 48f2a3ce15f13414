package com.lannevel.porostwo.business.activitypopup;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * An operator's activity popup reaches the user as a server push (ACTIVITY_POPUP): once the server
 * lets it show (claim), it opens over the main page when that page has no dialog of its own.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ActivityPopupTest {

    @Test
    public void operatorsPopupShowsOnTheIdleMainPage() throws Exception {
        SignedIn s = SignedIn.as("13800000064", "Viewer");
        try {
            AppInitializer.INSTANCE.init2();
            s.open(MainActivity.class, null);
            s.backend.openActivityPopup("新春活动", "登录领好礼", "", 7);
            SignedIn.settle();
            assertEquals("新春活动", ((TextView) SignedIn.inWindows(R.id.tvTitle)).getText().toString());
        } finally {
            s.stop();
        }
    }
}
