/*
 * Opens a game room, taps its gift button and checks the dialog's gift list: more than one row is
 * laid out, and exactly one view reads 玫瑰.
 */
package com.lannevel.porostwo.business.zalvenia.room;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 44, a normal game room's gift dialog: the room's gift button opens the dialog, which lists the
 * gifts (its view model's box list had no loader, so the dialog showed no gift).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GameRoomGiftDialogTest {

    @Test
    public void theGiftButtonShowsTheGiftList() throws Exception {
        SignedIn s = SignedIn.as("13800000447", "玩家");
        try {
            String host = s.otherUser("13800000448", "房主");
            String roomId = s.backend.openGameRoom(host, "牛牛送礼局");
            s.open(ZalveNiaPrepareActivity.class, new Intent().putExtra("normal_game_room_id", roomId));
            ZalveNiaNativeActivity room = s.openNext(ZalveNiaNativeActivity.class);

            room.findViewById(R.id.iv_gift).performClick();
            SignedIn.settle();

            // The dialog has its own window, so its list is found through SignedIn.inWindows
            // rather than through the room's views.
            RecyclerView gifts = (RecyclerView) SignedIn.inWindows(R.id.rv_boxes);
            // More than one laid-out child is required, so a single row is not enough.
            assertTrue(gifts.getChildCount() > 1);
            // Exactly one match: a rose that is missing or listed twice fails either way.
            assertEquals(1, shown(gifts, "玫瑰"));
        } finally {
            s.stop();
        }
    }

    // Counts the TextViews under v whose text equals the given text exactly, so a longer label
    // that merely contains it is not counted.
    private static int shown(View v, String text) {
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }
}
