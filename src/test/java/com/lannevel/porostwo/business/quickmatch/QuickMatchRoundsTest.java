package com.lannevel.porostwo.business.quickmatch;

import android.Manifest;
import android.view.View;

import backend.BackendServer;
import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.quickmatch.bean.MatchSuccessInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40, the game's later rounds: the partner has lit up in round one; once the user lights up too,
 * the room's light-up signal makes the page ask for the room again, and round one gives way to
 * round two (adding friends).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickMatchRoundsTest {

    @Test
    public void bothLightingUpOpensRoundTwo() throws Exception {
        SignedIn user = SignedIn.as("13800000404", "Second");
        try {
            BackendServer b = user.backend;
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AppInitializer.INSTANCE.init2();
            SignedIn me = user.switchTo("13800000404");
            AvKitManager.INSTANCE.imLogin(null);
            user.open(MainActivity.class, null);
            SignedIn.call(b, "app/request_verify_code", "phone_number=13800000405");
            String first = SignedIn.call(b, "app/login", "login_phone=13800000405&login_phone_code="
                    + b.smsCode("13800000405")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(b, "p2p_match/match_start", "token=" + first);
            SignedIn.call(b, "p2p_match/match_start", "token=" + me.token);
            QuickMatchGameActivity page = user.openNext(QuickMatchGameActivity.class);
            String room = ((MatchSuccessInfo) page.getIntent().getSerializableExtra("matchInfo")).getRoomId();

            SignedIn.call(b, "p2p_match/light_heart", "token=" + first + "&room_id=" + room);
            page.findViewById(R.id.light_up_view).performClick();
            SignedIn.settle();
            SignedIn.settle();
            assertEquals(View.VISIBLE, page.findViewById(R.id.match_two).getVisibility());
            assertEquals(View.GONE, page.findViewById(R.id.match_one).getVisibility());
        } finally {
            user.stop();
        }
    }
}
