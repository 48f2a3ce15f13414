/*
 * Opens a voice room through the app's route and checks its title bar on the activity's binding:
 * the name shown is the name the room was created with, and a tap on the back arrow finishes the
 * room activity.
 */
package com.lannevel.porostwo.business.live.tencent;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.widgets.LiveRoomTitleView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 16, in a voice room: the room's title bar shows the room's name, and its back arrow leaves
 * the room screen.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class LiveRoomTitleTest {

    @Test
    public void titleBarShowsTheRoomAndItsBackArrowLeaves() throws Exception {
        SignedIn user = SignedIn.as("13800000035", "听众");
        try {
            String anchor = user.otherUser("13800000036", "主播");
            String roomId = user.backend.createRoom(anchor, "深夜电台", 0);

            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            // The title view is taken from the activity's binding, and its children are found by
            // id inside it.
            LiveRoomTitleView title = room.getBinding().titleView;
            assertEquals("深夜电台", ((TextView) title.findViewById(R.id.tv_room_name)).getText().toString());

            title.findViewById(R.id.back).performClick();
            SignedIn.settle();
            // isFinishing is true once finish has been called, even though the paused looper has
            // not yet destroyed the activity.
            assertTrue(room.isFinishing());
        } finally {
            user.stop();
        }
    }
}
