package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * Recharge: the wallet lists the backend's offers; choosing one and paying with Alipay makes an
 * order, which no payment service pays here: the page shows its unpaid path and the coins stay.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RechargeTest {

    @Test
    public void unpaidAlipayOrderShowsTheFailureAndLeavesTheCoins() throws Exception {
        SignedIn s = SignedIn.as("13800000061", "Gus");
        try {
            RechargeActivity page = s.open(RechargeActivity.class, null);
            assertEquals("0 枚", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());
            RecyclerView offers = page.findViewById(R.id.rvRecharge);
            assertEquals(3, offers.getAdapter().getItemCount());
            // each offer a row of its own: the second lies on the page too
            assertTrue(offers.findViewHolderForAdapterPosition(1).itemView.getGlobalVisibleRect(new Rect()));

            item(offers, 0).performClick();
            SignedIn.settle();
            assertEquals("订单详情:购买60金币", ((TextView) SignedIn.inWindows(R.id.tv_pay_coin)).getText().toString());
            item((RecyclerView) SignedIn.inWindows(R.id.rv_recharge_way), 0).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_recharge_pay).performClick();
            for (int i = 0; i < 5; i++) SignedIn.settle();

            assertTrue(shown(page.getString(R.string.payment_order_failure_tips)));
            assertEquals("0 枚", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());

            // the first way stands checked when the ways open: paid without a tap, the order goes that way
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            SignedIn.settle();
            page = s.open(RechargeActivity.class, null);
            item(page.findViewById(R.id.rvRecharge), 0).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_recharge_pay).performClick();
            for (int i = 0; i < 5; i++) SignedIn.settle();
            assertTrue(shown(page.getString(R.string.payment_order_failure_tips)));
        } finally {
            s.stop();
        }
    }

    private static View item(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether a shown window holds a text view with this text. */
    private static boolean shown(String text) {
        for (View root : start.AndroidHost.windowRoots()) {
            if (holds(root, text)) return true;
        }
        return false;
    }

    private static boolean holds(View v, String text) {
        if (v instanceof TextView && v.isShown() && text.equals(((TextView) v).getText().toString())) return true;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (holds(((ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }
}
