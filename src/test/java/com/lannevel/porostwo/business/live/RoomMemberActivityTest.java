/*
 * Signs a user in and has the backend create a room owned by a second user. It routes to that
 * room's info through AppRouter, expects RoomMemberActivity to be the next activity started, and
 * checks that the online-count label and the member list both report the one user. The session is
 * stopped in finally.
 */
package com.lannevel.porostwo.business.live;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 17, room management's member list: the room's watch count opens the members page, which
 * lists the users in the room as the backend holds them.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RoomMemberActivityTest {

    @Test
    public void theMembersPageListsTheRoomsUsers() throws Exception {
        SignedIn user = SignedIn.as("13800000171", "管理员");
        try {
            // createRoom takes the owner's id, from otherUser, then the room title and a number, 0
            // here.
            String roomId = user.backend.createRoom(user.otherUser("13800000172", "主播"), "夜聊", 0);
            AppRouter.INSTANCE.openRoomInfo(roomId, false, null, null, null, false);
            RoomMemberActivity page = user.openNext(RoomMemberActivity.class);
            SignedIn.settle();
            // The label embeds the member count in its parentheses, and the list's adapter size
            // must agree with it.
            assertEquals("在线人员（1人）", ((TextView) page.findViewById(R.id.tv_online_member)).getText().toString());
            assertEquals(1, ((RecyclerView) page.findViewById(R.id.rv_members)).getAdapter().getItemCount());
        } finally {
            user.stop();
        }
    }
}
