/*
 * Drives the game hall as a signed-in user on a paused-looper Robolectric host. Three other users
 * each create a game room, the hall is opened by route, and each tab's room list is checked before
 * a card is tapped. Because the looper is paused, every click is followed by SignedIn.settle()
 * before its effects are read.
 */
package com.lannevel.porostwo.business.live.tencent;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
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
 * Job 19, the game hall: each tab lists the open rooms of its game (billiards, match-three), and
 * tapping a room's card opens that room. A card shows whole in the list, its seats included.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GameHallActivityTest {

    @Test
    public void tabsListTheirGamesRoomsAndACardOpensItsRoom() throws Exception {
        SignedIn user = SignedIn.as("13800000051", "玩家");
        try {
            String a = user.otherUser("13800000052", "台球一");
            String b = user.otherUser("13800000053", "台球二");
            String c = user.otherUser("13800000054", "消消");
            // The two rooms created with 25 as the last argument are the ones the first tab must
            // list. The room created with 12 is the only one the right tab lists, so its id is
            // kept for the room check at the end.
            user.backend.createGameRoom(a, "台球房一", 0, 25);
            user.backend.createGameRoom(b, "台球房二", 0, 25);
            String xxl = user.backend.createGameRoom(c, "消消乐房", 0, 12);

            AppRouter.INSTANCE.navigate("/poros/live_game_hall");
            GameHallActivity hall = user.openNext(GameHallActivity.class);
            RecyclerView rooms = hall.findViewById(R.id.rv_rooms);
            assertEquals(2, rooms.getAdapter().getItemCount());
            // The seat view is the lowest part the check needs: if its bottom edge fits, the card
            // above it fits too.
            android.view.View seat = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.iv_right_head);
            int[] at = new int[2], list = new int[2];
            seat.getLocationInWindow(at);
            rooms.getLocationInWindow(list);
            // Both positions are window coordinates, so they compare directly; with the list at
            // y=200 and 1500 high, the seat's bottom must be at most 1700.
            assertTrue(at[1] + seat.getHeight() <= list[1] + rooms.getHeight()); // the whole card lies in the list

            hall.findViewById(R.id.iv_tab_right).performClick();
            SignedIn.settle();
            assertEquals(1, rooms.getAdapter().getItemCount());
            // Measures and lays the list out at 1080 by 1920 after the tab change, so the newly
            // bound card has a view holder and a real height for the checks below.
            rooms.measure(0, 0);
            rooms.layout(0, 0, 1080, 1920);
            android.view.View card = rooms.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.container);
            assertTrue(card.getHeight() > 0); // the card body can be tapped
            card.performClick();
            SignedIn.settle();

            // The shadow application records the intent the card tap started; its target class and
            // its "room_id" extra must match the match-three room.
            Intent next = shadowOf(user.app).getNextStartedActivity();
            assertEquals(LiveVoiceActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(xxl, next.getStringExtra("room_id"));
        } finally {
            // Runs whether or not an assertion fails, so each test leaves its session behind it.
            user.stop();
        }
    }
}
