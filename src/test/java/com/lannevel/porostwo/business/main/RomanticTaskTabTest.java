package com.lannevel.porostwo.business.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * The main page's task tab (type 7) lists the CP romantic tasks an operator set; a user without a
 * CP who taps the CP-zone entry is told there is none.
 */
@RunWith(AndroidHost.class)
@Config(qualifiers = "w360dp-h640dp")
@LooperMode(LooperMode.Mode.PAUSED)
public class RomanticTaskTabTest {

    @Test
    public void taskTabListsTheRomanticTasks() throws Exception {
        SignedIn s = SignedIn.as("13800000381", "Rue");
        try {
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"任务\",\"type\":7},{\"name\":\"我的\",\"type\":5}]}");
            s.backend.configure("app/romantic_entry", "{\"progress_detail\":{\"list\":["
                    + "{\"task_name\":\"一起上麦\",\"task_type\":2},{\"task_name\":\"互送礼物\",\"task_type\":2}]}}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            ((TabLayout) main.findViewById(R.id.tabLayout)).getTabAt(0).select();
            SignedIn.settle();

            RecyclerView list = main.findViewById(R.id.task_rv);
            assertEquals(2, list.getAdapter().getItemCount());
            assertTrue(list.getGlobalVisibleRect(new Rect())); // on the screen, below the progress bar
            assertEquals("一起上麦", ((TextView) list.getChildAt(0).findViewById(R.id.task_title)).getText().toString());
            assertEquals("互送礼物", ((TextView) list.getChildAt(1).findViewById(R.id.task_title)).getText().toString());
            // the list spans the page, each task one row: the second's title shows on the screen too
            assertEquals(list.getRootView().getWidth(), list.getWidth());
            assertTrue(list.getChildAt(1).findViewById(R.id.task_title).getGlobalVisibleRect(new Rect()));

            main.findViewById(R.id.cpZoneIv).performClick();
            SignedIn.settle();
            assertEquals("暂无cp~", Toasts.latest());
        } finally {
            s.stop();
        }
    }
}
