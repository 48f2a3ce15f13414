/*
 * Creates a union, a family with the user and a team, then navigates to the platform-activity
 * route with the team id and platform enter type. That route opens the transparent room activity
 * first, then the room activity. Both are consumed in that order by openNext. The decor view is
 * searched for the spy room view, which must be visible with a seat root. A one-item gift list is
 * then bound to its gift view.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.spy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import com.lannevel.porostwo.bean.GiftData;
import com.lannevel.porostwo.bean.GiftItem;
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity;
import com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** Job 30, the spy game: a family room of the spy game, opened by its route, shows the game's room with its seats. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class SpyRoomTest {

    @Test
    public void spyGameRoomShowsItsSeats() throws Exception {
        SignedIn user = SignedIn.as("13800000303", "Guest");
        try {
            // The family's id is needed both to create the team and to route into its room.
            String familyId = user.backend.createFamily(user.backend.createUnion("union"), "Blue Moon", user.userId);
            String teamId = user.backend.createTeam(familyId, "Spy Night", 4);
            Bundle extras = new Bundle();
            extras.putString("familyTeamId", teamId);
            // The enter type selects the platform path in the transparent activity.
            extras.putInt("enterType", TransPlatformActivityRoomActivity.Platform_Type);
            AppRouter.INSTANCE.navigate(null, "/poros/platform_activity_room_trans", extras, 0);
            // The transparent step must be consumed before the room activity can be taken as next.
            user.openNext(TransPlatformActivityRoomActivity.class);
            PlatformActivityRoomActivity room = user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();

            MCFamilySpyRoomView spy = find(room.getWindow().getDecorView());
            assertNotNull("no spy room", spy);
            assertEquals(View.VISIBLE, spy.getVisibility());
            assertNotNull(spy.getMWisSeatRootView());

            // a gift list of one gift fills the first slot and leaves the other two without an icon
            ArrayList<GiftItem> oneGift = new ArrayList<>();
            oneGift.add(new GiftItem());
            // The test passes here if binding a list shorter than the slots returns without
            // throwing.
            spy.getMGiftView().setData(new GiftData(null, oneGift, new ArrayList<>(), null, new ArrayList<>(), new ArrayList<>(), null));
        } finally {
            user.stop();
        }
    }

    // Returns the first MCFamilySpyRoomView in depth-first child order, or null when the tree
    // holds none.
    private static MCFamilySpyRoomView find(View v) {
        if (v instanceof MCFamilySpyRoomView) return (MCFamilySpyRoomView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                MCFamilySpyRoomView found = find(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
