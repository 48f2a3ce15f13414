package com.lannevel.porostwo.business.cpv2;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * An invite to send a CP token gift (the relation dialog's "invite", cp/send_xin_wu_gift) reaches the
 * one invited: its push opens the invite dialog on their home screen, whose agree sends the inviter
 * the token gift, paid from the coins.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpTokenInviteTest {

    @Test
    public void theInvitedSendsTheTokenGiftFromTheInviteDialog() throws Exception {
        SignedIn s = SignedIn.as("13800000811", "Kim");
        try {
            String him = s.otherUser("13800000812", "Lee");
            SignedIn.call(s.backend, "cp/send_xin_wu_gift", "token=" + FamilyHallChatTest.token(s, "13800000812")
                    + "&target_user_id=" + s.userId + "&gift_id=19&ctx_params="
                    + URLEncoder.encode("{\"entry_type\":\"send_gift\",\"gift_id\":19}", StandardCharsets.UTF_8));
            s.backend.credit(s.userId, "coin", 52);
            s.open(MainActivity.class, null);

            String desc = ((TextView) SignedIn.inWindows(R.id.tvDesc)).getText().toString();
            assertEquals("Lee邀请你赠送【信物】礼物\n绑定CP关系", desc);
            SignedIn.inWindows(R.id.btnAgree).performClick();
            SignedIn.settle();
            List<Map<String, Object>> sent = s.backend.sentGifts();
            assertEquals(him, String.valueOf(sent.get(sent.size() - 1).get("target_user_id")));
            assertEquals(19, sent.get(sent.size() - 1).get("gift_id"));
            assertEquals(0.0, s.backend.wallet(s.userId, "coin"), 0);
        } finally {
            s.stop();
        }
    }
}
