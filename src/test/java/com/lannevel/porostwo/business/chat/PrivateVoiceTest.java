package com.lannevel.porostwo.business.chat;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMFileMessage;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 1:1 chat, a voice clip: the voice button opens the voice panel; holding its round button for two
 * seconds and letting go on it records a clip and sends it; the conversation shows it as a voice
 * message of that length.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateVoiceTest {

    @Test
    public void heldRecordButtonSendsAVoiceClip() throws Exception {
        SignedIn s = SignedIn.as("13800000135", "Talker");
        try {
            shadowOf(s.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String friend = s.otherUser("13800000136", "Listener");
            s.open(MainActivity.class, null);
            SessionActivity chat = s.open(SessionActivity.class, new Intent()
                    .putExtra(SessionActivity.EXTRA_SESSION_ID, friend));
            chat.findViewById(R.id.iv_choose_audio).performClick();
            SignedIn.settle();
            View record = chat.findViewById(R.id.fl_audio);
            int[] at = new int[2];
            record.getLocationOnScreen(at);
            float x = at[0] + record.getWidth() / 2f, y = at[1] + record.getHeight() / 2f;
            long down = SystemClock.uptimeMillis();
            record.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
            // held for two seconds, on the looper's clock and on the wall clock the input reads
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
            Thread.sleep(1200);
            record.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            SignedIn.settle();

            List<JQIMMessage> shown = ((MessageAdapter) chat.binding().rvMessages.getAdapter()).getData();
            assertEquals(1, shown.size());
            assertEquals(JQMsgType.MSG_AUDIO, shown.get(0).getMsgType());
            long length = ((JQIMFileMessage) shown.get(0).getImMessage()).getSize();
            assertTrue("clip length " + length, length >= 2000 && length < 4000);
            // the clip's row binds and shows in the list (its marks are placed in the bubble by gravity)
            View root = chat.getWindow().getDecorView();
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            assertTrue(chat.findViewById(R.id.message_item_audio_container).isShown());
        } finally {
            s.stop();
        }
    }
}
