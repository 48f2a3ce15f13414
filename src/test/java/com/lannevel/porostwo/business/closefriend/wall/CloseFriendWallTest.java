/*
 * Sets up a close-friend pair through backend calls and checks that the other user's wall shows
 * the signed-in user. The first user sends a kin gift, and the second logs in and sends one back
 * with the same rec_id. The wall is then routed to, laid out, and searched by text.
 */
package com.lannevel.porostwo.business.closefriend.wall;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Another user's close-friend wall: once that user has accepted the user's close-friend invite,
 * the wall lists the user among the close friends.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CloseFriendWallTest {

    @Test
    public void theWallListsTheCloseFriend() throws Exception {
        SignedIn s = SignedIn.as("13800000891", "Ann");
        try {
            String her = s.otherUser("13800000892", "Bea");
            // Both users are credited because each of them sends a gift below.
            s.backend.credit(s.userId, "coin", 1);
            s.backend.credit(her, "coin", 1);
            String recId = SignedIn.call(s.backend, "app/send_kin_gift", "token=" + s.token + "&target_user_id=" + her
                    + "&gift_id=1&kin_type=0").get("rec_id").getAsString();
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000892");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000892&login_phone_code="
                    + s.backend.smsCode("13800000892")).getAsJsonObject("user_info").get("token").getAsString();
            // Sending back with the first gift's rec_id answers that invite instead of starting a
            // new one.
            SignedIn.call(s.backend, "app/send_kin_gift", "token=" + herToken + "&target_user_id=" + s.userId
                    + "&gift_id=1&kin_type=0&rec_id=" + recId);

            AppRouter.INSTANCE.routeToCloseFriendWall(her);
            CloseFriendWallActivity wall = s.openNext(CloseFriendWallActivity.class);
            View root = wall.getWindow().getDecorView();
            // The wall is measured and laid out by hand at 720x1280 so its list builds rows before
            // the text search.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            assertNotNull(find(root, "Ann"));
        } finally {
            s.stop();
        }
    }

    /**
     * A depth-first search for a TextView whose whole text equals the given text; it returns the
     * first one found, or null.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
