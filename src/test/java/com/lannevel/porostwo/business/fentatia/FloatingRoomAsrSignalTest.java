package com.lannevel.porostwo.business.fentatia;

import android.Manifest;
import android.content.Intent;

import com.lannevel.poros.sdk.HeartBeatUtil;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import com.netease.nimlib.local.LocalServer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The floating room window hears the room's ASR switch: a start_asr signal in the room's chat room
 * (a custom message with an action code) makes the heartbeat record the room whose recognition is on.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FloatingRoomAsrSignalTest {

    @Test
    public void floatingWindowHearsTheRoomsAsrSwitch() throws Exception {
        SignedIn user = SignedIn.as("13800000135", "Listener");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000136", "Host");
            String roomId = user.backend.createRoom(anchor, "Talk show", 0);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            SignedIn.settle();
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            SignedIn.settle();
            Intent next = shadowOf(user.app).getNextStartedActivity();
            ActivityController<LiveVoiceActivity> room = Robolectric.buildActivity(LiveVoiceActivity.class, next).setup();
            main.pause().stop();
            room.pause().stop();
            SignedIn.settle();

            LocalServer.get().pushToRoom(anchor, "im" + roomId, "{\"scene\":\"room_action\",\"action_code\":\"start_asr\","
                    + "\"data\":{\"trigger_user_id\":\"" + anchor + "\",\"mic_action\":\"up\"}}");
            SignedIn.settle();
            assertEquals(roomId, HeartBeatUtil.voskTrackData().getIds().get("asr_room_id"));
        } finally {
            user.stop();
        }
    }
}
