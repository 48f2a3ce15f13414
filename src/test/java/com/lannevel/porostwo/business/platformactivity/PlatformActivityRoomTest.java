package com.lannevel.porostwo.business.platformactivity;

import android.os.Bundle;
import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.platformactivity.share.PlatformActivityNorreLorUserListActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 24: a platform event room opened by its route (the SDK types set on the way) shows the
 * room, and its share button opens the share page for that room.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class PlatformActivityRoomTest {

    @Test
    public void eventRoomOpensAndIsShared() throws Exception {
        SignedIn user = SignedIn.as("13800000030", "Guest");
        try {
            String familyId = user.backend.createFamily(user.backend.createUnion("union"), "Blue Moon", user.userId);
            String teamId = user.backend.createTeam(familyId, "Friday Party", 0);
            Bundle extras = new Bundle();
            extras.putString("familyTeamId", teamId);
            extras.putInt("enterType", TransPlatformActivityRoomActivity.Platform_Type);
            AppRouter.INSTANCE.navigate(null, "/poros/platform_activity_room_trans", extras, 0);
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();
            assertEquals("Friday Party", ((TextView) room.findViewById(R.id.room_name_view)).getText().toString());

            room.findViewById(R.id.share_btn_view).performClick();
            PlatformActivityNorreLorUserListActivity share = user.openNext(PlatformActivityNorreLorUserListActivity.class);
            assertEquals(teamId, share.getTeamRoomId());
        } finally {
            user.stop();
        }
    }
}
