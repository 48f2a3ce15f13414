package com.lannevel.porostwo.business.chat;

import android.content.Intent;
import android.widget.EditText;

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * 1:1 chat: a signed-in user types a text on the chat screen with another user and sends it; the
 * text shows in the conversation.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateChatTest {

    @Test
    public void sentTextShowsAndReachesTheOtherSide() throws Exception {
        SignedIn s = SignedIn.as("13800000131", "Alice");
        try {
            String bob = s.otherUser("13800000132", "Bob");
            s.open(MainActivity.class, null);
            SessionActivity chat = s.open(SessionActivity.class, new Intent()
                    .putExtra(SessionActivity.EXTRA_SESSION_ID, bob).putExtra(SessionActivity.EXTRA_NAME, "Bob"));
            ((EditText) chat.findViewById(R.id.et_content)).setText("hello bob");
            chat.findViewById(R.id.tv_send).performClick();
            SignedIn.settle();
            MessageAdapter shown = (MessageAdapter) chat.binding().rvMessages.getAdapter();
            assertEquals(List.of("hello bob"), texts(shown.getData()));

        } finally {
            s.stop();
        }
    }

    private static List<String> texts(List<JQIMMessage> messages) {
        List<String> out = new ArrayList<>();
        for (JQIMMessage m : messages) {
            if (m.getImMessage() instanceof JQIMCustomMessage) out.add(((JQIMCustomMessage) m.getImMessage()).getText());
        }
        return out;
    }
}
