/*
 * Opens another user's voice room and checks two readability rules on the live views. No text on
 * the empty seat may overlap its number, and the latest chat sender's name must reach a contrast
 * ratio of 3 against the chat list's background. The IM login is settled before the room opens,
 * because the sent chat line goes through it.
 */
package com.lannevel.porostwo.business.live.tencent;

import android.Manifest;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager;
import com.lannevel.porostwo.business.live.view.LiveVoiceView;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 16: a voice room reads. An empty guest seat's number lies clear of the seat's other texts
 * (the CP rank row, shown only for a seat user's gift senders, lay over it), and the sender's name
 * of a chat line (white, as the chat rows colour it) stands out from the chat list behind it.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class LiveRoomReadableTest {

    @Test
    public void seatNumberAndSenderNameRead() throws Exception {
        SignedIn user = SignedIn.as("13800000033", "听众");
        try {
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO);
            AvKitManager.INSTANCE.imLogin(null);
            SignedIn.settle();
            String roomId = user.backend.createRoom(user.otherUser("13800000034", "主播"), "深夜电台", 0);
            // The room is entered the way the app routes to it, with the "im"-prefixed id as the
            // first argument.
            AppRouter.INSTANCE.routeToLiveRoom("im" + roomId, roomId, "home", null, user.app);
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            SignedIn.settle();

            LiveVoiceView seat = room.findViewById(R.id.llInteractionBoy);
            // On an empty seat this view holds the seat number, not a user name.
            TextView number = seat.getMBinding().tvUserName;
            Rect numberRect = new Rect();
            // The rect is in global coordinates, so it compares directly with the rects of the
            // other texts below; false would mean the number is not visible at all.
            assertTrue(number.getGlobalVisibleRect(numberRect));
            for (TextView other : texts(seat, new java.util.ArrayList<>())) {
                Rect r = new Rect();
                // Only texts actually on screen count: the number itself, hidden views, empty
                // texts and views with no visible area are skipped. Rect.intersects is true only
                // for a shared area, so edges that merely touch pass.
                if (other != number && other.isShown() && other.length() > 0 && other.getGlobalVisibleRect(r)) {
                    assertTrue(other.getText() + " lies over the seat number", !Rect.intersects(r, numberRect));
                }
            }

            ((EditText) room.findViewById(R.id.et_content)).setText("晚上好");
            room.findViewById(R.id.tv_send).performClick();
            SignedIn.settle();
            ViewGroup list = room.findViewById(R.id.rv_message_list);
            // The newest line is the last child of the list.
            TextView name = list.getChildAt(list.getChildCount() - 1).findViewById(R.id.tv_name_and_tag);
            ForegroundColorSpan[] spans = ((Spanned) name.getText()).getSpans(0, name.length(), ForegroundColorSpan.class);
            // The first colour span wins when the name is styled by spans; otherwise the view's
            // own text colour is used.
            int nameColor = spans.length > 0 ? spans[0].getForegroundColor() : name.getCurrentTextColor();
            // If the background is not a plain colour, white is assumed, which is the worst case
            // for a white name.
            int behind = list.getBackground() instanceof ColorDrawable ? ((ColorDrawable) list.getBackground()).getColor() : Color.WHITE;
            // The ratio runs from 1 for equal colours to 21 for white on black. For example, a
            // white name over a background of luminance 0.2 gives 1.05 / 0.25 = 4.2, which passes.
            double contrast = (Math.max(Color.luminance(nameColor), Color.luminance(behind)) + 0.05)
                    / (Math.min(Color.luminance(nameColor), Color.luminance(behind)) + 0.05);
            assertTrue("contrast " + contrast, contrast >= 3);
        } finally {
            user.stop();
        }
    }

    // Walks the tree depth-first, adding the view itself before its children. It appends into the
    // given list and returns that same list, and it picks up TextView subclasses as well.
    private static java.util.List<TextView> texts(View v, java.util.List<TextView> out) {
        if (v instanceof TextView) out.add((TextView) v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) texts(((ViewGroup) v).getChildAt(i), out);
        }
        return out;
    }
}
