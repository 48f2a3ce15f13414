package com.lannevel.porostwo.business.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.view.LuckLotteryView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import java.util.List;

/**
 * The CP lottery: without a ticket the draw is refused; with one, the wheel stops on the prize the
 * backend drew, the win dialog names it and the ticket count and luck follow.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CpLuckLotteryTest {

    @Test
    public void aTicketDrawsThePrizeTheWheelStopsOn() throws Exception {
        SignedIn s = SignedIn.as("13800000071", "Hal");
        try {
            CpLuckLotteryActivity page = s.open(CpLuckLotteryActivity.class, null);
            assertEquals("0", text(page, R.id.lottery_ticket_count_tv));
            pressStart(page.findViewById(R.id.luck_draw_view));
            SignedIn.settle();
            assertEquals("抽奖券不足", Toasts.latest());

            s.backend.credit(s.userId, "cp_ticket", 2);
            page = s.open(CpLuckLotteryActivity.class, null);
            assertEquals("2", text(page, R.id.lottery_ticket_count_tv));
            pressStart(page.findViewById(R.id.luck_draw_view));
            SignedIn.settle();
            SignedIn.settle();

            List<String> drawn = s.backend.lotteryDraws(s.userId);
            assertEquals(1, drawn.size());
            assertEquals(drawn.get(0), ((TextView) SignedIn.inWindows(R.id.lottery_name)).getText().toString());
            assertEquals("1", text(page, R.id.lottery_ticket_count_tv));
            assertEquals("10/100", text(page, R.id.lucky_num_tv));
            // the rules dialog (the luck's "?"): its text lies on a panel of its own, not on the dimmed page
            page.findViewById(R.id.lucky_num_desc_bt).performClick();
            SignedIn.settle();
            Drawable panel = ((View) SignedIn.inWindows(R.id.tvDesc).getParent()).getBackground();
            assertTrue(panel instanceof ColorDrawable && ((ColorDrawable) panel).getAlpha() == 255);
        } finally {
            s.stop();
        }
    }

    private static String text(CpLuckLotteryActivity page, int id) {
        return ((TextView) page.findViewById(id)).getText().toString();
    }

    /**
     * A tap on the wheel's centre, as the page lays it out on a phone: its start button (the middle
     * of its 3 x 3 cells).
     */
    private static void pressStart(LuckLotteryView wheel) {
        View page = wheel.getRootView();
        page.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        page.layout(0, 0, 720, 1280);
        float x = wheel.getWidth() / 2f, y = wheel.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        wheel.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
