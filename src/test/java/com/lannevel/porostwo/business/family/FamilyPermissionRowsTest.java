/*
 * Signs in a leader of a new family and sets the base config to a family tab and a mine tab, with
 * the v2 union home on. The test goes from the welcome page to the home screen and through its
 * settings button to the management page. There it checks that each permission application button
 * is hidden.
 */
package com.lannevel.porostwo.business.family;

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
 * Job 26's family management page: with no permission application, the application's rows and
 * their buttons (agree, refuse, report, back, cancel) are not shown.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyPermissionRowsTest {

    @Test
    public void noApplicationShowsNoApplicationButtons() throws Exception {
        SignedIn leader = SignedIn.as("13800000393", "Leader");
        try {
            leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();
            main.findViewById(R.id.iv_setting).performClick();
            AllianceManageActivity manage = leader.openNext(AllianceManageActivity.class);
            SignedIn.settle();

            // The edit button being shown confirms the page is on screen, so the hidden checks
            // below are not passing on a page that never appeared.
            assertTrue(manage.findViewById(R.id.tv_edit_family).isShown());
            for (int id : new int[]{R.id.agree_tv, R.id.subject_tv, R.id.report_tv, R.id.back_tv, R.id.permission_cancel_tv}) {
                // The resource entry name is the failure message, so a failing run names the
                // button that was shown.
                assertFalse(manage.getResources().getResourceEntryName(id), manage.findViewById(id).isShown());
            }
        } finally {
            leader.stop();
        }
    }
}
