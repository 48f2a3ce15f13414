/*
 * Takes a user with no CP through the same welcome page, main page and mine tab entry as the CP
 * detail test. The detail page must open and then toast that there is no CP.
 */
package com.lannevel.porostwo.business.cpv2;

import static org.junit.Assert.assertEquals;


import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/** The CP hot-level detail of a user without a CP: the backend has no detail, and the page says so. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpHotDetailWithoutCpTest {

    @Test
    public void noCpNoDetail() throws Exception {
        SignedIn s = SignedIn.as("13800000764", "Cid");
        try {
            // The same base config is needed so that the mine tab and its entry exist for a user
            // with no CP as well.
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"我的\",\"type\":5}],"
                    + "\"violation_link\":{\"link_desc\":\"违规记录\",\"desc\":\"查看\",\"url\":\"https://h5.example/v\",\"mine_url\":\"https://h5.example/m\"}}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            main.findViewById(0x7f0a083e).performClick(); // the binding's itemViolations, named by number

            s.openNext(CpZalreVanActivity.class);
            // The toast is the only check: the page opens either way, so its start alone does not
            // show that the backend had no detail.
            assertEquals("暂无cp~", Toasts.latest());
        } finally {
            s.stop();
        }
    }
}
