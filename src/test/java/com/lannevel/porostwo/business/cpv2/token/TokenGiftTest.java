package com.lannevel.porostwo.business.cpv2.token;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.blankj.utilcode.util.GsonUtils;
import com.lannevel.poros.R;
import com.lannevel.poros.entity.PorosUserInfo;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.cpv2.CpZalreVanActivity;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * The token gifts of a CP, opened from the CP detail's "送一个": the page lists the token gifts a
 * CP may give; sending one takes its price from the coins, and once it is dearer than the coins
 * left it is refused with the recharge offer.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TokenGiftTest {

    @Test
    public void aTokenGiftIsPaidAndRefusedOnceTheCoinsAreShort() throws Exception {
        SignedIn s = SignedIn.as("13800000871", "Ann");
        try {
            String her = s.otherUser("13800000872", "Bea");
            s.backend.credit(s.userId, "coin", 52 + 52);
            String relation = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her)
                    .get("relation_id").getAsString();
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000872");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000872&login_phone_code="
                    + s.backend.smsCode("13800000872")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + relation);
            // the user info with the CP, stored as the welcome page stores it on the next start
            AccountUtil.INSTANCE.setUserInfo(GsonUtils.fromJson(SignedIn.call(s.backend, "app/user_info", "token=" + s.token)
                    .getAsJsonObject("user_info").toString(), PorosUserInfo.class));

            AppRouter.INSTANCE.routeToCpHotDetail(her);
            CpZalreVanActivity detail = s.openNext(CpZalreVanActivity.class);
            detail.findViewById(R.id.btnSendCpGift).performClick();
            TokenGiftActivity page = s.openNext(TokenGiftActivity.class);
            RecyclerView gifts = page.findViewById(0x7f0a1109); // the binding's rvGifts, named by number
            assertEquals(1, gifts.getAdapter().getItemCount());
            assertTrue(gifts.getChildAt(0).getGlobalVisibleRect(new Rect())); // its row laid out on screen
            TextView send = page.findViewById(0x7f0a01e1); // btnSendInvite
            assertEquals("赠送", send.getText().toString());

            send.performClick();
            SignedIn.settle();
            assertEquals(0, s.backend.wallet(s.userId, "coin"), 0);

            send.performClick();
            SignedIn.settle();
            assertEquals("金币不足，请充值", Toasts.latest());
            assertEquals(2, s.backend.sentGifts().size());
        } finally {
            s.stop();
        }
    }
}
