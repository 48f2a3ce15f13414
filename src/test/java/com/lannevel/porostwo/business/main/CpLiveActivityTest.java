/*
 * Drives the voice-room create page as a signed-in user: the page opens, a start tap without a
 * cover must raise the cover toast, a picked image is handed back through the picker's activity
 * result, and a second start tap must open a LiveVoiceActivity that carries the typed name with
 * this user as anchor. Because the looper is paused, each tap is followed by SignedIn.settle
 * before anything is checked. The helpers read a toast's text from its plain text or from the
 * TextViews in its own view, and find a shown view by its text across the window roots, newest
 * first.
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
import android.widget.Toast;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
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
 * Job 15, create or open one's own voice room: the create page loads the user's room, refuses to
 * start without a cover, takes a picked cover and a name, and opens the voice room on it.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CpLiveActivityTest {

    @Test
    public void coverAndNameOpenTheOwnRoom() throws Exception {
        SignedIn user = SignedIn.as("13800000021", "房主");
        try {
            // The audio and media-read permissions are granted before the page opens, so any check
            // that the page or the picker makes finds them held.
            shadowOf(user.app).grantPermissions(Manifest.permission.RECORD_AUDIO,
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO);
            CpLiveActivity page = user.open(CpLiveActivity.class, null);

            ((EditText) page.findViewById(R.id.et_cp_live_desc)).setText("周五夜聊");
            assertTrue(page.findViewById(R.id.start_layout).getGlobalVisibleRect(new Rect())); // the start button shows
            page.findViewById(R.id.start_layout).performClick();
            SignedIn.settle();
            // toastText is used instead of ShadowToast's text alone, because a toast built from
            // its own view has no plain text and would read as empty.
            assertEquals("请设置房间封面", toastText());
            // the room's floating window needs the overlay permission (granted after the toast:
            // with it, toasts become overlay windows)
            ShadowSettings.setCanDrawOverlays(true);

            // Tapping the cover opens an action sheet in its own window; withText then finds the
            // gallery item in the newest window that shows it.
            page.findViewById(R.id.iv_cp_live_cover).performClick();
            SignedIn.settle();
            withText("从照片中选取").performClick();
            SignedIn.settle();
            // The picker is started for a result, so its intent is taken back and the reply can be
            // delivered to that same request.
            Intent picker = shadowOf(page).getNextStartedActivityForResult().intent;
            File image = File.createTempFile("cover", ".png");
            // The temp file holds only the four PNG signature bytes; the page is given just its
            // path.
            Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G'});
            LocalMedia media = new LocalMedia();
            media.setPath(image.getPath());
            // Both path fields point at the same file, so the page finds it whichever field it
            // reads.
            media.setAndroidQToPath(image.getPath());
            ArrayList<LocalMedia> picked = new ArrayList<>();
            picked.add(media);
            // The selection goes back under PictureConfig.EXTRA_RESULT_SELECTION with RESULT_OK,
            // the key the picker library's result uses.
            shadowOf(page).receiveResult(picker, Activity.RESULT_OK,
                    new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
            SignedIn.settle();

            page.findViewById(R.id.start_layout).performClick();
            SignedIn.settle();
            // openNext checks that the next started activity is LiveVoiceActivity and builds it
            // from that intent.
            LiveVoiceActivity room = user.openNext(LiveVoiceActivity.class);
            assertEquals("周五夜聊", room.getRoomTitle());
            assertTrue(room.isAnchor());
        } finally {
            user.stop();
        }
    }

    // Returns null when no toast was shown, the toast's own text when it is not empty, and
    // otherwise the first non-empty TextView text found depth-first in the toast's view; for a
    // view holding a title and then a message, that is the title.
    private static String toastText() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        if (text != null && !text.isEmpty()) return text;
        List<String> texts = new ArrayList<>();
        collect(toast.getView(), texts);
        return texts.isEmpty() ? null : texts.get(0);
    }

    // Walks the tree in pre-order and appends each non-empty TextView text, so the list keeps the
    // order in which the texts appear in the layout.
    private static void collect(View v, List<String> out) {
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** A shown view with this text in the newest window that has one (the action sheet's items). */
    static View withText(String text) {
        // The roots are scanned from the end of the list, so when two windows show the same text,
        // the later root wins.
        List<View> roots = AndroidHost.windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View found = findText(roots.get(i), text);
            if (found != null) return found;
        }
        // A missing text fails the test with the text named instead of returning null.
        throw new AssertionError("no view shows " + text);
    }

    private static View findText(View v, String text) {
        // Only shown views match; contentEquals compares characters, so styled text still matches
        // its plain string.
        if (v instanceof TextView && v.isShown() && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = findText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
