package com.lannevel.porostwo.business.quickmatch;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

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
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 40, the matched room: a user waits for a quick match, a second one starts one and both are
 * paired; the server's match push leads the second into the matched room's page, which shows the
 * first round with the other user on its seat; a text sent there is listed in its chat, once. Once both
 * light up, the room's light-up signal makes the page ask for the room again, and round one gives
 * way to round two (adding friends).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class QuickMatchGameTest {

    @Test
    public void matchPushOpensTheRoundWithThePartner() throws Exception {
        SignedIn user = SignedIn.as("13800000402", "Second");
        try {
            BackendServer b = user.backend;
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.BLUETOOTH_CONNECT);
            AppInitializer.INSTANCE.init2();
            // the IM login that the app makes once the user logged in (the match push comes through it)
            SignedIn me = user.switchTo("13800000402");
            AvKitManager.INSTANCE.imLogin(null);
            user.open(MainActivity.class, null);
            SignedIn.call(b, "app/request_verify_code", "phone_number=13800000403");
            String first = SignedIn.call(b, "app/login", "login_phone=13800000403&login_phone_code="
                    + b.smsCode("13800000403")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(b, "app/update_user_info", "token=" + first + "&nick_name=First&gender=2&birthday=2000-01-01");
            SignedIn.call(b, "p2p_match/match_start", "token=" + first);
            SignedIn.call(b, "p2p_match/match_start", "token=" + me.token);

            QuickMatchGameActivity page = user.openNext(QuickMatchGameActivity.class);
            View round = page.findViewById(R.id.match_one);
            assertEquals(View.VISIBLE, round.getVisibility());
            TextView partner = round.findViewById(R.id.left_mic_view).findViewById(R.id.tv_name);
            assertEquals("First", partner.getText().toString());
            assertTrue(page.findViewById(R.id.tvInput).getGlobalVisibleRect(new Rect()));
            ((EditText) page.findViewById(R.id.tvInput)).setText("see you");
            page.findViewById(R.id.tvSend).performClick();
            SignedIn.settle();
            assertEquals(1, shown(page.findViewById(R.id.rv_msg), "see you")); // listed once, on send

            String room = ((MatchSuccessInfo) page.getIntent().getSerializableExtra("matchInfo")).getRoomId();
            SignedIn.call(b, "p2p_match/light_heart", "token=" + first + "&room_id=" + room);
            page.findViewById(R.id.light_up_view).performClick();
            SignedIn.settle();
            SignedIn.settle();
            assertEquals(View.VISIBLE, page.findViewById(R.id.match_two).getVisibility());
            assertEquals(View.GONE, round.getVisibility());
        } finally {
            user.stop();
        }
    }

    private static int shown(View v, String text) {
        int n = v instanceof TextView && text.contentEquals(((TextView) v).getText()) ? 1 : 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += shown(((ViewGroup) v).getChildAt(i), text);
        }
        return n;
    }
}
