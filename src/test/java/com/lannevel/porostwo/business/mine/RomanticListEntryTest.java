package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The mine tab's "CP浪漫清单" entry, shown once the user has a CP (the server's romantic entrance in
 * the user info): it opens the romantic list page of the user and their CP, which lists the
 * operator's romantic tasks.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RomanticListEntryTest {

    @Test
    public void entryOpensTheRomanticListOfTheCpPair() throws Exception {
        SignedIn s = SignedIn.as("13800000751", "Cai");
        try {
            String her = s.otherUser("13800000752", "Dee");
            // a CP made as the token gift makes it (a test's own coins): she accepts his invite
            s.backend.credit(s.userId, "coin", 62);
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            String herToken = FamilyHallChatTest.token(s, "13800000752");
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());
            s.backend.configure("app/romantic_entry", "{\"progress_detail\":{\"list\":["
                    + "{\"task_name\":\"一起上麦\",\"task_type\":2},{\"task_name\":\"互送礼物\",\"task_type\":2}]}}");
            MainActivity main = s.open(MainActivity.class, null);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            // the mine page binds the user info the server answers, with the pair's romantic entrance
            RecyclerView entries = main.findViewById(R.id.entrance_rv);
            for (int i = 0; i < entries.getChildCount(); i++) {
                TextView label = entries.getChildAt(i).findViewById(R.id.entrance_tv);
                if ("CP浪漫清单".contentEquals(label.getText())) entries.getChildAt(i).performClick();
            }

            OtherRomanticListActivity list = s.openNext(OtherRomanticListActivity.class);
            assertEquals(s.userId, list.getTargetId());
            assertEquals(her, list.getCpTargetId());
            assertFalse(list.isFinishing());
            assertEquals(2, ((RecyclerView) list.findViewById(R.id.task_rv)).getAdapter().getItemCount());
        } finally {
            s.stop();
        }
    }
}
