package com.lannevel.porostwo.business.live.tencent.task;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 20, points and their exchange: the point account shows an anchor's points and the cash
 * items they buy; an item the points don't cover is refused, a covered one turns points into
 * balance and the page shows both again.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class PointAccountTest {

    @Test
    public void pointsExchangeForBalance() throws Exception {
        SignedIn user = SignedIn.as("13800000201", "主持");
        try {
            user.backend.credit(user.userId, "point", 150);
            AppRouter.INSTANCE.routeToPointAccount();
            PointAccountActivity page = user.openNext(PointAccountActivity.class);
            TextView points = page.findViewById(R.id.tv_integral);
            assertEquals("150", points.getText().toString());
            RecyclerView items = page.findViewById(R.id.recyclerView);
            assertEquals(3, items.getAdapter().getItemCount());
            assertTrue(items.getGlobalVisibleRect(new android.graphics.Rect())); // the items lie on the screen

            exchange(items, 2);
            assertEquals("积分不足", Toasts.latest());
            assertEquals("150", points.getText().toString());

            exchange(items, 1);
            assertEquals("50", points.getText().toString());
            assertEquals("10.0元", ((TextView) page.findViewById(R.id.tv_balance)).getText().toString());
        } finally {
            user.stop();
        }
    }

    /** Taps the item's exchange button and confirms. */
    private static void exchange(RecyclerView items, int position) throws InterruptedException {
        items.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.btn_exchange).performClick();
        SignedIn.settle();
        SignedIn.inWindows(R.id.confirmTv).performClick();
        SignedIn.settle();
    }
}
