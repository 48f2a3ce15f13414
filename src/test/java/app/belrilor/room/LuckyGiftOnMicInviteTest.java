/*
 * Drives the invited woman's app from end to end: she is the signed-in user, while the leader is
 * built only through raw backend calls. Those calls run in order: verify code, login, profile,
 * room, pack and invite, so the invite is already on the server before her app logs into IM.
 * Opening the main screen and settling lets her app receive the invite and show the dialog.
 * Accepting it must start the voice room whose id createRoom returned.
 */
package app.belrilor.room;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.widget.TextView;

import backend.BackendServer;
import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.robolectric.Shadows.shadowOf;

/**
 * A lucky-gift pack's leader invites the woman of the pair onto a seat (the task's "invite"): the
 * server's invite reaches her app, whose dialog names the leader and leads her into the room.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class LuckyGiftOnMicInviteTest {

    @Test
    public void invitedWomanGoesToTheRoom() throws Exception {
        SignedIn her = SignedIn.as("13800000350", "小美");
        try {
            BackendServer b = her.backend;
            // Granted before anything opens, so the voice room reached at the end starts with
            // recording already allowed.
            shadowOf(her.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AppInitializer.INSTANCE.init2();
            her.switchTo("13800000350");
            String him = her.otherUser("13800000351", "阿杰");
            // The leader never signs in on this host; the login needs the code the fake backend
            // issued, read back through smsCode.
            SignedIn.call(b, "app/request_verify_code", "phone_number=13800000352");
            com.google.gson.JsonObject leader = SignedIn.call(b, "app/login", "login_phone=13800000352&login_phone_code="
                    + b.smsCode("13800000352")).getAsJsonObject("user_info");
            // This token authenticates the profile update and the invite, which both act as the
            // leader.
            String token = leader.get("token").getAsString();
            // The nickname set here is the one the invite dialog must show.
            SignedIn.call(b, "app/update_user_info", "token=" + token + "&nick_name=队长&gender=1&birthday=2000-01-01");
            String roomId = b.createRoom(leader.get("user_id").getAsString(), "礼包房", 0);
            // The returned task id is what invite_friend names, tying the invite to this pack and
            // its pair.
            String task = b.openLuckyPack(roomId, leader.get("user_id").getAsString(), him, her.userId, false, 2);
            SignedIn.call(b, "app/invite_friend", "token=" + token + "&task_id=" + task);

            // IM login comes after the invite was sent, so the dialog depends on what the app
            // picks up once logged in.
            AvKitManager.INSTANCE.imLogin(null);
            her.open(MainActivity.class, null);
            // With the looper paused, nothing queued runs until settle drains it.
            SignedIn.settle();
            assertEquals("队长", ((TextView) SignedIn.inWindows(R.id.tv_nick_name)).getText().toString());
            SignedIn.inWindows(R.id.tv_accept).performClick();
            LiveVoiceActivity room = her.openNext(LiveVoiceActivity.class);
            // The activity started by the accept tap must carry the same room id that createRoom
            // returned.
            assertEquals(roomId, room.getRoomId6());
        } finally {
            her.stop();
        }
    }
}
