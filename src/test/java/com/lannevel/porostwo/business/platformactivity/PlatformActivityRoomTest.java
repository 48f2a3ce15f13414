package com.lannevel.porostwo.business.platformactivity;

import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.platformactivity.share.PlatformActivityNorreLorUserListActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 24: a platform event room opened as a kin invite opens it (the SDK types set on the way)
 * shows the room, and its share button opens the share page for that room; its invite button, with no
 * join under way, opens the room's family; its watchers' count lists the watchers, and its back arrow
 * leaves the room.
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
            // as an accepted kin invite opens it
            AppRouter.INSTANCE.routeToFamily(familyId, null, false, "kin_invite_dialog", null, teamId, 1);
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();
            assertEquals("Friday Party", ((TextView) room.findViewById(R.id.room_name_view)).getText().toString());

            // the share button lies beside the room's name, not over it
            android.view.View shareButton = room.findViewById(R.id.share_btn_view);
            int nameRight = room.findViewById(R.id.room_name_view).getRight();
            assertTrue(shareButton.getWidth() + " " + shareButton.getLeft() + " " + nameRight, shareButton.getWidth() > 0 && shareButton.getLeft() >= nameRight);
            shareButton.performClick();
            PlatformActivityNorreLorUserListActivity share = user.openNext(PlatformActivityNorreLorUserListActivity.class);
            assertEquals(teamId, share.getTeamRoomId());

            // its watchers' count lists who watches: the user, once the watch is reported (asked before, the list could miss her)
            room.findViewById(R.id.tourist_view).performClick();
            SignedIn.settle();
            assertEquals("在线人员（1人）", ((TextView) SignedIn.inWindows(R.id.tv_title)).getText().toString());

            room.findViewById(R.id.invite_btn_view).performClick();
            user.openNext(UnionHallContainerActivity.class);

            // its back arrow leaves the room
            room.findViewById(R.id.iv_back).performClick();
            SignedIn.settle();
            assertTrue(room.isFinishing());
        } finally {
            user.stop();
        }
    }
}
