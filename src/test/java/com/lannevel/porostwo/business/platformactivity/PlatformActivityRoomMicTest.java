package com.lannevel.porostwo.business.platformactivity;

import android.Manifest;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import com.google.gson.JsonObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 24: in an event room, 上麦 (the overlay and recording permissions granted) puts the user on a
 * mic of the room: the room lists them on the mics, and the 上麦 button goes.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class PlatformActivityRoomMicTest {

    @Test
    public void joinTakesAMic() throws Exception {
        SignedIn user = SignedIn.as("13800000032", "Singer");
        try {
            String familyId = user.backend.createFamily(user.backend.createUnion("union"), "Blue Moon", user.userId);
            String teamId = user.backend.createTeam(familyId, "Friday Party", 0);
            ShadowSettings.setCanDrawOverlays(true);
            // what the room asks for the mic (the RTC SDK's list: microphone, camera, phone state, Bluetooth devices), allowed
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                    Manifest.permission.READ_PHONE_STATE, Manifest.permission.BLUETOOTH_CONNECT);
            AppRouter.INSTANCE.routeToFamily(familyId, null, false, "kin_invite_dialog", null, teamId, 1);
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();

            room.findViewById(R.id.join_room_btn_view).performClick();
            SignedIn.settle();
            SignedIn.settle();

            JsonObject info = SignedIn.call(user.backend, "app/family_room_info", "room_id=" + teamId + "&token=" + user.token);
            assertEquals(user.userId, info.getAsJsonArray("on_mic_users").get(0).getAsJsonObject().get("user_id").getAsString());
            assertTrue(room.findViewById(R.id.join_room_btn_view).getVisibility() != android.view.View.VISIBLE);
        } finally {
            user.stop();
        }
    }
}
