package com.lannevel.porostwo.business.cpv2;

import static org.junit.Assert.assertEquals;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;

import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * A CP invite reaches the one invited: the server's invite signal opens the invite dialog on their
 * home screen, and accepting there makes the two a CP.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpInviteAcceptTest {

    @Test
    public void theInvitedAcceptsFromTheInviteDialog() throws Exception {
        SignedIn s = SignedIn.as("13800000801", "Ian");
        try {
            String him = s.otherUser("13800000802", "Jo");
            s.backend.credit(him, "coin", 62);
            SignedIn.call(s.backend, "app/send_cp_gift", "token=" + FamilyHallChatTest.token(s, "13800000802") + "&target_user_id=" + s.userId);
            s.open(MainActivity.class, null);

            SignedIn.inWindows(R.id.btnConfirm).performClick();
            SignedIn.settle();
            assertEquals(him, ((Map<?, ?>) s.backend.user(s.userId).get("only_cp_info")).get("cp_user_id"));
        } finally {
            s.stop();
        }
    }
}
