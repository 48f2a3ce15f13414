package com.lannevel.porostwo.business.platformactivity;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 24: a member led into an event room by a kin invite's push sends two texts; both show in the
 * room's chat (the room joins its chat room when its room info comes, the page already in its window),
 * each a row of its 120dp list (rows that stacked avatar, text and name filled the list with the first).
 * The text box and Send lie whole in the window, in one row (they stood apart, Send cut at the bottom).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class PlatformActivityRoomChatTest {

    @Test
    public void twoTextsSentAreListed() throws Exception {
        SignedIn user = SignedIn.as("13800000243", "Talker");
        try {
            BackendServer b = user.backend;
            String familyId = b.createFamily(b.createUnion("union"), "Blue Moon", user.userId);
            String teamId = b.createTeam(familyId, "Friday Party", 0);
            SignedIn.call(b, "app/request_verify_code", "phone_number=13800000244");
            JsonObject inviter = SignedIn.call(b, "app/login", "login_phone=13800000244&login_phone_code="
                    + b.smsCode("13800000244")).getAsJsonObject("user_info");
            SignedIn.call(b, "app/team_invite", "token=" + inviter.get("token").getAsString() + "&family_id=" + familyId
                    + "&target_user_id=" + user.userId + "&team_room_id=" + teamId + "&is_kin=true");
            // the invitee as the app stores them at their next sign-in, a member of the family
            user.switchTo("13800000243");
            // the kin invite's push clicked: the main page opens with the invite, which leads into the room
            user.open(MainActivity.class, new Intent().putExtra("family_id", familyId).putExtra("room_id", teamId)
                    .putExtra("family_team_id", teamId).putExtra("record_id", b.teamInviteTo(user.userId))
                    .putExtra("from_user_id", inviter.get("user_id").getAsString()));
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();

            View edit = room.findViewById(R.id.input_edit), send = room.findViewById(R.id.send);
            Rect e = new Rect(), s = new Rect();
            assertTrue(edit.getGlobalVisibleRect(e) && e.height() == edit.getHeight() && edit.getWidth() > 0);
            assertTrue(send.getGlobalVisibleRect(s) && s.height() == send.getHeight() && s.width() > 0);
            assertTrue(s.centerY() > e.top && s.centerY() < e.bottom);

            for (String text : new String[] {"hello room", "see you on Friday"}) {
                ((TextView) room.findViewById(R.id.input_edit)).setText(text);
                room.findViewById(R.id.send).performClick();
                SignedIn.settle();
            }

            // the rows the room's chat list (a voice room's) lays out: those within its height
            RecyclerView list = room.findViewById(R.id.voice_channel_view).findViewById(R.id.messageRv);
            List<String> listed = new ArrayList<>();
            for (int i = 0; i < list.getChildCount(); i++) {
                View row = list.getChildAt(i);
                if (row.getTop() < list.getHeight()) listed.add(((TextView) row.findViewById(R.id.content_tv)).getText().toString());
            }
            assertEquals(List.of("hello room", "see you on Friday"), listed);
        } finally {
            user.stop();
        }
    }
}
