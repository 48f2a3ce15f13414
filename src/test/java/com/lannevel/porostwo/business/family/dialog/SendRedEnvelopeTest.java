/*
 * Drives the family room's red envelope dialog against the test backend: the member is credited
 * 100 coins, reaches the room through the router, and opens the dialog from the room's red packet
 * action. A send asking for more coins than the member holds is refused, leaving the wallet
 * untouched and the dialog open. A send of exactly the balance is paid and closes the dialog.
 */
package com.lannevel.porostwo.business.family.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity;
import com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Job 28's red envelopes: a member sends one from a family room's input; its coins are paid, and
 * an envelope of more coins than the member holds is refused.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class SendRedEnvelopeTest {

    @Test
    public void envelopeIsPaidFromTheSendersCoins() throws Exception {
        SignedIn user = SignedIn.as("13800000394", "Giver");
        try {
            String familyId = user.backend.createFamily(user.backend.createUnion("union"), "Stars", user.userId);
            String teamId = user.backend.createTeam(familyId, "Event", 1);
            // 100 coins sits between the two amounts tried below, 200 and then 100.
            user.backend.credit(user.userId, "coin", 100);
            Bundle extras = new Bundle();
            extras.putString("familyTeamId", teamId);
            extras.putInt("enterType", TransPlatformActivityRoomActivity.Platform_Type);
            AppRouter.INSTANCE.navigate(null, "/poros/platform_activity_room_trans", extras, 0);
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();

            room.findViewById(R.id.action_redpacket).performClick();
            SignedIn.settle();
            // Looked up once and reused for both sends, so the second send goes through the same
            // dialog that stayed open after the refusal.
            View send = SignedIn.inWindows(R.id.tv_send_red_envelope);
            // the dialog is a panel of its own, not laid over the whole room
            assertTrue(((View) SignedIn.inWindows(R.id.cl_coin_num).getParent()).getHeight() < room.getWindow().getDecorView().getHeight());
            ((EditText) SignedIn.inWindows(R.id.et_coin_amount)).setText("200");
            ((EditText) SignedIn.inWindows(R.id.et_amount)).setText("3");
            // 200 coins over 3 envelopes exceeds the 100 held.
            send.performClick();
            SignedIn.settle();
            // Refused: the balance is still 100 and the dialog is still shown.
            assertEquals(100.0, user.backend.wallet(user.userId, "coin"), 0);
            assertTrue(send.isShown());

            ((EditText) SignedIn.inWindows(R.id.et_coin_amount)).setText("100");
            // The envelope count stays at 3; only the coin amount drops to 100, equal to the
            // balance.
            send.performClick();
            SignedIn.settle();
            // 100 minus 100 leaves 0, and the paid send closes the dialog.
            assertEquals(0.0, user.backend.wallet(user.userId, "coin"), 0);
            assertFalse(send.isShown());
        } finally {
            user.stop();
        }
    }
}
