/*
 * Makes the signed-in user and a second user a CP pair: the user is credited with coin and sends
 * the CP gift, and the partner accepts the returned relation id with her own token. The main page
 * then switches to tab type 5, taps the entrance labelled CP空间, and checks the rank page. There
 * must be no missing-endpoint toast, and the family rank must be empty. After a tap on the overall
 * tab, the top pair must hold both names and the user's place must read 1. The helpers read texts
 * across all windows and search a view tree for an exact text.
 */
package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import app.main.tabs.TabPagerAdapter;

import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * Job 37, the CP zone's love-value rank: without a family its family rank is empty; its overall rank
 * lists the user's CP pair first, with the user's place.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CpLoveRankTest {

    @Test
    public void theOverallRankListsThePair() throws Exception {
        SignedIn s = SignedIn.as("13800000744", "Ann");
        try {
            String her = s.otherUser("13800000745", "Bea");
            s.backend.credit(s.userId, "coin", 62);
            // The reply's relation_id is what the partner accepts below.
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000745");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000745&login_phone_code="
                    + s.backend.smsCode("13800000745")).getAsJsonObject("user_info").get("token").getAsString();
            // The accept call is made with the partner's own token, obtained through the same
            // verify-code login.
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());

            MainActivity main = s.open(MainActivity.class, null);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            RecyclerView entries = main.findViewById(R.id.entrance_rv);
            // Every entrance row is scanned and any row labelled CP空间 is clicked; if none matches,
            // the lookups that follow fail.
            for (int i = 0; i < entries.getChildCount(); i++) {
                TextView label = entries.getChildAt(i).findViewById(R.id.entrance_tv);
                if ("CP空间".contentEquals(label.getText())) entries.getChildAt(i).performClick();
            }
            SignedIn.settle();
            // Fails if the rank page's request hit an endpoint the backend does not serve.
            assertNotEquals("no such endpoint: app/love_rank", Toasts.latest());
            assertEquals("暂无数据～", text(R.id.tv_empty)); // the family rank: no family

            // The overall tab is searched from the root of whichever window holds the rank text,
            // since the rank may not show in the main window.
            withText(SignedIn.inWindows(R.id.tv_mine_rank).getRootView(), "总榜").performClick();
            SignedIn.settle();
            // Compared as sets, so the pair passes with either user on either side.
            assertEquals(Set.of("Ann", "Bea"), Set.of(text(R.id.tv_left_name_one), text(R.id.tv_right_name_one)));
            assertEquals("1", text(R.id.tv_mine_rank));
        } finally {
            s.stop();
        }
    }

    // Whatever view inWindows finds for the id must be a TextView, and its text is returned as a
    // plain string.
    private static String text(int id) {
        return ((TextView) SignedIn.inWindows(id)).getText().toString();
    }

    // Depth-first search returning the first TextView whose text equals the given text in tree
    // order, or null if none does; contentEquals compares any CharSequence, spans included.
    private static View withText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
