package com.lannevel.porostwo.business.fentatia;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lannevel.poros.R;
import com.lannevel.poros.sdk.HeartBeatUtil;
import com.lannevel.porostwo.business.fentatia.model.FloatHornPlayInfo;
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
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21, the floating room window: a user in a voice room sends the app to the background; the
 * room goes on in a floating window, which is not there while the room is in front. Its "back to
 * room" opens the room again. The floating room hears the room's signals (its ASR switch).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FentaTiaTest {

    @Test
    public void roomFloatsWhenTheAppLeavesTheFront() throws Exception {
        SignedIn user = SignedIn.as("13800000133", "Floater");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000134", "Host");
            String roomId = user.backend.createRoom(anchor, "Night radio", 0);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            SignedIn.settle();
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            SignedIn.settle();
            Intent next = shadowOf(user.app).getNextStartedActivity();
            ActivityController<LiveVoiceActivity> room = Robolectric.buildActivity(LiveVoiceActivity.class, next).setup();
            main.pause().stop();
            SignedIn.settle();
            assertNull(floatPanel());

            room.pause().stop();
            SignedIn.settle();
            View panel = floatPanel();
            assertNotNull(panel);
            // the floating room hears the room's ASR switch (a signal in its chat room)
            LocalServer.get().pushToRoom(anchor, "im" + roomId, "{\"scene\":\"room_action\",\"action_code\":\"start_asr\","
                    + "\"data\":{\"trigger_user_id\":\"" + anchor + "\",\"mic_action\":\"up\"}}");
            SignedIn.settle();
            assertEquals(roomId, HeartBeatUtil.voskTrackData().getIds().get("asr_room_id"));

            panel.findViewById(R.id.img_avator).performClick();
            SignedIn.settle();
            assertTrue(panel.findViewById(R.id.tv_back_room).getWidth() > 0); // "back to room" can be tapped
            panel.findViewById(R.id.tv_back_room).performClick();
            SignedIn.settle();
            Intent back = shadowOf(user.app).getNextStartedActivity();
            assertEquals(LiveVoiceActivity.class.getName(), back.getComponent().getClassName());
            assertEquals(roomId, back.getStringExtra(LiveVoiceActivity.EXTRA_ROOM_ID));

            // a horn plays in the floating room; dismissing the room stops it. Leaving from the
            // floating room takes the user out of the room at the server (only the anchor stays).
            FloatHornPlayInfo horn = new FloatHornPlayInfo();
            horn.setPlayUrl("rtmp://127.0.0.1/live/horn");
            FentaTiaManager.INSTANCE.startHornPlay2(horn);
            assertEquals(View.VISIBLE, panel.findViewById(R.id.horn_group).getVisibility());
            FentaTiaManager.INSTANCE.leaveRtcAndRoom(null);
            FentaTiaManager.INSTANCE.dismissAllFloatRooms();
            SignedIn.settle();
            assertEquals(View.GONE, panel.findViewById(R.id.horn_group).getVisibility());
            SignedIn.call(user.backend, "app/request_verify_code", "phone_number=13800000134");
            String anchorToken = SignedIn.call(user.backend, "app/login", "login_phone=13800000134&login_phone_code="
                    + user.backend.smsCode("13800000134")).getAsJsonObject("user_info").get("token").getAsString();
            assertEquals(1, SignedIn.call(user.backend, "app/room_info", "room_id=" + roomId + "&token=" + anchorToken).get("online_cnt").getAsInt());
        } finally {
            user.stop();
        }
    }

    /** The floating window, as the window manager holds it. */
    static View floatPanel() {
        for (View root : AndroidHost.windowRoots()) {
            if (root instanceof com.lannevel.porostwo.business.fentatia.view.FentaTiaPanel && root.isShown()) return root;
        }
        return null;
    }
}
