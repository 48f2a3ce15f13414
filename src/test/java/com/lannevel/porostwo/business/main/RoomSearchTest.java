/*
 * Builds a union, a family with two teams, and two rooms owned by other users, then configures the
 * main page to open on the room tab and checks that it lists the family's teams in creation order.
 * The search page is then driven by text: a string that matches nothing shows the empty group, a
 * title fragment or a room's id yields exactly one result, and a quick cut from long text to two
 * characters must not bring back a stale result. Each settle lets the page's delayed search and
 * the backend reply land before the checks.
 */
package com.lannevel.porostwo.business.main;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * The platform room tab lists the families' rooms; the room search finds an open room by its title
 * or id, and text that matches none shows the empty state.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class RoomSearchTest {

    @Test
    public void platformTabListsRoomsAndSearchFindsOne() throws Exception {
        SignedIn s = SignedIn.as("13800000751", "Finder");
        try {
            // createUnion's id feeds createFamily, and the family is tied to the signed-in user's
            // id.
            String family = s.backend.createFamily(s.backend.createUnion("U1"), "Stars", s.userId);
            s.backend.createTeam(family, "Hall", 0);
            s.backend.createTeam(family, "Lounge", 0);
            // Each room belongs to a freshly created other user; only the second room's id is
            // kept, for the id search.
            s.backend.createRoom(s.otherUser("13800000752", "Anchor"), "Evening chat", 0);
            String night = s.backend.createRoom(s.otherUser("13800000753", "Host"), "Night owls", 0);
            // The room tab (type 6) comes first in tab_config, so MainActivity opens on it.
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"房间\",\"type\":6},{\"name\":\"我的\",\"type\":5}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            RecyclerView teams = main.findViewById(R.id.rv_room_list);
            // Only the two teams are counted here, not the rooms.
            assertEquals(2, teams.getAdapter().getItemCount());
            // A fixed 720 by 1280 measure and layout makes the RecyclerView bind its rows, so
            // getChildAt(1) exists.
            teams.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            teams.layout(0, 0, 720, 1280);
            // The second row reads Lounge, so the teams keep the order they were created in.
            assertEquals("Lounge", ((TextView) teams.getChildAt(1).findViewById(R.id.room_name_view)).getText().toString());

            SearchActivity search = s.open(SearchActivity.class, null);
            EditText query = search.findViewById(R.id.titleSearch);
            // Three characters are enough to search, and this text matches no title or id.
            query.setText("zzz");
            SignedIn.settle();
            assertEquals(View.VISIBLE, search.findViewById(R.id.emptyGroup).getVisibility());
            query.setText("owls");
            SignedIn.settle();
            RecyclerView results = search.findViewById(R.id.rvResult);
            assertEquals(1, results.getAdapter().getItemCount());
            // The exact id returned by createRoom finds the same single room and hides the empty
            // group.
            query.setText(night);
            SignedIn.settle();
            assertEquals(View.GONE, search.findViewById(R.id.emptyGroup).getVisibility());
            assertEquals(1, results.getAdapter().getItemCount());
            // Text cut below three characters within 500 ms drops the search queued for the longer text.
            query.setText("zzzz");
            query.setText("zz");
            SignedIn.settle();
            // Had the search for zzzz run, its empty result would have shown the empty group;
            // staying GONE from the previous hit shows it was dropped.
            assertEquals("the search queued for zzzz ran after the text was cut to zz",
                    View.GONE, search.findViewById(R.id.emptyGroup).getVisibility());
        } finally {
            s.stop();
        }
    }
}
