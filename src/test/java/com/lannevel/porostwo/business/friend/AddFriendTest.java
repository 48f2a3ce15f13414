package com.lannevel.porostwo.business.friend;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.google.gson.JsonObject;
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
 * From the mine tab's friends entry a user finds another user by id and asks to be friends; once
 * the other accepts, the friend list shows them.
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

            // the other user accepts (the request would be unknown to the backend otherwise)
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000732");
            JsonObject other = SignedIn.call(s.backend, "app/login", "login_phone=13800000732&login_phone_code="
                    + s.backend.smsCode("13800000732")).getAsJsonObject("user_info");
            SignedIn.call(s.backend, "app/update_friend_status", "token=" + other.get("token").getAsString()
                    + "&friend_id=" + s.userId + "&status=1");

            add.finish();
            friends.finish();
            main.findViewById(MY_FRIENDS).performClick();
            RecyclerView list = s.openNext(MyFriendDetailActivity.class).findViewById(FRIEND_LIST);
            assertTrue(showsText(list, "Answerer"));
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
