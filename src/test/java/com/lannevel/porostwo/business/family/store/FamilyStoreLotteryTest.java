package com.lannevel.porostwo.business.family.store;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;
import com.lannevel.poros.R;
import com.lannevel.poros.databinding.ItemFamilyStoreBinding;
import com.lannevel.poros.databinding.ItemFamilyStoreRecordBinding;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 28: the leader opens the family store from the family tab, puts two of its three cards into
 * a lottery (once without the word, which the dialog refuses), and the store's records show the
 * cards coming in and going out.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyStoreLotteryTest {

    @Test
    public void leaderStartsALotteryWithStoreCards() throws Exception {
        SignedIn leader = SignedIn.as("13800000029", "Leader");
        try {
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId);
            leader.backend.addStoreGoods(familyId, "百金卡", "家族PK奖励", 3);
            // the operator's tab list with the union tab, and the union home of the new design
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();

            RecyclerView cards = openCardTab(main);
            // the store's treasure-hunt night page is asked for and answered
            assertFalse(String.valueOf(Toasts.latest()).startsWith("no such endpoint"));
            View card = firstRow(cards);
            assertEquals("x 3", ItemFamilyStoreBinding.bind(card).num.getText().toString());
            ItemFamilyStoreBinding.bind(card).begin.performClick();
            SignedIn.settle();

            EditText word = (EditText) SignedIn.inWindows(R.id.edit_view);
            word.setText(" ");
            SignedIn.inWindows(R.id.btn_view).performClick();
            SignedIn.settle();
            assertEquals("口令不能为空", Toasts.latest());
            word.setText("lucky");
            SignedIn.inWindows(R.id.num_plus_view).performClick();
            assertEquals("2", ((TextView) SignedIn.inWindows(R.id.num_view)).getText().toString());
            // taps within half a second of the last are dropped as repeats
            SignedIn.settle();
            SignedIn.inWindows(R.id.btn_view).performClick();
            SignedIn.settle();
            assertEquals("抽奖已发起", Toasts.latest());

            // one card is left, and the records list the two that went into the lottery first
            cards = openCardTab(main);
            assertEquals("x 1", ItemFamilyStoreBinding.bind(firstRow(cards)).num.getText().toString());
            SignedIn.inWindows(R.id.record).performClick();
            FamilyStoreCardRecordActivity records = leader.openNext(FamilyStoreCardRecordActivity.class);
            RecyclerView list = records.findViewById(R.id.list);
            assertEquals(2, list.getAdapter().getItemCount());
            assertEquals("-2", ItemFamilyStoreRecordBinding.bind(firstRow(list)).num.getText().toString());
        } finally {
            leader.stop();
        }
    }

    private static RecyclerView openCardTab(MainActivity main) throws InterruptedException {
        View entry = main.findViewById(R.id.ll_top_warehouse);
        // the family tab's warehouse entry is a tap target on screen
        assertTrue(entry.isShown() && entry.getWidth() > 0 && entry.getHeight() > 0);
        entry.performClick();
        SignedIn.settle();
        // the store's pages lie on the dialog's screen, below its tabs
        ViewPager2 pages = (ViewPager2) SignedIn.inWindows(R.id.viewPagerView);
        assertTrue(pages.getHeight() > 0 && pages.getBottom() <= ((View) pages.getParent()).getHeight());
        // on a panel of their own, not see-through over the family tab
        assertTrue(((View) pages.getParent()).getBackground() != null && ((View) pages.getParent()).getBackground().getOpacity() == android.graphics.PixelFormat.OPAQUE);
        // the second page of the store, the cards
        pages.setCurrentItem(1, false);
        SignedIn.settle();
        return (RecyclerView) SignedIn.inWindows(R.id.cardLayout);
    }

    private static View firstRow(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(0).itemView;
    }
}
