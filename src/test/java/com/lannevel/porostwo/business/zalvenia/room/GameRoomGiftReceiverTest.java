/*
 * Sets up a close-friend pair on the backend with a kin gift and a reply under the same rec_id. It
 * then opens a game room and sends its gift box from the dialog. The first send opens the receiver
 * picker with one entry, confirming gives a toast, and the second send delivers the box and leaves
 * the player's coins at zero.
 */
package com.lannevel.porostwo.business.zalvenia.room;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;

/**
 * Job 44, a normal game room's gift box to a receiver: the first send asks for a receiver, the
 * picker offers the player's close friend, and once she is confirmed the box is sent to her and paid.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GameRoomGiftReceiverTest {

    @Test
    public void aBoxGoesToTheConfirmedCloseFriend() throws Exception {
        SignedIn s = SignedIn.as("13800000449", "玩家");
        try {
            String her = s.otherUser("13800000450", "Bea");
            // Coins are credited before any send: 2 to the player and 1 to the other user.
            s.backend.credit(s.userId, "coin", 2);
            s.backend.credit(her, "coin", 1);
            // The rec_id of this first kin gift is passed back in the other user's reply below,
            // which ties the two sends together.
            String recId = SignedIn.call(s.backend, "app/send_kin_gift", "token=" + s.token + "&target_user_id=" + her
                    + "&gift_id=1&kin_type=0").get("rec_id").getAsString();
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000450");
            // Her token comes from a login with the SMS code the backend issued for her number, so
            // the reply is sent as her.
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000450&login_phone_code="
                    + s.backend.smsCode("13800000450")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "app/send_kin_gift", "token=" + herToken + "&target_user_id=" + s.userId
                    + "&gift_id=1&kin_type=0&rec_id=" + recId);
            AvKitManager.INSTANCE.imLogin(null); // the app's IM login once signed in
            SignedIn.settle();
            String host = s.otherUser("13800000451", "房主");
            String roomId = s.backend.openGameRoom(host, "牛牛送礼局");
            s.open(ZalveNiaPrepareActivity.class, new Intent().putExtra("normal_game_room_id", roomId));
            ZalveNiaNativeActivity room = s.openNext(ZalveNiaNativeActivity.class);
            room.findViewById(R.id.iv_gift).performClick();
            SignedIn.settle();

            // This first send, made before any receiver is chosen, opens the receiver picker
            // instead of sending.
            SignedIn.inWindows(R.id.btn_send).performClick();
            SignedIn.settle();
            assertEquals(1, ((RecyclerView) SignedIn.inWindows(R.id.rv_receivers)).getAdapter().getItemCount());
            SignedIn.inWindows(R.id.btn_confirm).performClick();
            SignedIn.settle();
            assertEquals("收礼人已确认", Toasts.latest());
            SignedIn.inWindows(R.id.btn_send).performClick();
            SignedIn.settle();

            assertEquals("玫瑰已送出", Toasts.latest());
            // The player's 2 credited coins, spent on the kin gift and on the box, must come to
            // exactly zero.
            assertEquals(0.0, s.backend.wallet(s.userId, "coin"), 0);
        } finally {
            s.stop();
        }
    }
}
