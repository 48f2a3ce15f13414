/*
 * Builds a CP pair through the test backend, then opens the main page on the message tab and
 * checks the pair's memorial-day card. Its go-to-zone button must open the CP zone. On the zone's
 * second page the day the two became a CP must show. The romantic entrance must then finish the
 * zone. After each tab switch the tree is laid out at a fixed size and settled before it is
 * searched, because text lookups run over views of that laid-out tree.
 */
package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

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

/**
 * The CP zone page from the message tab: once the other user has accepted the CP invite, the tab
 * shows the pair's memorial-day card, whose button opens the user's CP zone; its achievement tab
 * lists the day the two became a CP; its romantic entrance leads back to the main page.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpZonePageTest {

    @Test
    public void theMemorialCardOpensTheZone() throws Exception {
        SignedIn s = SignedIn.as("13800000752", "Ann");
        try {
            String her = s.otherUser("13800000753", "Bea");
            s.backend.credit(s.userId, "coin", 52);
            // The response's relation id is passed on to the second user's accept call below.
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000753");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000753&login_phone_code="
                    + s.backend.smsCode("13800000753")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());

            // With null extras the main page opens on its default tab, so the pager is moved to
            // the position the adapter maps 4 to, without animation.
            MainActivity main = s.open(MainActivity.class, null);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(4), false);
            SignedIn.settle();
            View root = main.getWindow().getDecorView();
            layout(root);
            // The accept and the check happen the same day, so the card reports one day together.
            assertTrue(find(root, "我们在一起1天啦") != null);
            find(root, "去CP空间").performClick();

            UserCPZoneActivity zone = s.openNext(UserCPZoneActivity.class);
            ViewPager2 pager = zone.findViewById(R.id.pager);
            // Page 1 is the achievement tab; settle and layout must follow before it is searched.
            pager.setCurrentItem(1, false);
            SignedIn.settle();
            layout(zone.getWindow().getDecorView());
            assertTrue(find(zone.getWindow().getDecorView(), "成为CP") != null);
            // the romantic entrance of one's own zone leads back to the main page
            zone.findViewById(R.id.iv_romantic_enter).performClick();
            SignedIn.settle();
            // The zone is the user's own, so the entrance click finishes it rather than opening
            // another page.
            assertTrue(zone.isFinishing());
        } finally {
            s.stop();
        }
    }

    /**
     * Measures the tree at exactly 720x1280, lays it out at the origin, then settles.
     */
    private static void layout(View root) throws InterruptedException {
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
        SignedIn.settle();
    }

    /**
     * Same depth-first exact-match search as elsewhere, comparing the CharSequence directly
     * without converting it first.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
