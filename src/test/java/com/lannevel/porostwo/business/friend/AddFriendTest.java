package com.lannevel.porostwo.business.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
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
import static org.junit.Assert.assertTrue;

/**
 * From the mine tab's friends entry a user finds another user by id and asks to be friends; once
 * the other accepts from their friend list, it shows the asker as a friend.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class AddFriendTest {

    // views that the bindings name by number: the mine page's friends entry, the friend list page's add button and list
    private static final int MY_FRIENDS = 0x7f0a082d;
    private static final int ADD_FRIEND = 0x7f0a084b;
    private static final int FRIEND_LIST = 0x7f0a05dd;

    @Test
    public void findAUserAndBecomeFriends() throws Exception {
        SignedIn s = SignedIn.as("13800000731", "Asker");
        try {
            String friend = s.otherUser("13800000732", "Answerer");
            s.backend.configure("app/base_config", "{\"friend_and_group_switch\":true}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();

            main.findViewById(MY_FRIENDS).performClick();
            MyFriendDetailActivity friends = s.openNext(MyFriendDetailActivity.class);
            friends.findViewById(ADD_FRIEND).performClick();
            AddFriendActivity add = s.openNext(AddFriendActivity.class);
            ((EditText) add.findViewById(R.id.et_input)).setText(friend);
            add.findViewById(R.id.tv_add_friend).performClick();
            SignedIn.settle();
            assertEquals("Answerer", ((TextView) SignedIn.inWindows(R.id.tvName)).getText().toString());
            SignedIn.inWindows(R.id.tvSure).performClick();
            SignedIn.settle();

            // the other user, signed in on this device, accepts from the request's row in their friend list
            add.finish();
            friends.finish();
            AccountUtil.INSTANCE.logoutAndReset(main, "setting");
            SignedIn.settle();
            SignedIn other = s.switchTo("13800000732");
            RecyclerView list = other.open(MyFriendDetailActivity.class, null).findViewById(FRIEND_LIST);
            assertTrue(showsText(list, "收到来自Asker的好友请求"));
            list.getChildAt(0).findViewById(R.id.iv_agree).performClick();
            SignedIn.settle();
            assertTrue(showsText(list, "Asker"));
            assertFalse(showsText(list, "好友请求"));
        } finally {
            s.stop();
        }
    }

    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
