package com.lannevel.porostwo.business.send_gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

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

import java.util.List;
import java.util.Map;

/**
 * Sending a gift in a voice room: the send-gift of the anchor's seat card opens the gift panel; the
 * gift chosen costs more than the coins held and is refused, then with coins enough it reaches the
 * anchor and its price leaves the wallet.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RoomGiftPanelTest {

    @Test
    public void giftToTheAnchorIsPaidFromTheWallet() throws Exception {
        SignedIn user = SignedIn.as("13800000091", "Kay");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000092", "主播");
            String roomId = user.backend.createRoom(anchor, "礼物房", 0);
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);

            // the anchor's seat opens her card, whose send-gift opens the room's gift panel for her
            room.findViewById(R.id.living_anchor).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvSendGift).performClick();
            SignedIn.settle();
            // the panel's gifts and its count button lie on its page, not below the screen
            assertTrue(SignedIn.inWindows(R.id.gift_vp2).getGlobalVisibleRect(new Rect()));
            assertTrue(SignedIn.inWindows(R.id.show_gift_count).getGlobalVisibleRect(new Rect()));
            // each gift cell lies within the gift list, its price readable on the panel's colour
            ViewGroup gifts = (ViewGroup) ((ViewGroup) SignedIn.inWindows(R.id.gift_vp2)).getChildAt(0);
            Drawable panel = ((View) gifts.getParent().getParent()).getBackground();
            assertTrue(panel instanceof ColorDrawable);
            for (int i = 0; i < gifts.getChildCount(); i++) {
                View cell = gifts.getChildAt(i);
                assertTrue(cell.getTop() >= 0 && cell.getBottom() <= gifts.getHeight());
                int price = ((TextView) cell.findViewById(R.id.coinCount)).getCurrentTextColor();
                assertTrue(ColorUtils.calculateContrast(price, ((ColorDrawable) panel).getColor()) >= 4.5);
            }
            // the header (coins, tabs) lies on the panel's own dark page, not over the dim room
            Drawable header = ((View) SignedIn.inWindows(0x7f0a0d75).getParent()).getBackground();
            assertTrue(header instanceof ColorDrawable && ((ColorDrawable) header).getAlpha() == 255);
            int coins = ((TextView) SignedIn.inWindows(0x7f0a0329)).getCurrentTextColor();
            assertTrue(ColorUtils.calculateContrast(coins, ((ColorDrawable) header).getColor()) >= 4.5);
            // the coins held, as the user info the app stored tells them
            assertEquals("0", ((TextView) SignedIn.inWindows(0x7f0a0329)).getText().toString());
            SignedIn.inWindows(R.id.btn_send_gift).performClick();
            SignedIn.settle();
            assertEquals("金币不足，请充值", Toasts.latest());
            // one recharge offer: each page of the panel answers only its own sends
            int offers = 0;
            for (View root : AndroidHost.windowRoots()) {
                if (AndroidHost.shownById(root, R.id.rv_recharge_amount_list) != null) offers++;
            }
            assertEquals(1, offers);
            assertEquals(0, user.backend.sentGifts().size());

            user.backend.credit(user.userId, "coin", 5);
            SignedIn.inWindows(R.id.btn_send_gift).performClick();
            SignedIn.settle();
            List<Map<String, Object>> sent = user.backend.sentGifts();
            assertEquals(1, sent.size());
            assertEquals(anchor, sent.get(0).get("target_user_id"));
            assertEquals(1, sent.get(0).get("gift_id"));
            assertEquals(4.0, user.backend.wallet(user.userId, "coin"), 0);
        } finally {
            user.stop();
        }
    }
}
