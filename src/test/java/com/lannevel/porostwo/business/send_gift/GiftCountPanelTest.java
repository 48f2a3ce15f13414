/*
 * Opens a voice room as a listener, opens the anchor's card, and from it the gift panel, then
 * checks the count picker. The backend offers counts 1 and 3, and the list under the count button
 * shows both. Picking the second sets the shown count to 3. Sending then records a gift with num 3
 * and takes 3 coins from the 5 credited, leaving 2.
 */
package com.lannevel.porostwo.business.send_gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The gift panel's count: the counts the operator offers are listed under the count button, and
 * the one picked is the number of gifts sent and paid for.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GiftCountPanelTest {

    @Test
    public void theCountPickedIsTheNumberSent() throws Exception {
        SignedIn user = SignedIn.as("13800000093", "Kay");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            user.backend.configure("app/gift_num",
                    "{\"list\":[{\"count\":1,\"name\":\"一心一意\"},{\"count\":3,\"name\":\"三生三世\"}]}");
            // Five coins; at one coin a gift, sending three leaves the 2 checked at the end.
            user.backend.credit(user.userId, "coin", 5);
            String anchor = user.otherUser("13800000094", "主播");
            String roomId = user.backend.createRoom(anchor, "礼物房", 0);
            // The first argument is the room id prefixed with "im"; the room page is started
            // rather than built here, so openNext picks it up.
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            room.findViewById(R.id.living_anchor).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvSendGift).performClick();
            SignedIn.settle();

            SignedIn.inWindows(R.id.show_gift_count).performClick();
            SignedIn.settle();
            // The count list shows in a separate window, so it is looked up across all windows.
            ViewGroup counts = (ViewGroup) SignedIn.inWindows(R.id.traceScanDataView_recyclerView);
            assertEquals(2, counts.getChildCount());
            // The second entry, count 3.
            counts.getChildAt(1).performClick();
            SignedIn.settle();
            assertEquals("3", ((TextView) SignedIn.inWindows(R.id.select_gift_num)).getText().toString());

            SignedIn.inWindows(R.id.btn_send_gift).performClick();
            SignedIn.settle();
            assertEquals(3, user.backend.sentGifts().get(0).get("num"));
            // 5 credited minus 3 sent.
            assertEquals(2.0, user.backend.wallet(user.userId, "coin"), 0);
        } finally {
            user.stop();
        }
    }
}
