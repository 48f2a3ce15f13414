package com.lannevel.porostwo.business.friend;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.lannevel.porostwo.widgets.CustomMineItemView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * A friend request awaiting the user: the home screen asks for the friend red point at its start,
 * and the mine tab shows its dot, which stays when the tab is opened; the friends entry shows its own.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class FriendRequestDotTest {

    // the mine page's friends entry, which its binding names by number
    private static final int MY_FRIENDS = 0x7f0a082d;

    @Test
    public void aRequestReceivedDotsTheMineTab() throws Exception {
        SignedIn s = SignedIn.as("13800000781", "Eve");
        try {
            s.otherUser("13800000782", "Fay");
            SignedIn.call(s.backend, "app/add_friend", "token=" + FamilyHallChatTest.token(s, "13800000782") + "&friend_id=" + s.userId);
            s.backend.configure("app/base_config", "{\"friend_and_group_switch\":true}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            int mine = TabPagerAdapter.Companion.getTabPosition(5);
            ViewGroup mineTab = (ViewGroup) ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(mine).getCustomView();
            // the tab's red dot, the last of its views
            View dot = mineTab.getChildAt(mineTab.getChildCount() - 1);
            assertEquals(View.VISIBLE, dot.getVisibility());
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(mine, false);
            SignedIn.settle();

            assertEquals(View.VISIBLE, dot.getVisibility());
            assertEquals(View.VISIBLE, ((CustomMineItemView) main.findViewById(MY_FRIENDS)).getNoticeView().getVisibility());
        } finally {
            s.stop();
        }
    }
}
