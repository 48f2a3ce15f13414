/*
 * Puts two rooms from other users on the backend and a base config whose tab list starts with a
 * type-11 tab, goes from the welcome page to the main page, and checks the CP room list: its row
 * count, the second row's title and layout, and that tapping that row opens LiveVoiceActivity for
 * its room. The fixed w360dp-h800dp qualifiers give the views a real size, so positions can be
 * compared.
 */
package com.lannevel.porostwo.business.main;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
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
 * The voice CP tab lists the open three-seat rooms; tapping one opens that voice room.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class CpRoomsTabTest {

    @Test
    public void cpTabListsRoomsAndOpensOne() throws Exception {
        SignedIn s = SignedIn.as("13800000711", "Guest");
        try {
            s.backend.createRoom(s.otherUser("13800000712", "Anchor"), "Evening chat", 0);
            // The id returned for the second room is kept so the room that opens can be matched
            // against it.
            String second = s.backend.createRoom(s.otherUser("13800000713", "Host"), "Night owls", 0);
            // With 语音CP, type 11, first in the tab list, the main page opens on the CP room list.
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"语音CP\",\"type\":11},{\"name\":\"我的\",\"type\":5}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);

            RecyclerView rooms = main.findViewById(R.id.rv_voice_list);
            assertEquals(2, rooms.getChildCount());
            assertEquals("Night owls", titleOf(rooms.getChildAt(1)));
            // the room's title lies beside the avatar, not under it
            View row = rooms.getChildAt(1);
            // The title's left edge must not fall before the avatar's right edge.
            assertTrue(row.findViewById(R.id.tv_card_title).getLeft() >= row.findViewById(R.id.iv_user_header).getRight());
            // Clears the launches from welcome to main, so openNext sees only the one the row tap
            // makes.
            shadowOf(s.app).clearNextStartedActivities();
            rooms.getChildAt(1).performClick();
            LiveVoiceActivity room = s.openNext(LiveVoiceActivity.class);
            assertEquals(second, room.getIntent().getStringExtra("room_id"));
        } finally {
            s.stop();
        }
    }

    private static String titleOf(View item) {
        TextView title = item.findViewById(R.id.tv_card_title);
        return title.getText().toString();
    }
}
