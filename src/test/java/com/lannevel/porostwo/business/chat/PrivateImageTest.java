/*
 * Sends a picture in 1:1 chat without a real gallery. The intent that the picture button starts
 * for a result is captured from the shadow activity, and a small PNG is written to the cache
 * directory. A result built by PictureSelector around that file is delivered back. The
 * conversation's adapter must then hold one message, of image type.
 */
package com.lannevel.porostwo.business.chat;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.app.Activity;

import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * 1:1 chat, a picture: the picture button opens the gallery; the picture chosen there is sent and
 * shows in the conversation as an image message.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PrivateImageTest {

    @Test
    public void chosenPictureIsSent() throws Exception {
        SignedIn s = SignedIn.as("13800000137", "Painter");
        try {
            // The permissions are granted up front, so the picture button has nothing to ask for
            // before it starts the gallery.
            shadowOf(s.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            String friend = s.otherUser("13800000138", "Viewer");
            s.open(MainActivity.class, null);
            SessionActivity chat = s.open(SessionActivity.class, new Intent()
                    .putExtra(SessionActivity.EXTRA_SESSION_ID, friend));
            chat.findViewById(R.id.iv_choose_picture).performClick();
            SignedIn.settle();
            // The gallery is started for a result, so this same intent is needed later to route
            // the answer back.
            Intent gallery = shadowOf(chat).getNextStartedActivityForResult().intent;
            assertNotNull(gallery);

            File picture = new File(chat.getCacheDir(), "sunset.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                // A 64x48 PNG gives a real, decodable file; its content does not matter.
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia chosen = new LocalMedia();
            // The path and the real path both point at the file, and the MIME type marks it as an
            // image.
            chosen.setPath(picture.getAbsolutePath());
            chosen.setRealPath(picture.getAbsolutePath());
            chosen.setMimeType("image/png");
            shadowOf(chat).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new java.util.ArrayList<>(List.of(chosen))));
            SignedIn.settle();

            List<JQIMMessage> shown = ((MessageAdapter) chat.binding().rvMessages.getAdapter()).getData();
            assertEquals(1, shown.size());
            assertEquals(JQMsgType.MSG_IMAGE, shown.get(0).getMsgType());
        } finally {
            s.stop();
        }
    }
}
