/*
 * Drives a family room's airdrop dialog end to end against the test backend. It configures two
 * airdrops costing 500 and 100 coins, credits the member 100, and reaches the room through the
 * router. It checks the dialog's rows and layout, then sends the first airdrop, which is refused.
 * It then picks, sends and pays for the second. Wallet balances read back from the backend show
 * which send was paid.
 */
package com.lannevel.porostwo.business.family.dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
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
 * Job 28's airdrops: a family room's input lists the airdrops an operator set, each with its name
 * and coins; the one picked is sent and paid, one of more coins than the member holds refused.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class AirDropTest {

    @Test
    public void pickedAirdropIsPaid() throws Exception {
        SignedIn user = SignedIn.as("13800000395", "Dropper");
        try {
            String familyId = user.backend.createFamily(user.backend.createUnion("union"), "Stars", user.userId);
            String teamId = user.backend.createTeam(familyId, "Event", 1);
            // Two airdrops whose total_coin values, 500 and 100, lie on either side of the 100
            // coins credited below, so one send must fail and the other exactly empties the
            // wallet.
            user.backend.configure("app/air_drop_list", "{\"gifts\":["
                    + "{\"airdrop_type\":\"1\",\"airdrop_name\":\"Big drop\",\"gift_list\":[],\"lucky_coin\":\"50\",\"total_coin\":\"500\",\"total_num\":\"20\"},"
                    + "{\"airdrop_type\":\"2\",\"airdrop_name\":\"Small drop\",\"gift_list\":[],\"lucky_coin\":\"10\",\"total_coin\":\"100\",\"total_num\":\"5\"}]}");
            user.backend.credit(user.userId, "coin", 100);
            Bundle extras = new Bundle();
            extras.putString("familyTeamId", teamId);
            extras.putInt("enterType", TransPlatformActivityRoomActivity.Platform_Type);
            // The route goes through the transparent entry screen, so the trans activity is opened
            // first and the room activity after it.
            AppRouter.INSTANCE.navigate(null, "/poros/platform_activity_room_trans", extras, 0);
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();

            room.findViewById(R.id.action_gift).performClick();
            SignedIn.settle();
            RecyclerView list = (RecyclerView) SignedIn.inWindows(R.id.rv_air_drop);
            // One row per configured airdrop, in the configured order.
            assertEquals(2, list.getChildCount());
            TextView small = list.getChildAt(1).findViewById(R.id.tv_name);
            assertEquals("Small drop", small.getText().toString());
            // each airdrop's name lies within the list, on the dialog's own panel
            assertTrue(small.isShown() && small.getBottom() + list.getChildAt(1).getTop() <= list.getHeight());
            assertTrue(((View) list.getParent()).getHeight() < room.getWindow().getDecorView().getHeight());

            View send = SignedIn.inWindows(R.id.tv_send_air_drop);
            send.performClick(); // the first, 500 coins
            SignedIn.settle();
            // 500 coins against a balance of 100 is refused, so nothing is taken and the dialog
            // stays open.
            assertEquals(100.0, user.backend.wallet(user.userId, "coin"), 0);
            assertTrue(send.isShown());

            // Selecting the second row, 100 coins, which the same send button then pays for.
            list.getChildAt(1).performClick();
            SignedIn.settle();
            send.performClick();
            SignedIn.settle();
            // 100 held minus 100 paid leaves 0, and a paid send closes the dialog.
            assertEquals(0.0, user.backend.wallet(user.userId, "coin"), 0);
            assertFalse(send.isShown());
        } finally {
            // Runs whether or not an assertion above throws.
            user.stop();
        }
    }
}
