package com.lannevel.porostwo.business.activitycenter;

import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.SchemeFilterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The activity center's route opens its page: the operator's game tabs, the first tab's page listing
 * the rooms of that game, each with its anchor (the family's leader on a mic).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class ActivityCenterTest {

    @Test
    public void routeOpensTheCenterWithTheFirstGamesRooms() throws Exception {
        SignedIn s = SignedIn.as("13800000761", "Visitor");
        try {
            String family = s.backend.createFamily(s.backend.createUnion("U1"), "Stars", s.userId);
            String billiards = s.backend.createTeam(family, "Billiards night", 25);
            s.backend.createTeam(family, "Ping pong", 12);
            // the family's leader, on a mic of its room, is the room's anchor
            SignedIn.call(s.backend, "app/join_family_team", "family_team_id=" + billiards + "&token=" + s.token);
            s.backend.configure("app/tab_list", "{\"tab_list\":[{\"game_type\":\"25\",\"name\":\"台球\"},{\"game_type\":\"12\",\"name\":\"乒乓\"}]}");
            s.open(SchemeFilterActivity.class, new Intent().setData(Uri.parse("poros://activity_center")));
            ActivityCenterActivity center = s.openNext(ActivityCenterActivity.class);
            RecyclerView rooms = center.findViewById(R.id.activity_center_rv);
            assertEquals(1, rooms.getAdapter().getItemCount());
            TextView name = rooms.getChildAt(0).findViewById(R.id.roomNameTv);
            assertEquals("Billiards night", name.getText().toString());
            // the room's name lies within its row, on screen
            assertTrue(name.getGlobalVisibleRect(new Rect()));
            TextView anchor = rooms.getChildAt(0).findViewById(R.id.gameAnchorInfoTv);
            assertTrue(anchor.getText().toString(), anchor.getText().toString().endsWith("Visitor"));
        } finally {
            s.stop();
        }
    }
}
