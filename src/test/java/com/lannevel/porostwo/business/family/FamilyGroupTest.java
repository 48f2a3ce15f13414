package com.lannevel.porostwo.business.family;

import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Job 26's teams: a member an operator put in one of the family's groups (小组) finds it on the
 * family tab and on the family management page, and leaves it there; the group's row goes.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyGroupTest {

    @Test
    public void memberFindsItsGroupAndLeavesIt() throws Exception {
        SignedIn leader = SignedIn.as("13800000391", "Leader");
        try {
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            leader.backend.joinTeam(leader.backend.createTeam(familyId, "Night Owls", 1), leader.userId);
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();
            assertEquals("Night Owls", ((TextView) main.findViewById(R.id.tv_group_name)).getText().toString());

            main.findViewById(R.id.iv_setting).performClick();
            AllianceManageActivity manage = leader.openNext(AllianceManageActivity.class);
            SignedIn.settle();
            assertEquals("Night Owls", ((TextView) manage.findViewById(R.id.my_group_text_tv)).getText().toString());
            manage.findViewById(R.id.my_group_exit_tv).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();

            // the group's row, its name with it, goes from the page
            assertFalse(manage.findViewById(R.id.my_group_text_tv).isShown());
            assertEquals("", leader.backend.user(leader.userId).get("family_group_id"));
        } finally {
            leader.stop();
        }
    }
}
