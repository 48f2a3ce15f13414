package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * The CP zone's privilege tab (CP特权): it shows the user's love value and the privileges on sale
 * that an operator set, each with its months and price.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpZonePrivilegeTest {

    @Test
    public void thePrivilegeTabShowsTheLoveValueAndThePrices() throws Exception {
        SignedIn s = SignedIn.as("13800000744", "Ann");
        try {
            String her = s.otherUser("13800000745", "Bea");
            s.backend.configure("app/cp_zone_privilege", "{\"price_page\":[{\"vip_type\":\"month\",\"coin\":\"30\","
                    + "\"month\":1,\"month_price\":\"30\",\"day_price\":\"1\",\"original_price\":\"45\"}]}");
            // a CP: the token gift (52 coins) accepted by her, then a gift of 10 coins
            s.backend.credit(s.userId, "coin", 62);
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000745");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000745&login_phone_code="
                    + s.backend.smsCode("13800000745")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());
            SignedIn.call(s.backend, "app/send_gift", "token=" + s.token + "&target_user_id=" + her + "&gift_id=2");

            UserCPZoneActivity zone = s.open(UserCPZoneActivity.class, new Intent().putExtra("source", "privilege"));
            SignedIn.settle();
            assertNotEquals("no such endpoint: app/cp_zone_privilege", Toasts.latest());
            assertEquals("我的恩爱值：2", textOf(R.id.tv_love_value, "我的恩爱值"));
            assertEquals("1个月", textOf(R.id.tv_privilege_type, ""));

            // opening the month's privilege for oneself: refused without coins, then paid
            openNow(zone);
            assertEquals("金币不足，请充值", Toasts.latest());
            s.backend.credit(s.userId, "coin", 30);
            openNow(zone);
            assertEquals(0.0, s.backend.wallet(s.userId, "coin"), 0);
            assertEquals(View.VISIBLE, zone.findViewById(R.id.continueView).getVisibility());
        } finally {
            s.stop();
        }
    }

    /** The privilege list's "open now", confirmed in its dialog. */
    private static void openNow(UserCPZoneActivity zone) throws InterruptedException {
        zone.findViewById(R.id.privilegeView).findViewById(R.id.tv_enable_now).performClick();
        SignedIn.settle();
        SignedIn.inWindows(R.id.bt_confirm).performClick();
        SignedIn.settle();
    }

    /** The text of the view with that id, in any window, that begins with the prefix. */
    private static String textOf(int id, String prefix) {
        for (View root : AndroidHost.windowRoots()) {
            String text = textOf(root, id, prefix);
            if (text != null) return text;
        }
        return null;
    }

    private static String textOf(View view, int id, String prefix) {
        if (view.getId() == id && view instanceof TextView && ((TextView) view).getText().toString().startsWith(prefix)) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String text = textOf(((ViewGroup) view).getChildAt(i), id, prefix);
                if (text != null) return text;
            }
        }
        return null;
    }
}
