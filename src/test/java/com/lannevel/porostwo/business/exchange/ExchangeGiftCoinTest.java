package com.lannevel.porostwo.business.exchange;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

/**
 * Exchanging cash for gift coins: the page lists the backend's offers and the balance; an offer
 * dearer than the balance is refused and the balance stays, a cheaper one is taken from it and
 * listed in the exchange records.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class ExchangeGiftCoinTest {

    @Test
    public void offerWithinTheBalanceIsExchangedAndADearerOneRefused() throws Exception {
        SignedIn s = SignedIn.as("13800000041", "Dee");
        try {
            s.backend.credit(s.userId, "balance", 300);
            ExchangeGiftCoinActivity page = s.open(ExchangeGiftCoinActivity.class, null);
            TextView balance = page.findViewById(R.id.id_7f0a15f0);
            assertEquals("3.00 元", balance.getText().toString());
            RecyclerView offers = page.findViewById(R.id.rv_coin);
            assertEquals(2, offers.getAdapter().getItemCount());

            exchange(offers, 1);
            assertEquals("余额不足", Toasts.latest());
            assertEquals("3.00 元", balance.getText().toString());

            exchange(offers, 0);
            assertEquals("兑换成功", Toasts.latest());
            assertEquals("2.00 元", balance.getText().toString());

            // the exchange is listed in the records the page opens
            page.findViewById(R.id.tv_record).performClick();
            SignedIn.settle();
            ExchangeRecordActivity records = s.openNext(ExchangeRecordActivity.class);
            assertEquals(1, ((RecyclerView) records.findViewById(R.id.id_7f0a0fe6)).getAdapter().getItemCount());
        } finally {
            s.stop();
        }
    }

    /** Taps an offer's exchange button and confirms in the dialog that opens. */
    private static void exchange(RecyclerView offers, int position) throws InterruptedException {
        offers.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        offers.layout(0, 0, 1080, 1920);
        offers.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.tv_exchange).performClick();
        SignedIn.settle();
        SignedIn.inWindows(R.id.tv_confirm).performClick();
        SignedIn.settle();
    }
}
