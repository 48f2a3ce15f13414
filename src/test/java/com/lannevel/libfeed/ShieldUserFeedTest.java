/*
 * Tests blocking from a profile page end to end against the test backend. A second account posts a
 * moment and the signed-in user posts one too; the user then blocks the second account through the
 * profile's menu and confirm dialog. A fresh feed fragment is hosted in a bare activity, laid out
 * and searched by text, and only the user's own moment is expected to show. The session is stopped
 * in finally, so a failing assertion does not leave it running.
 */
package com.lannevel.libfeed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.user.UserCenterNewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Shielding (blocking) a user from their profile page's menu: the backend keeps it, and that user's
 * moments no longer show in the moments list.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ShieldUserFeedTest {

    @Test
    public void shieldedUsersMomentsLeaveTheList() throws Exception {
        SignedIn s = SignedIn.as("13800000501", "Reader");
        try {
            String otherId = s.otherUser("13800000502", "Loud");
            // The second account signs in through the backend's verify-code and login calls, using
            // the code the backend issued, to get its own token for posting.
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000502");
            String token = SignedIn.call(s.backend, "app/login", "login_phone=13800000502&login_phone_code="
                    + s.backend.smsCode("13800000502")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "friend_circle/moment", "token=" + token + "&text=Look+at+me");
            SignedIn.call(s.backend, "friend_circle/moment", "token=" + s.token + "&text=My+own+day");

            // The profile is opened for the other user through the mUserId extra.
            UserCenterNewActivity profile = s.open(UserCenterNewActivity.class, new Intent().putExtra("mUserId", otherId));
            profile.findViewById(R.id.iv_more).performClick();
            SignedIn.settle();
            // The block item and the confirm button are looked up with inWindows instead of
            // findViewById on the profile.
            SignedIn.inWindows(R.id.tv_block).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            SignedIn.settle();
            assertEquals("拉黑成功", Toasts.latest());

            // A plain FragmentActivity hosts the feed; commitNow attaches the fragment before
            // settle runs the pending work.
            FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
            host.getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, FeedFragment.Companion.createDefault(null, null)).commitNow();
            SignedIn.settle();
            View root = host.findViewById(android.R.id.content);
            // An exact 720 by 1280 measure and layout give the tree a size, so the list places its
            // rows before the text search.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            assertTrue(showsText(root, "My own day"));
            assertFalse(showsText(root, "Look at me"));
        } finally {
            s.stop();
        }
    }

    /**
     * Depth-first search for a TextView whose whole text equals the given string; a partial match
     * such as "Look" for "Look at me" does not count, and the first hit ends the search.
     */
    private static boolean showsText(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (showsText(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
