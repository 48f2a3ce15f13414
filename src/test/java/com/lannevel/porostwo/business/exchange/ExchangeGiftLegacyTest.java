/*
 * Opens a voice room made for a seeded anchor, reaches the legacy exchange page from the gift
 * panel and buys gifts with gift coins. Two of the second listed gift must land in the bag and
 * leave 10 of the 30 coins. The third gift, dearer than what is left, must then be refused with
 * the bag unchanged.
 */
package com.lannevel.porostwo.business.exchange;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import java.util.Map;

/**
 * Exchanging gift coins for gifts, from the gift panel's exchange button: the page lists the
 * catalogue; two of a gift within the gift coins go into the bag, a dearer one is refused.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class ExchangeGiftLegacyTest {

    /** The gift panel's exchange button and the page's gift list, which the bindings name by number. */
    private static final int PANEL_EXCHANGE = 0x7f0a04df;
    private static final int RV_GIFT = 0x7f0a1146;

    @Test
    public void giftCoinsBuyGiftsIntoTheBag() throws Exception {
        SignedIn user = SignedIn.as("13800000191", "Gus");
        try {
            // The microphone permission is granted on the shadow application before the voice room
            // opens.
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000192", "主播");
            String roomId = user.backend.createRoom(anchor, "兑换房", 0);
            user.backend.credit(user.userId, "giftcoin", 30);
            // The room is routed to with an im-prefixed id alongside the plain room id.
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            room.findViewById(R.id.living_anchor).findViewById(R.id.iv_gift).performClick();
            SignedIn.settle();
            SignedIn.inWindows(PANEL_EXCHANGE).performClick();
            ExchangeGiftActivityLegacy page = user.openNext(ExchangeGiftActivityLegacy.class);

            RecyclerView gifts = page.findViewById(RV_GIFT);
            // Measuring and laying out the list creates its view holders; without this step
            // findViewHolderForAdapterPosition would return null for these rows.
            gifts.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            gifts.layout(0, 0, 1080, 1920);
            assertEquals(4, gifts.getAdapter().getItemCount());
            gifts.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_exchange).performClick();
            SignedIn.settle();
            // One tap of the add button takes the count to two, matching the two of gift 2 that
            // the bag holds below.
            SignedIn.inWindows(R.id.tv_add).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();
            assertEquals("恭喜您兑换成功，礼物已放入背包", Toasts.latest());
            assertEquals(Map.of("2", 2), user.backend.bagGifts(user.userId));
            // Going from 30 coins to 10 means the pair cost 20, so each costs 10, and the gift
            // refused next must cost more than the 10 left.
            assertEquals(10.0, user.backend.wallet(user.userId, "giftcoin"), 0);

            gifts.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.tv_exchange).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();
            assertEquals("礼物币不足", Toasts.latest());
            // The bag still holds only the earlier pair, so the refused exchange added nothing.
            assertEquals(Map.of("2", 2), user.backend.bagGifts(user.userId));
        } finally {
            user.stop();
        }
    }
}
