/*
 * Makes a second user, logs them in through the backend's code and login calls to get a token, and
 * has them use item wzry with a chosen rank and role; then opens the main page with a single
 * square tab of type 12. The square's pager is moved to its second page, and the test checks that
 * the partner list holds only that user's row, with the name and rank, and that tapping the row
 * opens a window naming them.
 */
package com.lannevel.porostwo.business.main;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/**
 * Job 12's partner page: the square tab's second page ("找搭子") lists the other users who set out
 * to find a partner for the game, with the rank they chose; tapping one offers to join their game.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class GamePartnerTest {

    @Test
    public void squarePartnerPageListsWaitingPlayers() throws Exception {
        SignedIn s = SignedIn.as("13800000121", "Seeker");
        try {
            s.otherUser("13800000122", "Mate");
            // The code must be requested first, so smsCode has one for this phone to log in with.
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000122");
            // The token comes from user_info.token in the login reply and is needed by the
            // use_item call.
            String token = SignedIn.call(s.backend, "app/login", "login_phone=13800000122&login_phone_code="
                    + s.backend.smsCode("13800000122")).getAsJsonObject("user_info").get("token").getAsString();
            // The data is URL-encoded JSON because it goes in a form body; the rank 黄金 set here is
            // what the row's label must show later.
            SignedIn.call(s.backend, "app/use_item", "token=" + token + "&item_id=wzry&data="
                    + java.net.URLEncoder.encode("{\"rank\":[\"黄金\"],\"play_role\":[\"中路\"]}", "UTF-8"));
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"广场\",\"type\":12},{\"name\":\"我的\",\"type\":5}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);

            SquareTabFragment square = (SquareTabFragment) shown(main.getSupportFragmentManager().getFragments(), SquareTabFragment.class);
            ((ViewPager2) square.requireView().findViewById(R.id.vp_content)).setCurrentItem(1, false);
            SignedIn.settle();
            // The partner page lives in the square's own pager, so it is found among the square's
            // child fragments.
            Fragment partner = shown(square.getChildFragmentManager().getFragments(), GamePartnerFragment.class);
            RecyclerView rows = partner.requireView().findViewById(R.id.roomListView).findViewById(R.id.list_view);
            assertEquals(1, rows.getChildCount());
            View row = rows.getChildAt(0);
            // startsWith allows more text after the name in the title.
            assertTrue(text(row, R.id.item_title).startsWith("Mate"));
            assertEquals("黄金", text(row, R.id.game_info_label));
            row.performClick();
            SignedIn.settle();
            assertEquals("Mate", ((TextView) SignedIn.inWindows(R.id.tv_nickname)).getText().toString());
        } finally {
            s.stop();
        }
    }

    /**
     * Returns the first fragment of the type that is resumed; when none matches, assertNotNull on
     * null always throws an AssertionError carrying the message, so the return after it is never
     * reached.
     */
    private static Fragment shown(java.util.List<Fragment> fragments, Class<? extends Fragment> type) {
        for (Fragment f : fragments) {
            if (type.isInstance(f) && f.isResumed()) return f;
        }
        assertNotNull("no " + type.getSimpleName() + " shown", null);
        return null;
    }

    /**
     * Reads the text of the TextView with this id inside a row.
     */
    private static String text(View item, int id) {
        return ((TextView) item.findViewById(id)).getText().toString();
    }
}
