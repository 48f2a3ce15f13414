package com.lannevel.porostwo.business.main.notification;

import android.content.Intent;
import backend.BackendServer;
import com.google.gson.JsonObject;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertNull;

/**
 * Job 24 from a notification: the click on a kin invite's push opens the main page with the invite
 * (family_id, room_id, family_team_id, record_id, from_user_id); the invite is accepted at the
 * server and the invitee is led into the event room it names.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class KinInviteNotificationTest {

    @Test
    public void notificationClickAcceptsTheInviteAndOpensTheRoom() throws Exception {
        SignedIn user = SignedIn.as("13800000241", "Invitee");
        try {
            BackendServer b = user.backend;
            String familyId = b.createFamily(b.createUnion("union"), "Stars", user.userId);
            String teamId = b.createTeam(familyId, "Friday Party", 0);
            SignedIn.call(b, "app/request_verify_code", "phone_number=13800000242");
            JsonObject inviter = SignedIn.call(b, "app/login", "login_phone=13800000242&login_phone_code="
                    + b.smsCode("13800000242")).getAsJsonObject("user_info");
            SignedIn.call(b, "app/team_invite", "token=" + inviter.get("token").getAsString() + "&family_id=" + familyId
                    + "&target_user_id=" + user.userId + "&team_room_id=" + teamId + "&is_kin=true");
            // the invitee as the app stores them at their next sign-in, a member of the family
            user.switchTo("13800000241");

            user.open(MainActivity.class, new Intent().putExtra("family_id", familyId).putExtra("room_id", teamId)
                    .putExtra("family_team_id", teamId).putExtra("record_id", b.teamInviteTo(user.userId))
                    .putExtra("from_user_id", inviter.get("user_id").getAsString()));
            user.openNext(TransPlatformActivityRoomActivity.class);
            assertNull(b.teamInviteTo(user.userId));
        } finally {
            user.stop();
        }
    }
}
