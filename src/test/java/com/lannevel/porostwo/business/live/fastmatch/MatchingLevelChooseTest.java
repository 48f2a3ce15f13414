/*
 * Creates another user's game room with game type 1, routes to partner matching and expects the
 * level page to show three tries. Starting with no rank picked must show a toast and leave no game
 * info on the backend. Picking the third rank, "gold", must change its text colour, store the rank
 * on the backend and open the seat page for game type 1. The seat page must then start the live
 * room for the created room.
 */
package com.lannevel.porostwo.business.live.fastmatch;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.live.tencent.QuickMatchSeatActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 41, partner matching: the level page lists the game's ranks; starting without a rank is
 * refused; a rank picked shows picked, the backend keeps it, one try is used and the matching page opens
 * for that game, which finds another's open room of the game and joins it.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class MatchingLevelChooseTest {

    @Test
    public void pickedRankStartsTheMatch() throws Exception {
        SignedIn user = SignedIn.as("13800000411", "搭子");
        try {
            String roomId = user.backend.createGameRoom(user.otherUser("13800000412", "车队长"), "王者车队", 0, 1);
            AppRouter.INSTANCE.navigateToPartnerMatch();
            MatchingLevelChooseActivity page = user.openNext(MatchingLevelChooseActivity.class);
            // Three tries remain before any match is started.
            assertEquals("剩余3次", ((TextView) page.findViewById(R.id.tv_remaining_tries)).getText().toString());

            assertEquals("开始匹配", ((TextView) page.findViewById(R.id.tv_start)).getText().toString());
            // With no rank picked, start is refused by a toast, and the null game info shows
            // nothing was sent to the backend.
            page.findViewById(R.id.tv_start).performClick();
            assertEquals("请选择当前段位！", Toasts.latest());
            assertNull(user.backend.gameInfo(user.userId));

            RecyclerView configs = page.findViewById(R.id.rl_level);
            // The first level row's rank tags; child 2 of that list is the "gold" tag, as the next
            // assertion checks.
            RecyclerView ranks = configs.getChildAt(0).findViewById(R.id.rv_tags);
            ViewGroup gold = (ViewGroup) ranks.getChildAt(2);
            assertEquals("黄金", ((TextView) gold.findViewById(R.id.tv_tag)).getText().toString());
            gold.performClick();
            SignedIn.settle();
            // A picked tag is told apart by its text colour, compared here with the unpicked tag
            // at index 0.
            assertNotEquals("the picked rank shows picked", tagColor(ranks, 0), tagColor(ranks, 2));
            page.findViewById(R.id.tv_start).performClick();
            QuickMatchSeatActivity seat = user.openNext(QuickMatchSeatActivity.class);
            // The default of 25 differs from the expected 1, so an intent without gameType fails
            // this check.
            assertEquals("the seat page matches for the game picked", 1, seat.getIntent().getIntExtra("gameType", 25));
            // The backend keeps the rank as a list holding the one picked name.
            assertEquals(List.of("黄金"), user.backend.gameInfo(user.userId).get("rank"));

            // the seat page asks for a room of the game every five seconds and joins the one found
            Intent room = null;
            // The loop settles up to five times and stops at the first activity started, which
            // should be the live room the seat page joins.
            for (int i = 0; i < 5 && room == null; i++) {
                SignedIn.settle();
                room = shadowOf(user.app).getNextStartedActivity();
            }
            assertEquals(LiveVoiceActivity.class.getName(), room.getComponent().getClassName());
            assertEquals(roomId, room.getStringExtra("room_id"));
        } finally {
            user.stop();
        }
    }

    // Returns the text colour of the tag at child index i, which counts laid-out children, not
    // adapter positions.
    private static int tagColor(RecyclerView tags, int i) {
        return ((TextView) tags.getChildAt(i).findViewById(R.id.tv_tag)).getCurrentTextColor();
    }
}
