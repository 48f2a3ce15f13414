package com.lannevel.porostwo.business.live.fastmatch;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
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
import static org.junit.Assert.assertNull;

/**
 * Job 41, partner matching: the level page lists the game's ranks; starting without a rank is
 * refused; with a rank picked the backend keeps it, one try is used and the matching page opens
 * for that game.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class MatchingLevelChooseTest {

    @Test
    public void pickedRankStartsTheMatch() throws Exception {
        SignedIn user = SignedIn.as("13800000411", "搭子");
        try {
            AppRouter.INSTANCE.navigateToPartnerMatch();
            MatchingLevelChooseActivity page = user.openNext(MatchingLevelChooseActivity.class);
            assertEquals("剩余3次", ((TextView) page.findViewById(R.id.tv_remaining_tries)).getText().toString());

            page.findViewById(R.id.tv_start).performClick();
            assertEquals("请选择当前段位！", Toasts.latest());
            assertNull(user.backend.gameInfo(user.userId));

            RecyclerView configs = page.findViewById(R.id.rl_level);
            RecyclerView ranks = configs.getChildAt(0).findViewById(R.id.rv_tags);
            ViewGroup gold = (ViewGroup) ranks.getChildAt(2);
            assertEquals("黄金", ((TextView) gold.findViewById(R.id.tv_tag)).getText().toString());
            gold.performClick();
            SignedIn.settle();
            page.findViewById(R.id.tv_start).performClick();
            QuickMatchSeatActivity seat = user.openNext(QuickMatchSeatActivity.class);
            assertEquals("the seat page matches for the game picked", 1, seat.getIntent().getIntExtra("gameType", 25));
            assertEquals(List.of("黄金"), user.backend.gameInfo(user.userId).get("rank"));
        } finally {
            user.stop();
        }
    }
}
