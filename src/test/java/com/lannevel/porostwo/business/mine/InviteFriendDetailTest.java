/*
 * Checks the invite page against backend state. A second user logs in with her SMS code and
 * submits the first user's invite code. The page is then opened through the scheme filter with the
 * invite_friend_detail link and must show that code and a signed-up count of 1. Its second pager
 * page must show a text naming the newcomer.
 */
package com.lannevel.porostwo.business.mine;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.SchemeFilterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The invite page (opened from its link) shows the user's invite code and how many signed up with
 * it, and its "my invites" tab lists them.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class InviteFriendDetailTest {

    @Test
    public void invitePageShowsCodeAndInvitedUsers() throws Exception {
        SignedIn s = SignedIn.as("13800000751", "Inviter");
        try {
            // The code is read from the backend's user record, so the assertion compares against
            // whatever the backend generated.
            String code = (String) s.backend.user(s.userId).get("invite_code");
            s.otherUser("13800000752", "Newcomer");
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000752");
            JsonObject other = SignedIn.call(s.backend, "app/login", "login_phone=13800000752&login_phone_code="
                    + s.backend.smsCode("13800000752")).getAsJsonObject("user_info");
            // Submitting with the newcomer's token credits one signup to the inviter, giving the
            // count of 1 asserted below.
            SignedIn.call(s.backend, "app/submit_invite_code", "token=" + other.get("token").getAsString()
                    + "&invitation_code=" + code);

            // The scheme filter opens first and then starts the detail page, which openNext picks
            // up.
            s.open(SchemeFilterActivity.class, new Intent().setData(Uri.parse("poros://invite_friend_detail")));
            InviteFriendDetailActivity page = s.openNext(InviteFriendDetailActivity.class);
            assertEquals(code, ((TextView) page.findViewById(R.id.tv_invite_code)).getText().toString());
            assertEquals("1", ((TextView) page.findViewById(R.id.tv_num3)).getText().toString());

            ((ViewPager2) page.findViewById(R.id.vp_content)).setCurrentItem(1, false);
            // The second tab's list is filled only after the pager switch has settled.
            SignedIn.settle();
            assertTrue(showsText(page.getWindow().getDecorView(), "成功邀请 Newcomer"));
        } finally {
            s.stop();
        }
    }

    /**
     * Prunes any subtree whose root is not visible and matches on contains, so a longer label
     * holding the text also counts.
     */
    private static boolean showsText(View v, String text) {
        if (v.getVisibility() != View.VISIBLE) return false;
        if (v instanceof TextView && ((TextView) v).getText().toString().contains(text)) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
