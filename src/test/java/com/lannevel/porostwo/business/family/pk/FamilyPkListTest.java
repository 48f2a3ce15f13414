package com.lannevel.porostwo.business.family.pk;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LivePkActivity;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.main.PelvoTroListFragment;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 29: once an operator starts a PK between two families, the voice CP tab gets its union PK
 * page, which its third title opens and which lists the PK with both families; tapping it opens the PK
 * hall of the first family.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h800dp", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyPkListTest {

    // the voice CP tab's pager, which its binding names by number
    private static final int CP_TAB_PAGER = 0x7f0a1d54;
    // its title indicator, likewise
    private static final int TITLES = 0x7f0a0e04;

    @Test
    public void runningPkIsListedAndOpensItsHall() throws Exception {
        SignedIn s = SignedIn.as("13800000051", "Fan");
        try {
            String union = s.backend.createUnion("union");
            String red = s.backend.createFamily(union, "Red Sun", s.otherUser("13800000052", "Leader A"));
            String blue = s.backend.createFamily(union, "Blue Moon", s.otherUser("13800000053", "Leader B"));
            s.backend.startFamilyPk(red, blue);
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"语音CP\",\"type\":11},{\"name\":\"我的\",\"type\":5}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);

            ViewPager2 pages = main.findViewById(CP_TAB_PAGER);
            assertEquals(3, pages.getAdapter().getItemCount());
            // the third title (its art carries 联盟PK) has the art's size and opens the PK page
            ViewGroup titles = (ViewGroup) main.findViewById(TITLES).findViewWithTag(0).getParent();
            View pkTitle = titles.getChildAt(2);
            assertTrue(pkTitle.getWidth() + "", pkTitle.getWidth() > pkTitle.getPaddingLeft() + pkTitle.getPaddingRight());
            pkTitle.performClick();
            SignedIn.settle();
            assertEquals(2, pages.getCurrentItem());
            // the PK page's own list (the other pages of the tab hold lists under the same id)
            RecyclerView pks = pageOf(main.getSupportFragmentManager()).requireView().findViewById(R.id.rv_voice_list);
            assertEquals(1, pks.getAdapter().getItemCount());
            TextView name = pks.getChildAt(0).findViewById(R.id.tv_left_name);
            assertEquals("Red Sun", name.getText().toString());
            // the family's name and the online count lie apart in the row, which lies in the page
            int[] at = new int[2];
            name.getLocationOnScreen(at);
            int[] page = new int[2];
            pages.getLocationOnScreen(page);
            assertTrue(at[1] + " " + page[1], at[1] >= page[1] && at[1] + name.getHeight() <= page[1] + pages.getHeight());
            assertTrue(pks.getChildAt(0).findViewById(R.id.tv_online_count).getTop() >= name.getBottom());

            pks.getChildAt(0).performClick();
            LivePkActivity hall = s.openNext(LivePkActivity.class);
            assertEquals(red, hall.getFamilyId());
        } finally {
            s.stop();
        }
    }

    private static Fragment pageOf(FragmentManager fragments) {
        for (Fragment f : fragments.getFragments()) {
            Fragment page = f instanceof PelvoTroListFragment ? f : pageOf(f.getChildFragmentManager());
            if (page != null) return page;
        }
        return null;
    }
}
