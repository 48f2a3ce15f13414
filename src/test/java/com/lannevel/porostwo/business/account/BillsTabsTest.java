/*
 * Credits ten points through the backend, exchanges them on the point account page, then reads the
 * bills page's three tabs. tab selects a page on the ViewPager2, finds that page's fragment by the
 * tag f plus its index, and collect gathers every TextView text in the page's row list. The points
 * tab must list both the exchange and the credit, the cash tab must list the yuan gained, and the
 * coins tab must list nothing.
 */
package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.task.PointAccountActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Job 52, the bills page's tabs: ten points exchanged for 1 yuan on the point account show on the points
 * tab (the points given and the exchange) and on the cash tab (+1.00元); the coins tab is empty, as no
 * coins came or went.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class BillsTabsTest {

    @Test
    public void theTabsListWhatHappened() throws Exception {
        SignedIn s = SignedIn.as("13800000192", "Bea");
        try {
            // The credit comes straight from the backend, so the account page opens with points
            // available to exchange.
            s.backend.credit(s.userId, "point", 10);
            PointAccountActivity account = s.open(PointAccountActivity.class, null);
            RecyclerView items = account.findViewById(R.id.recyclerView);
            // The first row's exchange button is used, and the confirm view is then found among
            // the open windows.
            items.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.btn_exchange).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.confirmTv).performClick();
            SignedIn.settle();

            RechargeDetailActivityV2 bills = s.open(RechargeDetailActivityV2.class, null);
            // Index 2 is the points tab, 1 the cash tab and 0 the coins tab, matching the
            // assertions made on each.
            List<String> points = tab(bills, 2);
            assertTrue(points.toString(), points.containsAll(List.of("兑换1元", "-10", "充值", "+10")));
            assertTrue(points.indexOf("兑换1元") < points.indexOf("充值")); // newest first
            assertTrue(tab(bills, 1).toString(), tab(bills, 1).contains("+1.00元"));
            // Fragment f0 is read without selecting its tab, since the pager starts at index 0 and
            // created that page's fragment when it opened.
            RecyclerView coins = bills.getSupportFragmentManager().findFragmentByTag("f0").requireView().findViewById(R.id.rv_group);
            assertEquals(0, coins.getAdapter().getItemCount());
        } finally {
            s.stop();
        }
    }

    /** The texts of the rows the tab at that index lists, once shown. */
    private static List<String> tab(RechargeDetailActivityV2 bills, int index) throws InterruptedException {
        ((androidx.viewpager2.widget.ViewPager2) bills.findViewById(R.id.vpContainer)).setCurrentItem(index, false);
        // Settling after the switch lets the tab's fragment be created and its rows load before
        // they are read.
        SignedIn.settle();
        // FragmentStateAdapter tags each page's fragment as f followed by its item id, which by
        // default is its position.
        RecyclerView rows = bills.getSupportFragmentManager().findFragmentByTag("f" + index).requireView().findViewById(R.id.rv_group);
        List<String> texts = new ArrayList<>();
        collect(rows, texts);
        return texts;
    }

    // A depth-first walk that adds each TextView's text in tree order; a view that is neither a
    // TextView nor a group adds nothing.
    private static void collect(View view, List<String> texts) {
        if (view instanceof TextView) texts.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
