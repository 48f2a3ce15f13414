/*
 * Checks that the floating room window steps aside when its back-to-room action returns the voice
 * room to the front, and comes back once the room is stopped again. The main activity and the room
 * are driven by hand through Robolectric controllers. The room's intent is taken from what the
 * router started, and the panel is found with FentaTiaTest's lookup.
 */
package com.lannevel.porostwo.business.fentatia;

import android.Manifest;
import android.content.Intent;
import android.view.View;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 21: the floating room window's "back to room" brings the room (one task's single room) back to
 * the front, and the floating window gives way to it; sent to the background again, the room floats
 * again.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FentaTiaBackToRoomTest {

    @Test
    public void floatGivesWayToTheRoomItBringsBack() throws Exception {
        SignedIn user = SignedIn.as("13800000135", "Floater");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000136", "Host");
            String roomId = user.backend.createRoom(anchor, "Night radio", 0);
            ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
            SignedIn.settle();
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            SignedIn.settle();
            // The router's start is only recorded, so the room activity is built from the recorded
            // intent.
            Intent next = shadowOf(user.app).getNextStartedActivity();
            ActivityController<LiveVoiceActivity> room = Robolectric.buildActivity(LiveVoiceActivity.class, next).setup();
            // Stopping both activities puts the whole app in the background, the state in which
            // the room floats.
            main.pause().stop();
            room.pause().stop();
            SignedIn.settle();
            View panel = FentaTiaTest.floatPanel();
            assertNotNull(panel);

            // The avatar is tapped before back to room, the same order FentaTiaTest uses before
            // checking that button can be tapped.
            panel.findViewById(R.id.img_avator).performClick();
            SignedIn.settle();
            panel.findViewById(R.id.tv_back_room).performClick();
            SignedIn.settle();
            // The recorded back-to-room intent is delivered to the existing room controller, which
            // is then restarted and resumed, so the same room instance returns to the front.
            room.newIntent(shadowOf(user.app).getNextStartedActivity()).restart().resume();
            SignedIn.settle();
            assertNull("the floating window lies over the room in front", FentaTiaTest.floatPanel());

            room.pause().stop();
            SignedIn.settle();
            assertNotNull(FentaTiaTest.floatPanel());
        } finally {
            user.stop();
        }
    }
}
