package com.lannevel.porostwo.business.setting;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.TextView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: the network check. Opened from the settings page; without a network the check of the
 * app's host ends as poor, and the button can start it again.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class NetWorkDetectionTest {

    /** The check's status button, which the binding names by number. */
    private static final int BTN_STATUS = 0x7f0a0228;
    /** The user's id line, which the binding names by number. */
    private static final int TEXT_ID = 0x7f0a14fb;

    @Test
    public void withoutANetworkTheCheckEndsAsPoor() throws Exception {
        SignedIn s = SignedIn.as("13800000091", "Nettie");
        try {
            SettingActivity settings = s.open(SettingActivity.class, null);
            settings.findViewById(R.id.net_detection).performClick();
            NetWorkDetectionActivity page = s.openNext(NetWorkDetectionActivity.class);
            assertEquals("ID：" + s.userId, ((TextView) page.findViewById(TEXT_ID)).getText().toString());
            TextView status = page.findViewById(BTN_STATUS);
            assertEquals(page.getString(R.string.startDetection), status.getText().toString());

            shadowOf((ConnectivityManager) s.app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
            status.performClick();
            assertEquals(page.getString(R.string.detectionLoading), status.getText().toString());
            SignedIn.settle();
            assertEquals(page.getString(R.string.detectionBad), status.getText().toString());
            assertEquals(true, status.isEnabled());
        } finally {
            s.stop();
        }
    }
}
