/*
 * Builds a CP between two users through backend calls, then reaches the CP detail the way a user
 * would. The welcome page leads to the main page, the mine tab is selected and its configured
 * entry clicked. The detail view must then be visible and show the pair's total heat.
 */
package com.lannevel.porostwo.business.cpv2;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The CP hot-level detail, opened from the mine tab's entry the operator's link config shows: it
 * shows the pair's CP detail with the heat of the gifts the two sent each other.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpHotDetailTest {

    @Test
    public void theDetailShowsThePairsHeat() throws Exception {
        SignedIn s = SignedIn.as("13800000762", "Ann");
        try {
            String her = s.otherUser("13800000763", "Bea");
            s.backend.credit(s.userId, "coin", 62);
            // The inviter pays with the credited coins, and the reply carries the relation_id that
            // the invitee accepts below.
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000763");
            // She gets a token by logging in with the SMS code the backend issued, so the
            // acceptance is made as her.
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000763&login_phone_code="
                    + s.backend.smsCode("13800000763")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());
            SignedIn.call(s.backend, "app/send_gift", "token=" + s.token + "&target_user_id=" + her + "&gift_id=2");
            // The base config supplies a mine tab of type 5 and a violation_link, and the test
            // relies on these for the entry it clicks.
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"我的\",\"type\":5}],"
                    + "\"violation_link\":{\"link_desc\":\"违规记录\",\"desc\":\"查看\",\"url\":\"https://h5.example/v\",\"mine_url\":\"https://h5.example/m\"}}");

            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            View entry = main.findViewById(0x7f0a083e); // the binding's itemViolations, named by number
            // Visibility is checked before clicking because performClick runs the listener even on
            // a hidden view.
            assertEquals(View.VISIBLE, entry.getVisibility());
            entry.performClick();

            CpZalreVanActivity detail = s.openNext(CpZalreVanActivity.class);
            assertEquals(View.VISIBLE, detail.findViewById(R.id.cpDetailView).getVisibility());
            assertEquals("当前总热度: 62°C", ((TextView) detail.findViewById(R.id.tvHotValueTotal)).getText().toString());
        } finally {
            s.stop();
        }
    }
}
