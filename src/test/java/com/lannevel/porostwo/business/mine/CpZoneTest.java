package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * The CP zone from the mine tab's "CP空间" entry: without a CP only a notice shows; once the
 * other user has accepted the CP invite, the zone shows the days together, the intimacy heat of
 * the gifts the two sent and their love score.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpZoneTest {

    @Test
    public void theZoneShowsTheCpPair() throws Exception {
        SignedIn s = SignedIn.as("13800000742", "Ann");
        try {
            String her = s.otherUser("13800000743", "Bea");
            MainActivity main = openMineTab(s);
            cpZoneEntry(main).performClick();
            SignedIn.settle();
            assertEquals("暂无cp~", Toasts.latest());
            main.finish();

            // a CP invite with the token gift (52 coins), accepted by her, then a gift of 10 coins
            s.backend.credit(s.userId, "coin", 62);
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000743");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000743&login_phone_code="
                    + s.backend.smsCode("13800000743")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());
            SignedIn.call(s.backend, "app/send_gift", "token=" + s.token + "&target_user_id=" + her + "&gift_id=2");

            main = openMineTab(s);
            cpZoneEntry(main).performClick();
            SignedIn.settle();
            assertEquals("在一起1天 ", text(R.id.tv_cp_love_days));
            assertEquals("亲密热度：62°C", text(R.id.tv_cp_love_value));
            // the love score, on the zone's achievement page
            View zone = (View) SignedIn.inWindows(R.id.tv_cp_love_days).getParent();
            assertEquals("当前恩爱值：2", ((TextView) zone.findViewById(R.id.tv_achieve_value)).getText().toString());
        } finally {
            s.stop();
        }
    }

    private static MainActivity openMineTab(SignedIn s) throws InterruptedException {
        MainActivity main = s.open(MainActivity.class, null);
        ViewPager2 pager = main.findViewById(R.id.viewpager);
        pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
        SignedIn.settle();
        return main;
    }

    private static View cpZoneEntry(MainActivity main) {
        RecyclerView entries = main.findViewById(R.id.entrance_rv);
        for (int i = 0; i < entries.getChildCount(); i++) {
            TextView label = entries.getChildAt(i).findViewById(R.id.entrance_tv);
            if ("CP空间".contentEquals(label.getText())) return entries.getChildAt(i);
        }
        throw new AssertionError("no CP空间 entry");
    }

    private static String text(int id) {
        return ((TextView) SignedIn.inWindows(id)).getText().toString();
    }
}
