/*
 * Seeds a competition that runs from an hour ago to two hours ahead, and configures the main page
 * with a square tab whose first sub-tab is the competitions. It then finds the resumed square
 * fragment and, among its child fragments, the resumed competition fragment. The first row shows
 * the competition. Tapping it opens the info page, which must read zero plays out of three, and
 * its match button must start the quick-match activity with game type 1. The shown helper accepts
 * only resumed fragments, so instances of the same type that are not on screen are passed over.
 */
package com.lannevel.porostwo.business.main.gamecompetition;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.QuickMatchSeatActivity;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.main.SquareTabFragment;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.time.LocalDateTime;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 12's game competitions: the square tab's competition page (the operator's square tabs list
 * it) shows a running competition; it opens the competition's page with the user's plays of the
 * day, and its match button starts the competition's game match.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class GameCompetitionTest {

    @Test
    public void runningCompetitionOpensAndStartsAMatch() throws Exception {
        SignedIn s = SignedIn.as("13800000123", "Racer");
        try {
            // The window straddles now, so the competition is running. The 1 reappears as the
            // match's gameType, and the 3 reappears as the "/3" total on the info page.
            s.backend.createCompetition("Kings Cup", 1, LocalDateTime.now().minusHours(1), LocalDateTime.now().plusHours(2), 3);
            // The square tab (type 12) is listed first, and its only sub-tab is the competition
            // page (type 3).
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"广场\",\"type\":12},{\"name\":\"我的\",\"type\":5}],"
                    + "\"square_tab_config\":[{\"name\":\"赛事\",\"type\":3}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);

            // The square fragment sits in the main activity's manager, and the competition tab
            // sits in the square fragment's child manager.
            SquareTabFragment square = (SquareTabFragment) shown(main.getSupportFragmentManager().getFragments(), SquareTabFragment.class);
            Fragment tab = shown(square.getChildFragmentManager().getFragments(), TabGameCompetitionFragment.class);
            // The competition list is nested: an inner RecyclerView with the generic list id
            // inside rv_competitions.
            RecyclerView rows = tab.requireView().findViewById(R.id.rv_competitions).findViewById(R.id.list_view);
            View row = rows.getChildAt(0);
            assertEquals("Kings Cup", ((TextView) row.findViewById(R.id.tv_game_title)).getText().toString());
            // Earlier starts are cleared, so the reads that follow see only the starts caused by
            // the row tap and the match tap.
            shadowOf(s.app).clearNextStartedActivities();
            row.performClick();

            GameCompetitionInfoActivity page = s.openNext(GameCompetitionInfoActivity.class);
            assertEquals("Kings Cup", ((TextView) page.findViewById(R.id.tv_game_title)).getText().toString());
            // The user has played nothing yet, so progress reads 0 of the competition's 3.
            assertEquals("0", ((TextView) page.findViewById(R.id.progress_now)).getText().toString());
            assertEquals("/3", ((TextView) page.findViewById(R.id.progress_all)).getText().toString());
            page.findViewById(R.id.btn_match).performClick();
            android.content.Intent match = shadowOf(s.app).getNextStartedActivity();
            assertEquals(QuickMatchSeatActivity.class.getName(), match.getComponent().getClassName());
            // The default of 0 means a missing extra fails the check instead of matching.
            assertEquals(1, match.getIntExtra("gameType", 0));
        } finally {
            s.stop();
        }
    }

    /**
     * Returns the first fragment that is both of the type and resumed. assertNotNull on null
     * always throws with the type's name, so the return after it exists only because the method
     * must return a value.
     */
    private static Fragment shown(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed()) return f;
        }
        assertNotNull("no " + type.getSimpleName() + " shown", null);
        return null;
    }
}
