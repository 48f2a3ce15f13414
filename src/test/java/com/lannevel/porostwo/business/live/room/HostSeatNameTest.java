/*
 * Enters another user's room as a guest through the app's room route and finds the host seat view.
 * It checks that the seat shows the host's name, that the name's visible rectangle lies inside the
 * seat at its full height, and that no other shown, non-empty text in the seat overlaps it. texts
 * collects those other texts by walking the seat's view tree. Native graphics and a fixed screen
 * size make the measured rectangles depend on real text layout.
 */
package com.lannevel.porostwo.business.live.room;

import android.Manifest;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.live.view.AnchorOrCPLiveVoiceView;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16: the host's seat at the head of a room's seat row shows the host's name within the seat,
 * clear of the seat's other texts.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // text lines measured as drawn
@Config(qualifiers = "w360dp-h640dp-xhdpi", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class HostSeatNameTest {

    @Test
    public void hostSeatShowsTheHostsName() throws Exception {
        SignedIn user = SignedIn.as("13800000038", "Bella");
        try {
            // The record-audio permission is granted before the room opens.
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            String anchor = user.otherUser("13800000039", "Host");
            String roomId = user.backend.createRoom(anchor, "Three talk", 0);

            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            SignedIn.settle();
            AnchorOrCPLiveVoiceView seat = room.findViewById(R.id.living_anchor);
            // The name view is taken from the seat's binding, the same view the loop below skips.
            TextView name = seat.getMBinding().tvInteractionName;
            assertEquals("Host", name.getText().toString());
            Rect nameRect = new Rect();
            Rect seatRect = new Rect();
            seat.getGlobalVisibleRect(seatRect);
            // getGlobalVisibleRect returns false for a hidden view, and a visible height below the
            // view's own height means part of the name is clipped.
            assertTrue("the host's name lies outside the seat", name.getGlobalVisibleRect(nameRect) && seatRect.contains(nameRect)
                    && nameRect.height() >= name.getHeight());
            // Empty texts and texts with no visible rectangle are skipped; any remaining text
            // whose rectangle meets the name's fails the test.
            for (TextView other : texts(seat)) {
                Rect r = new Rect();
                if (other != name && other.length() > 0 && other.getGlobalVisibleRect(r)) {
                    assertTrue(other.getText() + " lies over the host's name", !Rect.intersects(r, nameRect));
                }
            }
        } finally {
            user.stop();
        }
    }

    // Collects, depth first, every TextView in the tree under v that isShown, meaning it and its
    // ancestors are visible; groups are searched whatever their visibility.
    private static java.util.List<TextView> texts(View v) {
        java.util.List<TextView> out = new java.util.ArrayList<>();
        if (v instanceof TextView && v.isShown()) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) out.addAll(texts(((ViewGroup) v).getChildAt(i)));
        }
        return out;
    }
}
