/*
 * Puts a game room from another user on the backend, sets a match game list of two games, and
 * opens the main page with a type-12 square tab. The test checks the game list's rows and second
 * name, that the all-games view is on screen, and the room row's title and anchor label, then taps
 * the room and checks that LiveVoiceActivity opens with the room's id.
 */
package com.lannevel.porostwo.business.main;

import android.graphics.Rect;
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
 * The game square tab shows the games offered for matching and the open game rooms with their anchor;
 * tapping a room opens it.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class GameSquareTest {

    @Test
    public void squareListsGamesAndOpensARoom() throws Exception {
        SignedIn s = SignedIn.as("13800000721", "Player");
        try {
            String room = s.backend.createGameRoom(s.otherUser("13800000722", "Anchor"), "Kings tonight", 16, 1);
            // Two games are listed, so 和平精英 is the row at index 1.
            s.backend.configure("app/match_game_list", "{\"game_list\":[{\"game_type\":1,\"game_name\":\"王者荣耀\"},"
                    + "{\"game_type\":2,\"game_name\":\"和平精英\"}]}");
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"广场\",\"type\":12},{\"name\":\"我的\",\"type\":5}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);

            RecyclerView games = main.findViewById(R.id.matchGameListView).findViewById(R.id.list_view);
            assertEquals(2, games.getChildCount());
            assertEquals("和平精英", text(games.getChildAt(1), R.id.tv_game_name));
            RecyclerView rooms = main.findViewById(R.id.roomListView).findViewById(R.id.list_view);
            // getGlobalVisibleRect returns true only when part of the view is on screen.
            assertTrue(main.findViewById(R.id.tvAllGame).getGlobalVisibleRect(new Rect()));
            assertEquals("Kings tonight", text(rooms.getChildAt(0), R.id.title_view));
            // The anchor label is expected as the text_room_anchor string filled with the anchor's
            // name, so the check follows the resource's wording.
            assertEquals(main.getString(R.string.text_room_anchor, "Anchor"), text(rooms.getChildAt(0), R.id.anchor_name));
            // Drops the launches from welcome to main, so openNext checks the room tap's launch.
            shadowOf(s.app).clearNextStartedActivities();
            rooms.getChildAt(0).performClick();
            assertEquals(room, s.openNext(LiveVoiceActivity.class).getIntent().getStringExtra("room_id"));
        } finally {
            s.stop();
        }
    }

    /**
     * Reads the text of the TextView with this id inside a row.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
