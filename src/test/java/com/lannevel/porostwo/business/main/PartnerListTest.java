/*
 * Sets up a second user through the backend's verify-code login and has that user use the game
 * item with a rank and a play role, which puts them on the partner list. Then it routes to the
 * partner list, checks that the first row names that user, and taps its start-game button. It
 * expects the invite toast and a started voice room that carries a non-empty room id.
 */
package com.lannevel.porostwo.business.main;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12's partner list (the message tab's partner row opens /poros/partner_list): the users who set
 * out to find a partner for the game are listed; starting a game with one sends the invite and
 * opens the game room the backend opened.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class PartnerListTest {

    @Test
    public void partnerListInvitesIntoARoom() throws Exception {
        SignedIn s = SignedIn.as("13800000124", "Inviter");
        try {
            s.otherUser("13800000125", "Partner");
            // Login needs a code requested first; smsCode reads back the code the backend issued
            // for that phone.
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000125");
            String token = SignedIn.call(s.backend, "app/login", "login_phone=13800000125&login_phone_code="
                    + s.backend.smsCode("13800000125")).getAsJsonObject("user_info").get("token").getAsString();
            // The data value is JSON with braces, quotes and Chinese text, so it is URL-encoded to
            // survive the form-encoded parameters.
            SignedIn.call(s.backend, "app/use_item", "token=" + token + "&item_id=wzry&data="
                    + java.net.URLEncoder.encode("{\"rank\":[\"钻石\"],\"play_role\":[\"打野\"]}", "UTF-8"));

            AppRouter.INSTANCE.navigate("/poros/partner_list");
            PartnerListActivity page = s.openNext(PartnerListActivity.class);
            // The list is nested: the page's partner view holds an inner RecyclerView with the
            // generic list id.
            RecyclerView rows = page.findViewById(R.id.partner_list_view).findViewById(R.id.list_view);
            View row = rows.getChildAt(0);
            assertEquals("Partner", ((TextView) row.findViewById(R.id.tvName)).getText().toString());

            // Dropping earlier starts, the partner page among them, means the next read returns
            // only what the start-game tap launched.
            shadowOf(s.app).clearNextStartedActivities();
            row.findViewById(R.id.btnStartGame).performClick();
            SignedIn.settle();
            assertEquals("已发送邀请！", Toasts.latest());
            Intent room = shadowOf(s.app).getNextStartedActivity();
            assertEquals(LiveVoiceActivity.class.getName(), room.getComponent().getClassName());
            // A non-empty room_id shows that the room came from the backend's reply rather than
            // being opened blank.
            assertFalse(room.getStringExtra("room_id").isEmpty());
        } finally {
            s.stop();
        }
    }
}
