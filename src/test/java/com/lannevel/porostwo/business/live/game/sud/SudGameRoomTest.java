package com.lannevel.porostwo.business.live.game.sud;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.live.tencent.room.LiveVoiceChatRoomFragment;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 44, games inside rooms: a user opens another's match-three room as the app routes to it; the
 * room's game panel signs the user in to the game SDK with the backend's game code and loads the
 * room's game into the panel, where the user watches until joining. A text sent from the input shows
 * in the game room's chat.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class SudGameRoomTest {

    @Test
    public void theRoomLoadsItsGameIntoTheGamePanel() throws Exception {
        SignedIn s = SignedIn.as("13800000441", "玩家");
        try {
            shadowOf(s.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AvKitManager.INSTANCE.imLogin(null);
            SignedIn.settle();
            String anchor = s.otherUser("13800000442", "消消");
            String roomId = s.backend.createGameRoom(anchor, "消消乐房", 0, 12);

            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, s.app);
            LiveVoiceActivity room = s.openNext(LiveVoiceActivity.class);
            SignedIn.settle();
            ViewGroup panel = room.findViewById(R.id.game_container);
            assertEquals(1, panel.getChildCount());
            String game = ((TextView) panel.getChildAt(0)).getText().toString();
            assertTrue(game, game.startsWith("game ") && game.endsWith("players: 0"));
            // the guest, on no seat, is reported to the backend as watching the game (0)
            assertEquals(0, s.backend.user(s.userId).get("user_game_status"));

            ((EditText) room.findViewById(R.id.et_content)).setText("开一局吗");
            room.findViewById(R.id.tv_send).performClick();
            SignedIn.settle();
            LiveVoiceChatRoomFragment chat = FragmentManager.findFragment(((ViewGroup) room.findViewById(R.id.chatRoom)).getChildAt(0));
            assertEquals("开一局吗", ((JQIMCustomMessage) chat.getMessages().get(chat.getMessages().size() - 1).getImMessage()).getText());
        } finally {
            s.stop();
        }
    }
}
