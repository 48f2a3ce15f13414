package com.lannevel.porostwo.business.union.v2;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;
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
import static org.junit.Assert.assertTrue;

/**
 * Job 22: the union home's float of acquaintances on a mic (app/voice_only_acquaintances) counts the
 * family members sitting on a voice room's seat now (a member on no seat is not counted), and lists
 * them on a panel at the bottom.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class NearestEntranceTest {

    @Test
    public void unionHomeCountsTheFamilyMembersOnAMic() throws Exception {
        SignedIn leader = SignedIn.as("13800000251", "Leader");
        try {
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            for (String phone : new String[] {"13800000252", "13800000253"}) {
                leader.otherUser(phone, "Member" + phone.substring(9));
                SignedIn.call(leader.backend, "app/apply_family_action", "token=" + FamilyHallChatTest.token(leader, phone) + "&family_id=" + familyId);
                SignedIn.call(leader.backend, "app/reply_apply", "token=" + leader.token + "&apply_id=" + FamilyHallChatTest.applyId(leader) + "&is_agree=1");
            }
            // the first member opens a voice room and sits on its host seat; the second sits nowhere
            leader.backend.createRoom(String.valueOf(Integer.parseInt(leader.userId) + 1), "Talk", 0);
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();

            TextView count = main.findViewById(R.id.near_view).findViewById(R.id.tv_title);
            assertEquals("1个玩伴", count.getText().toString());
            // tapped, it lists them on a panel of its own at the bottom, apart from the page below
            ((View) count.getParent()).performClick();
            SignedIn.settle();
            View panel = (View) SignedIn.inWindows(R.id.refresh_layout).getParent();
            assertTrue(panel.getBackground() instanceof ColorDrawable && ((ColorDrawable) panel.getBackground()).getAlpha() == 255);
            int[] at = new int[2];
            panel.getLocationOnScreen(at);
            assertTrue(at[1] > main.getWindow().getDecorView().getHeight() / 2);
        } finally {
            leader.stop();
        }
    }
}
