package com.lannevel.porostwo.business.cp;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import app.media.utils.AppUtils;
import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.FamilyHallChatTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * A CP made: when the one invited accepts the token gift's invite, the server pushes the ceremony's
 * end (SEND_ONLY_CP_SUCCESS) to both; the inviter's home screen shows its banner naming the pair, and
 * the romantic views' reload stream fires.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpMadeCeremonyTest {

    @Test
    public void acceptedInviteShowsTheCeremonyEndOnTheInvitersHome() throws Exception {
        SignedIn s = SignedIn.as("13800000771", "Cai");
        try {
            String her = s.otherUser("13800000772", "Dee");
            s.backend.credit(s.userId, "coin", 62);
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            s.open(MainActivity.class, null);

            String herToken = FamilyHallChatTest.token(s, "13800000772");
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());
            SignedIn.settle();

            TextView banner = (TextView) SignedIn.inWindows(R.id.tv_content);
            assertEquals("恭喜[Cai]和[Dee]组成唯一CP", banner.getText().toString());
            assertEquals(Integer.valueOf(0), AppUtils.INSTANCE.getAppViewModel().getSendOnlyCpSuccess().getValue());
        } finally {
            s.stop();
        }
    }
}
