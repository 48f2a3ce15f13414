package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.RomanticDetail;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.mine.view.MineMoreView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The mine tab's "CP浪漫清单" entry, shown when the user's romantic detail has the entrance: it
 * opens the romantic list page of the user and their CP, which lists the operator's romantic tasks.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RomanticListEntryTest {

    @Test
    public void entryOpensTheRomanticListOfTheCpPair() throws Exception {
        SignedIn s = SignedIn.as("13800000751", "Cai");
        try {
            String her = s.otherUser("13800000752", "Dee");
            s.backend.configure("app/romantic_entry", "{\"progress_detail\":{\"list\":["
                    + "{\"task_name\":\"一起上麦\",\"task_type\":2},{\"task_name\":\"互送礼物\",\"task_type\":2}]}}");
            MainActivity main = s.open(MainActivity.class, null);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            // the server's romantic entrance, as the mine page's user info binds it
            AccountUtil.INSTANCE.getUserInfo().setRomanticDetail(new RomanticDetail(true, false, "", her, "", "", 0));
            RecyclerView entries = main.findViewById(R.id.entrance_rv);
            View more = entries;
            while (!(more instanceof MineMoreView)) more = (View) more.getParent();
            ((MineMoreView) more).loadEntrances();
            SignedIn.settle();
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
