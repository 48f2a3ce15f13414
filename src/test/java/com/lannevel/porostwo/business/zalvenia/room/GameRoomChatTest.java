/*
 * Opens a game room as a player after the IM login, then types a text into the room input and
 * sends it. It checks the message panel: the text appears exactly once, its row's background is
 * fully opaque, and every coloured span of the line contrasts with that background by at least 4.5
 * to 1.
 */
package com.lannevel.porostwo.business.zalvenia.room;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 42, a normal game room's chat: a text sent from the room's input is listed in the room's
 * message panel (the chat link's lines stopped at ZalveNiaRtcImClient, so the panel stayed empty),
 * its white and cyan text on an opaque dark bubble, readable over the game's page.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GameRoomChatTest {

    @Test
    public void aSentTextIsListed() throws Exception {
        SignedIn s = SignedIn.as("13800000445", "玩家");
        try {
            AvKitManager.INSTANCE.imLogin(null); // the app's IM login once signed in
            SignedIn.settle();
            String host = s.otherUser("13800000446", "房主");
            String roomId = s.backend.openGameRoom(host, "牛牛聊天局");
            s.open(ZalveNiaPrepareActivity.class, new Intent().putExtra("normal_game_room_id", roomId));
            ZalveNiaNativeActivity room = s.openNext(ZalveNiaNativeActivity.class);

            ((EditText) room.findViewById(R.id.et_input)).setText("大家好");
            SignedIn.settle();
            room.findViewById(R.id.tv_inline_send).performClick();
            SignedIn.settle();

            // Counts across the whole panel, so the text listed twice fails just as surely as the
            // text not listed at all.
            assertEquals(1, shown(room.findViewById(R.id.rv_messages), "大家好"));
            TextView line = ((RecyclerView) room.findViewById(R.id.rv_messages)).getChildAt(0).findViewById(R.id.tvMessage);
            // The bubble is the message view's parent; the cast expects its background to be a
            // plain colour drawable.
            int behind = ((ColorDrawable) ((View) line.getParent()).getBackground()).getColor();
            // ColorUtils.calculateContrast rejects a translucent background, so opacity is checked
            // before any ratio is computed.
            assertEquals(0xFF, Color.alpha(behind));
            Spanned text = (Spanned) line.getText();
            ForegroundColorSpan[] colours = text.getSpans(0, text.length(), ForegroundColorSpan.class);
            // Without at least one span, the loop below would pass without checking any colour.
            assertTrue(colours.length > 0);
            for (ForegroundColorSpan span : colours) {
                // 4.5 to 1 is the WCAG minimum contrast for normal-size text.
                assertTrue(ColorUtils.calculateContrast(span.getForegroundColor(), behind) >= 4.5);
            }
        } finally {
            s.stop();
        }
    }

    // Counts the TextViews under v whose text ends with the given text; endsWith lets a line that
    // puts other text before the message still count.
    private static int shown(View v, String text) {
        int n = v instanceof TextView && ((TextView) v).getText().toString().endsWith(text) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }
}
