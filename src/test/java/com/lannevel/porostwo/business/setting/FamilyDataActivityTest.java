package com.lannevel.porostwo.business.setting;

import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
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
import static org.junit.Assert.assertTrue;

/**
 * Job 26: a family's leader opens "my family" from the mine tab; the family data page shows the
 * family's members and those signed in now, and its manage menu opens the member management, which
 * lists the family's groups and, opened, a group's members.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyDataActivityTest {

    // the mine page's "my family" entry, which its binding names by number
    private static final int MY_FAMILY = 0x7f0a0e59;

    @Test
    public void leaderOpensTheFamilyDataFromTheMineTab() throws Exception {
        SignedIn leader = SignedIn.as("13800000061", "Leader");
        try {
            String family = leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId);
            leader.backend.joinTeam(leader.backend.createTeam(family, "Night Owls", 1), leader.userId);
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();

            main.findViewById(MY_FAMILY).performClick();
            FamilyDataActivity data = leader.openNext(FamilyDataActivity.class);
            SignedIn.settle();
            assertEquals("家族成员", ((TextView) data.findViewById(R.id.tv_unit_one_name)).getText().toString());
            assertEquals("1", ((TextView) data.findViewById(R.id.tv_unit_one_value)).getText().toString());
            assertEquals("在线成员", ((TextView) data.findViewById(R.id.tv_unit_two_name)).getText().toString());
            assertEquals("1", ((TextView) data.findViewById(R.id.tv_unit_two_value)).getText().toString());
            // the figures show on the page, below its tab strips
            assertTrue(data.findViewById(R.id.tv_unit_one_value).getGlobalVisibleRect(new android.graphics.Rect()));

            // the page's manage menu opens the member management
            data.findViewById(R.id.tv_right).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_member).performClick();
            ManagerFamilyMemberActivity members = leader.openNext(ManagerFamilyMemberActivity.class);
            SignedIn.settle();
            // the family's group with its one man; opened, its member
            RecyclerView groups = members.findViewById(R.id.rv_member);
            assertEquals("Night Owls", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_team_name)).getText().toString());
            assertEquals("1", ((TextView) groups.getChildAt(0).findViewById(R.id.tv_male_count)).getText().toString());
            groups.getChildAt(0).performClick();
            SignedIn.settle();
            View member = ((RecyclerView) groups.getChildAt(0).findViewById(R.id.rv_members)).getChildAt(0);
            assertEquals("Leader", ((TextView) member.findViewById(R.id.tvFriendName)).getText().toString());
            // the member's row shows its age within the row's height, below the group's name
            assertTrue(member.findViewById(R.id.tvUserAge).getBottom() <= member.getHeight());
        } finally {
            leader.stop();
        }
    }
}
