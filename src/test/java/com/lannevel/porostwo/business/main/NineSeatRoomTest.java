/*
 * Signs a host in, fills the live-create page with a description and a cover, picks the nine-seat
 * room type and starts the room, then inspects the voice room that opens. The cover comes from the
 * picture selector, whose started intent is answered by hand with a one-item selection. Seats are
 * gathered by walking the room's whole view tree, and only shown seats are counted. Each seat's
 * user-name text must be non-empty and visible, and no other shown, non-empty text in that seat
 * may overlap it. Each settle call between steps drains the paused looper, so posted work runs
 * before the next check.
 */
package com.lannevel.porostwo.business.main;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.lannevel.porostwo.business.live.view.MoreLiveVoiceView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;
import start.AndroidHost;
import start.SignedIn;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Jobs 15 and 16, a nine-seat room: the create page lists all its room types (九人房 too), the one
 * picked makes a room of nine seats, and each seat's name or number lies clear of its other texts.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class NineSeatRoomTest {

    @Test
    public void nineSeatRoomCreatedAndItsSeatsRead() throws Exception {
        SignedIn user = SignedIn.as("13800000022", "房主");
        try {
            // Granted before the page opens, so any permission check it makes finds them already
            // held.
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            ShadowSettings.setCanDrawOverlays(true);
            CpLiveActivity page = user.open(CpLiveActivity.class, null);
            ((EditText) page.findViewById(R.id.et_cp_live_desc)).setText("九人夜聊");
            page.findViewById(R.id.iv_cp_live_cover).performClick();
            SignedIn.settle();
            // The cover tap shows a chooser, and the photo option is found by its text; the settle
            // before it lets that chooser appear.
            CpLiveActivityTest.withText("从照片中选取").performClick();
            SignedIn.settle();
            // The result must be delivered against this same intent so it reaches the page's
            // pending request.
            Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
            // Taking it off the app's queue keeps the later openNext from returning the gallery
            // instead of the room.
            shadowOf(user.app).getNextStartedActivity(); // the gallery, answered below
            File image = File.createTempFile("cover", ".png");
            // The file only has to exist at the path handed back; its four bytes are the PNG
            // signature.
            Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            // Both the plain path and the Android Q path point at the same temp file, so either
            // one the page reads resolves.
            media.setAndroidQToPath(image.getPath());
            // RESULT_OK with the selection list under the picture library's result key, the shape
            // a real pick returns.
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, new ArrayList<>(List.of(media))));
            SignedIn.settle();

            ((View) CpLiveActivityTest.withText("九人房").getParent()).performClick(); // the row takes the tap
            Thread.sleep(1000); // the page's taps take one a second (a quicker one is a double tap)
            page.findViewById(R.id.start_layout).performClick();
            SignedIn.settle();
            // openNext takes the activity started by the start tap, which must be the voice room.
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            SignedIn.settle();

            List<MoreLiveVoiceView> seats = new ArrayList<>();
            // Searching from the decor view covers every seat in the window, however deeply it is
            // nested.
            collect(room.getWindow().getDecorView(), MoreLiveVoiceView.class, seats);
            // Seats kept hidden in the tree are dropped, so only the ones on screen are counted
            // against nine.
            seats.removeIf(seat -> !seat.isShown());
            assertEquals(9, seats.size());
            for (MoreLiveVoiceView seat : seats) {
                TextView name = seat.getMBinding().tvUserName;
                Rect nameRect = new Rect();
                // getGlobalVisibleRect both checks visibility and fills nameRect with window
                // coordinates for the overlap test below.
                assertTrue(name.getText() + " not shown", name.length() > 0 && name.getGlobalVisibleRect(nameRect));
                List<TextView> texts = new ArrayList<>();
                collect(seat, TextView.class, texts);
                for (TextView other : texts) {
                    Rect r = new Rect();
                    // Skips the name itself, hidden or empty texts, and texts with no visible
                    // area. Rect.intersects is strict, so a text whose edge only touches the
                    // name's edge passes.
                    if (other != name && other.isShown() && other.length() > 0 && other.getGlobalVisibleRect(r)) {
                        assertTrue(other.getText() + " lies over " + name.getText(), !Rect.intersects(r, nameRect));
                    }
                }
            }
        } finally {
            // Runs even after a failed assertion, so the session is always stopped.
            user.stop();
        }
    }

    // Pre-order, depth-first walk: a matching view is added before its children are searched, so a
    // matching group and its matching descendants all land in out, in tree order.
    private static <T> void collect(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) out.add(type.cast(v));
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), type, out);
        }
    }
}
