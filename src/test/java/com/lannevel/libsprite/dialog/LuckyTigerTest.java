package com.lannevel.libsprite.dialog;

import android.Manifest;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;
import com.lannevel.porostwo.business.send_gift.view.BagGiftSendFragment;

import com.lannevel.libsprite.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 46, the lucky-tiger game: in a room, the gift panel's bag tab opens the tiger on a sprite the
 * user holds; each launch climbs a level and raises the prize, and taking the prize ends the round
 * and adds it to the user's gift coins.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class LuckyTigerTest {

    // the dialog's level, gift coins, open and take-the-prize views, named by number in its binding
    private static final int LEVEL = R.id.OoooOo0;
    private static final int GIFT_COINS = R.id.o000oOoO;
    private static final int OPEN = R.id.OooOOoo;
    private static final int END = R.id.OoooO;
    // the gift panel's tabs, and the bag tab's button that opens the tiger on the sprite chosen
    private static final int GIFT_TABS = 2131369256;
    private static final int OPEN_TIGER = com.lannevel.poros.R.id.tv_open_tiger;

    @Test
    public void twoLaunchesClimbTwoLevelsAndTheUserTakesThePrize() throws Exception {
        SignedIn s = SignedIn.as("13800000461", "虎友");
        try {
            shadowOf(s.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = s.otherUser("13800000462", "主播");
            String roomId = s.backend.createRoom(anchor, "虎虎房", 0);
            s.backend.setTigerSuccessRate(100);
            s.backend.giveSprite(s.userId, "1", "幸运虎");
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, s.app);
            LiveVoiceActivity room = s.openNext(LiveVoiceActivity.class);

            // what the app does each time it comes to the foreground once its SDKs have started
            app.chatroom.RoomEventManager.INSTANCE.register(new family.entry.RoomEntryHandler(), true);
            room.findViewById(com.lannevel.poros.R.id.living_anchor).findViewById(com.lannevel.poros.R.id.iv_gift).performClick();
            SignedIn.settle();
            ViewPager2 tabs = (ViewPager2) SignedIn.inWindows(GIFT_TABS);
            BagGiftSendFragment bag = null;
            for (int i = 0; i < tabs.getAdapter().getItemCount() && bag == null; i++) {
                tabs.setCurrentItem(i, false);
                SignedIn.settle();
                for (Fragment f : room.getSupportFragmentManager().getFragments()) {
                    if (f instanceof BagGiftSendFragment && f.isResumed()) bag = (BagGiftSendFragment) f;
                }
            }
            bag.requireView().findViewById(OPEN_TIGER).performClick();
            SignedIn.settle();
            assertEquals("Lv.1", text(LEVEL));
            SignedIn.inWindows(OPEN).performClick();
            SignedIn.settle();
            assertEquals("10", text(GIFT_COINS));
            assertEquals("Lv.2", text(LEVEL));
            SignedIn.inWindows(OPEN).performClick();
            SignedIn.settle();
            assertEquals("40", text(GIFT_COINS));

            SignedIn.inWindows(END).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();
            assertEquals(40.0, ((Number) s.backend.user(s.userId).get("giftcoin")).doubleValue(), 0);
            assertFalse(OpenLuckyTigerDialogTemplate.Companion.isShowing());
        } finally {
            s.stop();
        }
    }

    private static String text(int id) {
        return ((TextView) SignedIn.inWindows(id)).getText().toString();
    }
}
