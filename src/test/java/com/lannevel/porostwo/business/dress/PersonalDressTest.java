package com.lannevel.porostwo.business.dress;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * Dress-up: the mine tab's "个性装扮" entry opens the dress page; a frame not yet owned is refused,
 * the frame the user drew is put on and shows as in use.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PersonalDressTest {

    @Test
    public void anOwnedFrameIsPutOn() throws Exception {
        SignedIn s = SignedIn.as("13800000741", "Dee");
        try {
            // a dress lottery draw gives the first frame (星光头像框)
            s.backend.credit(s.userId, "coin", 100);
            SignedIn.call(s.backend, "dress_lottery/lottery", "token=" + s.token);

            MainActivity main = s.open(MainActivity.class, null);
            ViewPager2 pager = main.findViewById(R.id.viewpager);
            pager.setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            row(main.findViewById(R.id.entrance_rv), R.id.entrance_tv, "个性装扮").performClick();
            PersonalDressActivity page = s.openNext(PersonalDressActivity.class);
            RecyclerView list = page.findViewById(R.id.rv_bubble);

            row(list, R.id.tv_name, "玫瑰头像框").findViewById(R.id.tv_status).performClick();
            SignedIn.settle();
            assertEquals("尚未获得该装扮", Toasts.latest());

            row(list, R.id.tv_name, "星光头像框").findViewById(R.id.tv_status).performClick();
            SignedIn.settle();
            TextView status = row(list, R.id.tv_name, "星光头像框").findViewById(R.id.tv_status);
            assertEquals("使用中", status.getText().toString());
            assertEquals("使用", ((TextView) row(list, R.id.tv_name, "玫瑰头像框").findViewById(R.id.tv_status)).getText().toString());
        } finally {
            s.stop();
        }
    }

    /** The shown row of a list whose text view (by id) reads text. */
    private static View row(RecyclerView list, int textId, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            View label = child.findViewById(textId);
            if (label instanceof TextView && text.equals(((TextView) label).getText().toString())) {
                return child;
            }
        }
        throw new AssertionError("no row " + text + " among " + list.getChildCount());
    }
}
