/*
 * Makes the signed-in user an anchor, runs the app's second init stage and IM login, opens the
 * main page and routes to the partner-match level page. There it picks a tag, writes an intro and
 * starts waiting for orders. A second user, logged in through backend calls, sets a profile and
 * orders a game with the leader. The order float, found across all windows, must show the
 * orderer's nickname, and taking the order must be followed by the start of the voice room.
 */
package com.lannevel.porostwo.business.match;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import backend.BackendServer;
import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.live.fastmatch.MatchingLevelChooseActivity;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 41, partner orders: a leader starts waiting for orders from the level page (the order float
 * shows); another user orders a game with the leader, the server's order push shows the orderer on
 * the float, and taking it leads the leader, by the match push, into the room opened for both.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PartnerOrderTest {

    @Test
    public void leaderTakesTheOrderIntoTheRoom() throws Exception {
        SignedIn user = SignedIn.as("13800000416", "Leader");
        try {
            BackendServer b = user.backend;
            // The anchor signing is done on the backend before the app's services are started
            // below.
            b.signAnchor(user.userId, 9);
            ShadowSettings.setCanDrawOverlays(true);
            AppInitializer.INSTANCE.init2();
            // switchTo stores the leader as signed in again after the init stage and before the IM
            // login and the main page.
            user.switchTo("13800000416");
            AvKitManager.INSTANCE.imLogin(null);
            user.open(MainActivity.class, null);

            AppRouter.INSTANCE.navigateToPartnerMatch();
            MatchingLevelChooseActivity page = user.openNext(MatchingLevelChooseActivity.class);
            // The third tag of the first level row is picked before the intro is written and the
            // start is tapped.
            RecyclerView configs = page.findViewById(R.id.rl_level);
            ((RecyclerView) configs.getChildAt(0).findViewById(R.id.rv_tags)).getChildAt(2).performClick();
            ((TextView) page.findViewById(R.id.et_introduce)).setText("带你上分");
            page.findViewById(R.id.tv_start).performClick();
            SignedIn.settle();

            SignedIn.call(b, "app/request_verify_code", "phone_number=13800000417");
            String orderer = SignedIn.call(b, "app/login", "login_phone=13800000417&login_phone_code="
                    + b.smsCode("13800000417")).getAsJsonObject("user_info").get("token").getAsString();
            // The nickname set here is what the float must show once the order push arrives.
            SignedIn.call(b, "app/update_user_info", "token=" + orderer + "&nick_name=Orderer&gender=2&birthday=2000-01-01");
            // The order targets the leader with game type 1; the settle that follows lets the
            // order push reach the app.
            SignedIn.call(b, "app/order", "token=" + orderer + "&target_user_id=" + user.userId + "&game_type=1");
            SignedIn.settle();
            // inWindows searches every window, since the float is not part of the activity's own
            // window.
            assertEquals("Orderer", ((TextView) SignedIn.inWindows(R.id.tv_nickname)).getText().toString());

            SignedIn.inWindows(R.id.btn_order).performClick();
            SignedIn.settle();
            // Settling twice lets work posted by the first round (the take's reply, then the match
            // push) run before the started room is read.
            SignedIn.settle();
            Intent room = shadowOf(user.app).getNextStartedActivity();
            assertEquals("com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity", room.getComponent().getClassName());
        } finally {
            user.stop();
        }
    }
}
