package com.lannevel.porostwo.business.live.tencent;

import android.Manifest;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.fragment.app.FragmentManager;

import app.liveroom.LiveVoiceUtilKtKt;

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.live.dialog.ReturnUserCPRewardProgressDialog;
import com.lannevel.porostwo.business.live.tencent.room.LiveVoiceChatRoomFragment;
import com.lannevel.porostwo.business.live.view.LiveVoiceView;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16, sit in a voice room: a user opens another's three-seat room as the app routes to it,
 * taps the empty seat 1 and sits there; a text sent from the input shows in the room's chat;
 * leaving the seat empties it again. The seats and the chat lie on the screen.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class LiveVoiceActivityTest {

    @Test
    public void tappingAnEmptySeatSitsTheUserThere() throws Exception {
        SignedIn user = SignedIn.as("13800000031", "听众");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            // the IM login that the app makes once the user is signed in (the chat sends through it)
            AvKitManager.INSTANCE.imLogin(null);
            SignedIn.settle();
            String anchor = user.otherUser("13800000032", "主播");
            String roomId = user.backend.createRoom(anchor, "深夜电台", 0);

            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            assertEquals("深夜电台", room.getRoomTitle());
            LiveVoiceView seat = room.findViewById(R.id.llInteractionBoy);
            assertFalse(room.isOnMic());
            assertFalse(LiveVoiceUtilKtKt.isBusyInLantaRen()); // in the room but not on the mic: not busy

            seat.performClick();
            SignedIn.settle();
            assertTrue(room.isOnMic());
            assertEquals("听众", seat.getMBinding().tvUserName.getText().toString());
            assertTrue(seat.getGlobalVisibleRect(new Rect())); // the seats lie on the screen

            ((EditText) room.findViewById(R.id.et_content)).setText("晚上好");
            room.findViewById(R.id.tv_send).performClick();
            SignedIn.settle();
            LiveVoiceChatRoomFragment chat = FragmentManager.findFragment(((ViewGroup) room.findViewById(R.id.chatRoom)).getChildAt(0));
            assertEquals("晚上好", ((JQIMCustomMessage) chat.getMessages().get(chat.getMessages().size() - 1).getImMessage()).getText());
            ViewGroup rows = room.findViewById(R.id.rv_message_list);
            assertTrue(rows.getChildAt(rows.getChildCount() - 1).getGlobalVisibleRect(new Rect())); // so does the chat

            room.quitMic();
            SignedIn.settle();
            assertFalse(room.isOnMic());
            assertEquals("1", seat.getMBinding().tvUserName.getText().toString());

            // the CP seat's return-user reward progress: 150 of 200 shows 150, above the bar's first maximum
            ReturnUserCPRewardProgressDialog progress = new ReturnUserCPRewardProgressDialog(room);
            progress.updateProgress(150, 200);
            assertEquals(150, ((ProgressBar) progress.getContentView().findViewById(R.id.progressBar)).getProgress());
        } finally {
            user.stop();
        }
    }
}
