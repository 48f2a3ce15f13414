/*
 * Exercises the leader's side of a pack that is still waiting: the leader owns the room and is
 * named in the pack. The app is routed into that room, and the entrance is checked before and
 * after a tap. Activation is judged by the toast raised after settling and by the entrance hiding.
 */
package app.belrilor.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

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

/**
 * A lucky-gift pack that waits for its leader: in the room the leader's lucky entrance shows the
 * trigger; a tap activates the pack, which then goes to the man of the pair, and the leader's
 * entrance hides.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class LuckyGiftPackActivationTest {

    @Test
    public void leaderActivatesTheWaitingPack() throws Exception {
        // The leader is the signed-in user here, so the room's entrance is judged from the
        // leader's view.
        SignedIn leader = SignedIn.as("13800000344", "队长");
        try {
            shadowOf(leader.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String him = leader.otherUser("13800000345", "阿杰");
            String her = leader.otherUser("13800000346", "小美");
            String roomId = leader.backend.createRoom(leader.userId, "礼包房", 0);
            leader.backend.openLuckyPack(roomId, leader.userId, him, her, true, 2);
            // The route gets the IM id built by prefixing "im" plus the plain room id, and
            // openNext picks up the activity this starts.
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, leader.app);
            LiveVoiceActivity room = leader.openNext(LiveVoiceActivity.class);

            View entrance = room.findViewById(R.id.lucky_gift_entrance);
            assertEquals(View.VISIBLE, entrance.getVisibility());
            // The trigger label inside the entrance must be visible before the tap.
            assertEquals(View.VISIBLE, entrance.findViewById(R.id.iv_lucky_pack_trigger_label).getVisibility());
            entrance.performClick();
            // Settling lets the activation request answer and its toast appear before the checks.
            SignedIn.settle();
            assertEquals("礼包已激活", Toasts.latest());
            // After activation the entrance is GONE, not just invisible.
            assertEquals(View.GONE, entrance.getVisibility());
        } finally {
            leader.stop();
        }
    }
}
