package app.belrilor.room;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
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
import start.Toasts;

import java.util.List;
import java.util.Map;

/**
 * Job 34, lucky gifts: in a voice room where a leader's lucky-gift pack is active for the user, the
 * room's lucky entrance opens the pack; without coins the buy is refused with the recharge offer; the
 * gift bought is sent to the woman of the pair, paid from the wallet, and the pack then shows it bought.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class LuckyGiftPackTest {

    @Test
    public void packBoughtInTheRoomReachesHerAndShowsBought() throws Exception {
        SignedIn user = SignedIn.as("13800000341", "阿杰");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String leader = user.otherUser("13800000342", "队长");
            String her = user.otherUser("13800000343", "小美");
            String roomId = user.backend.createRoom(leader, "礼包房", 0);
            user.backend.openLuckyPack(roomId, leader, user.userId, her, false, 2, 3);
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);

            room.findViewById(R.id.lucky_gift_entrance).performClick();
            SignedIn.settle();
            assertEquals("送出棒棒糖", ((TextView) SignedIn.inWindows(R.id.tv_send_gift_name)).getText().toString());
            SignedIn.inWindows(R.id.tv_buy).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            SignedIn.settle();
            // without coins the pack is refused with the recharge offer
            assertEquals("金币不足，请充值", Toasts.latest());
            SignedIn.inWindows(R.id.pay_quick_for_coin);
            assertEquals(0, user.backend.sentGifts().size());

            user.backend.credit(user.userId, "coin", 15);
            room.findViewById(R.id.lucky_gift_entrance).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_buy).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            SignedIn.settle();

            List<Map<String, Object>> sent = user.backend.sentGifts();
            assertEquals(1, sent.size());
            assertEquals(her, sent.get(0).get("target_user_id"));
            assertEquals(5.0, user.backend.wallet(user.userId, "coin"), 0);
            room.findViewById(R.id.lucky_gift_entrance).performClick();
            SignedIn.settle();
            assertEquals("已购买", ((TextView) SignedIn.inWindows(R.id.tv_buy)).getText().toString());
        } finally {
            user.stop();
        }
    }
}
