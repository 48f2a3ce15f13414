/*
 * Creates a family led by one user, and a second user applies and is agreed. The session then
 * switches to that member. The member opens the home screen, where the family tab is visible, then
 * the management page, taps exit and confirms the dialog. The tab on the home screen, which stays
 * open behind, must then be gone.
 */
package com.lannevel.porostwo.business.family;

import android.view.View;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * A member leaves the family from its management page: the union home, told of the family action,
 * reads the user's organization again and drops its family tab.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyQuitTest {

    @Test
    public void leavingTheFamilyDropsTheFamilyTab() throws Exception {
        SignedIn leader = SignedIn.as("13800000355", "Leader");
        try {
            leader.otherUser("13800000356", "Member");
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            // The member's token lets the apply be made in the member's name while the leader is
            // still the signed-in user.
            String memberToken = FamilyHallChatTest.token(leader, "13800000356");
            SignedIn.call(leader.backend, "app/apply_family_action", "token=" + memberToken + "&family_id=" + familyId);
            SignedIn.call(leader.backend, "app/reply_apply", "token=" + leader.token + "&apply_id="
                    + FamilyHallChatTest.applyId(leader) + "&is_agree=1");
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            // The switch comes after every backend call that uses the leader's token.
            SignedIn member = leader.switchTo("13800000356");
            member.open(WelcomeActivity.class, null);
            MainActivity main = member.openNext(MainActivity.class);
            SignedIn.settle();
            assertEquals(View.VISIBLE, main.findViewById(R.id.ll_tab_family).getVisibility());

            // The management page is opened directly, leaving the home screen open behind it so
            // its tab can be checked after the exit.
            AllianceManageActivity manage = member.open(AllianceManageActivity.class, null);
            manage.findViewById(R.id.tv_exit_family).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();
            // A second settle lets work queued during the first pass run, such as the home screen
            // reading the organization again.
            SignedIn.settle();
            assertEquals(View.GONE, main.findViewById(R.id.ll_tab_family).getVisibility());
        } finally {
            leader.stop();
        }
    }
}
