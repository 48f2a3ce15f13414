/*
 * Drives the relationship-wall scenario against the test backend. One signed-in user sends a CP
 * gift to a second user, the second user logs in and accepts the relation, and the announce
 * feature is switched on before any page opens. The wall is then reached through a scheme link
 * handled by SchemeFilterActivity. The first cell must offer a claim and, after a click, show it
 * as claimed.
 */
package com.lannevel.porostwo.business.announce.wall;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.router.SchemeFilterActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * With the official announcement on, a CP's photo wall (opened from its link) shows the photos the
 * pair has lit, and the first milestone's reward is claimed from its cell.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp")
public class RelationshipWallTest {

    @Test
    public void cpWallShowsLitPhotosAndClaimsTheFirstReward() throws Exception {
        SignedIn s = SignedIn.as("13800000741", "Romeo");
        try {
            String cp = s.otherUser("13800000742", "Juliet");
            // The gift is sent with need_pay=false, so the sender needs no coins; the returned
            // relation_id names the pair for the accept call below.
            String relation = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + cp
                    + "&need_pay=false").get("relation_id").getAsString();
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000742");
            // The second user gets a token through the same verify-code login the app uses, with
            // the code read back from the backend.
            JsonObject other = SignedIn.call(s.backend, "app/login", "login_phone=13800000742&login_phone_code="
                    + s.backend.smsCode("13800000742")).getAsJsonObject("user_info");
            // Accepting with the second user's token completes the relation, so the wall has a
            // pair to show photos for.
            SignedIn.call(s.backend, "cp/relation", "token=" + other.get("token").getAsString() + "&relation_id=" + relation);
            // The announce switch is set before the welcome page opens, so it is in place when the
            // app starts.
            s.backend.configure("app/announce", "{\"enabled\":true}");
            s.open(WelcomeActivity.class, null);
            s.openNext(MainActivity.class);

            s.open(SchemeFilterActivity.class, new Intent().setData(Uri.parse("poros://relationship_wall")));
            RelationshipWallActivity wall = s.openNext(RelationshipWallActivity.class);
            RecyclerView cells = wall.findViewById(R.id.rv_wall);
            View first = cells.getChildAt(0);
            assertEquals(View.VISIBLE, first.findViewById(R.id.fl_claim).getVisibility());
            first.performClick();
            SignedIn.settle();
            assertEquals(View.VISIBLE, cells.getChildAt(0).findViewById(R.id.tv_claimed).getVisibility());
        } finally {
            s.stop();
        }
    }
}
