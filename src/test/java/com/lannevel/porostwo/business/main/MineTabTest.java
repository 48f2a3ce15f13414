/*
 * Signs in, opens the main page directly, moves the pager to the tab of type 5, checks that the
 * name view shows the user's name, and taps the settings entry; openNext then asserts that
 * SettingActivity is the next page started.
 */
package com.lannevel.porostwo.business.main;

import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.setting.SettingActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The mine tab of the main page shows the signed-in user's name, and its settings entry opens the
 * settings page.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineTabTest {

    // views that the mine page's binding names by number
    private static final int USER_NAME = 0x7f0a18a3;
    private static final int SETTING = 0x7f0a0830;

    @Test
    public void mineTabShowsTheUserAndOpensSettings() throws Exception {
        SignedIn s = SignedIn.as("13800000031", "Mia");
        try {
            MainActivity main = s.open(MainActivity.class, null);
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            // getTabPosition(5) gives the pager index of tab type 5, the 我的 tab in these tests'
            // tab configs.
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();

            TextView name = main.findViewById(USER_NAME);
            assertEquals("Mia", name.getText().toString());
            // Clears earlier launches, so only the settings tap is seen.
            shadowOf(s.app).clearNextStartedActivities();
            main.findViewById(SETTING).performClick();
            // openNext asserts the activity class itself, so no further assertion is needed.
            s.openNext(SettingActivity.class);
        } finally {
            s.stop();
        }
    }
}
