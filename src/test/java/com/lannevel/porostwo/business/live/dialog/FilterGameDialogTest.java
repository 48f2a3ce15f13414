/*
 * Creates three game rooms and opens the game hall through its route, which lists two of them. It
 * then drives the filter sheet twice through pick, each time checking the picked row's label and
 * the hall's room count. Picking row 2 empties the list, and picking row 0 brings the two rooms
 * back.
 */
package com.lannevel.porostwo.business.live.dialog;

import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.GameHallActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 19, the game hall's filter: its sheet lists the three states, and picking "in game" leaves
 * only the rooms whose game runs (none here: the rooms are waiting), "all" brings them back: the
 * billiards tab's, not the match-three room.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FilterGameDialogTest {

    @Test
    public void theFilterSheetNarrowsTheHallsRooms() throws Exception {
        SignedIn user = SignedIn.as("13800000191", "玩家");
        try {
            // The two rooms made with 25 as the last argument are the ones the hall lists; the
            // room made with 12 never shows.
            user.backend.createGameRoom(user.otherUser("13800000192", "台球一"), "台球房一", 0, 25);
            user.backend.createGameRoom(user.otherUser("13800000193", "台球二"), "台球房二", 0, 25);
            user.backend.createGameRoom(user.otherUser("13800000194", "消消乐"), "消消乐房", 0, 12);
            AppRouter.INSTANCE.navigate("/poros/live_game_hall");
            GameHallActivity hall = user.openNext(GameHallActivity.class);
            RecyclerView rooms = hall.findViewById(R.id.rv_rooms);
            assertEquals(2, rooms.getAdapter().getItemCount());

            // Row 2 is the "in game" option, and no created room passes it, so the count drops to
            // 0.
            assertEquals(0, pick(hall, 2, "游戏中"));
            assertEquals(2, pick(hall, 0, "全部"));
        } finally {
            user.stop();
        }
    }

    // Opens the filter sheet, checks that the option at adapter position row carries label, taps
    // it, and returns how many rooms the hall then lists.
    private static int pick(GameHallActivity hall, int row, String label) throws InterruptedException {
        hall.findViewById(R.id.iv_filter).performClick();
        SignedIn.settle();
        // The sheet is looked up by the tag it is shown under, so a change to that tag makes sheet
        // null.
        DialogFragment sheet = (DialogFragment) hall.getSupportFragmentManager().findFragmentByTag("ChooseTimeDialogFragment");
        RecyclerView options = (RecyclerView) sheet.requireView();
        // The sheet's list is measured and laid out by hand at 1080 by 600, so it binds its rows;
        // findViewHolderForAdapterPosition returns null for a row that was never laid out.
        options.measure(0, 0);
        options.layout(0, 0, 1080, 600);
        RecyclerView.ViewHolder option = options.findViewHolderForAdapterPosition(row);
        assertEquals(label, ((TextView) option.itemView.findViewById(R.id.text)).getText().toString());
        // The tap goes to the row's action container, not to its text.
        option.itemView.findViewById(R.id.ll_action_container).performClick();
        SignedIn.settle();
        return ((RecyclerView) hall.findViewById(R.id.rv_rooms)).getAdapter().getItemCount();
    }
}
