package com.lannevel.porostwo.business.send_gift;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.View;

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
 * A gift refused for want of coins in a room's gift panel offers the recharge once: only the page
 * that sent it answers its failure, though the panel keeps all its gift pages alive.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RefusedGiftRechargeTest {

    @Test
    public void oneRefusedGiftOpensOneRechargeOffer() throws Exception {
        SignedIn user = SignedIn.as("13800000093", "Lou");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000094", "主播");
            String roomId = user.backend.createRoom(anchor, "充值房", 0);
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            room.findViewById(R.id.living_anchor).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvSendGift).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.btn_send_gift).performClick();
            SignedIn.settle();

            int offers = 0;
            for (View root : AndroidHost.windowRoots()) {
                if (AndroidHost.shownById(root, R.id.rv_recharge_amount_list) != null) offers++;
            }
            assertEquals(1, offers);
        } finally {
            user.stop();
        }
    }
}
