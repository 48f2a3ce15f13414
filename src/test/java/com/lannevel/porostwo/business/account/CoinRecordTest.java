/*
 * Checks that a sent gift shows up in the gift centre's coin records and that the gift menu's
 * entries open the sent and received lists. The test gives one signed-in user coins and a second
 * user to receive a gift. It sends the gift through the backend's HTTP endpoint, then opens the
 * record page and lays out its list so the first row can be read. The menu is opened twice from
 * that same first page, once for each entry, and each entry's page is checked by its row count.
 */
package com.lannevel.porostwo.business.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** The gift centre's coin records: a gift the user sent shows whom it went to and the coins it cost; the gift menu's entries open the sent and the received gifts. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CoinRecordTest {

    @Test
    public void aSentGiftIsListedWithItsCost() throws Exception {
        SignedIn s = SignedIn.as("13800000081", "Ivy");
        try {
            String him = s.otherUser("13800000082", "Jon");
            // The 100 credited coins pay for the gift sent next; the -30 expected later means
            // three gifts at ten coins each.
            s.backend.credit(s.userId, "coin", 100);
            // The gift goes out before the page opens, so the record list already holds it when it
            // loads.
            send(s, him, "2", 3);

            CoinRecordActivity page = s.open(CoinRecordActivity.class, null);
            RecyclerView records = page.findViewById(R.id.rv_group);
            assertEquals(1, records.getAdapter().getItemCount());
            // A RecyclerView binds no rows until it is measured and laid out, so without these
            // calls findViewHolderForAdapterPosition(0) returns null and the next line throws.
            records.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            records.layout(0, 0, 1080, 1920);
            View row = records.findViewHolderForAdapterPosition(0).itemView;
            assertEquals("送给", text(row, R.id.tv_send_or_receive));
            assertEquals("Jon 棒棒糖×3", text(row, R.id.tv_to_name));
            assertEquals("-30", text(row, R.id.tv_coin));
            assertTrue(page.findViewById(R.id.tv_my_gift).getGlobalVisibleRect(new Rect())); // its menu's entry, on screen

            // the menu's 'sent' entry lists the gifts the user sent, its 'received' entry those the user got
            page.findViewById(R.id.tv_my_gift).performClick();
            // With the looper paused, settle runs the pending work so that the menu is shown
            // before its entry is looked up.
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_send).performClick();
            RecyclerView sent = s.openNext(CoinRecordActivity.class).findViewById(R.id.rv_group);
            assertEquals(1, sent.getAdapter().getItemCount());
            // The menu is opened again from the first page, because choosing an entry opened a
            // separate CoinRecordActivity.
            page.findViewById(R.id.tv_my_gift).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_receive).performClick();
            RecyclerView received = s.openNext(CoinRecordActivity.class).findViewById(R.id.rv_group);
            // The user only sent a gift and got none, so the received list is empty.
            assertEquals(0, received.getAdapter().getItemCount());
        } finally {
            s.stop();
        }
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The signed-in user sends a gift to another, as the gift panel's request does. */
    private static void send(SignedIn s, String to, String giftId, int num) throws Exception {
        // The path is appended directly to baseUrl, so that URL needs to end with a slash.
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.baseUrl() + "service/app/send_gift").openConnection();
        // Writing to the output stream after setDoOutput(true) makes HttpURLConnection send a
        // POST.
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            // For this test the body reads token=<token>&gift_id=2&num=3&target_user_id=<the other
            // user's id>.
            out.write(("token=" + s.token + "&gift_id=" + giftId + "&num=" + num + "&target_user_id=" + to).getBytes(StandardCharsets.UTF_8));
        }
        // getInputStream throws on an HTTP error status, so a refused request fails the test at
        // this point. Otherwise the body must begin with a zero code.
        try (InputStream in = c.getInputStream()) {
            assertEquals(true, new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("{\"code\":0"));
        }
    }
}
