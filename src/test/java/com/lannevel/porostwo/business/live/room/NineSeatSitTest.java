/*
 * Signs in, grants the record-audio permission, logs in to IM and enters another user's room made
 * with 11 as the last argument. The second seat must start empty, showing its number as its name,
 * with its icon drawn and on screen. Tapping that icon must put the user on the mic and replace
 * the seat's number with the user's name. The session is stopped in finally.
 */
package com.lannevel.porostwo.business.live.room;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.live.view.MoreLiveVoiceView;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16 in a nine-seat room: an empty seat shows its seat icon, the one place the seat view takes
 * the tap that asks for the seat (its number only opens a seated user's card); tapped, the user sits
 * there and the seat shows the user's name.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class NineSeatSitTest {

    @Test
    public void emptySeatIconShowsAndSeatsTheUser() throws Exception {
        SignedIn user = SignedIn.as("13800000036", "Bella");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AvKitManager.INSTANCE.imLogin(null);
            SignedIn.settle();
            String anchor = user.otherUser("13800000037", "Host");
            // Unlike a room made with 0, this room's view has a voiceViewTwo seat.
            String roomId = user.backend.createRoom(anchor, "Nine talk", 11);

            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            SignedIn.settle();
            MoreLiveVoiceView seat = room.findViewById(R.id.voiceViewTwo);
            // While the seat is empty, its name text holds the seat's number.
            assertEquals("2", seat.getMBinding().tvUserName.getText().toString());
            View icon = seat.getMBinding().ivUserIcon;
            // The icon must have a drawable, and the next line checks it is visible on screen, or
            // a user could not find it to tap.
            assertNotNull("the empty seat shows no icon to tap", seat.getMBinding().ivUserIcon.getDrawable());
            assertTrue(icon.getGlobalVisibleRect(new Rect()));

            // The tap goes to the icon, not the number, since only the icon asks for the seat.
            icon.performClick();
            SignedIn.settle();
            assertTrue(room.isOnMic());
            // Once the user is seated, the seat's number gives way to the user's name.
            assertEquals("Bella", seat.getMBinding().tvUserName.getText().toString());
        } finally {
            user.stop();
        }
    }
}
