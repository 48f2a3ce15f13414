package com.lannevel.porostwo.business.multicloud.mcfamily;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.lib.avchat.cloud.im.enumtype.JQMsgType;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.MCFamilyRoomMessageAdapter;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The family hall on the union tab: a picture picked from the hall's input goes to the hall's chat
 * (the main page answers the gallery, the union tab hands the picture on to its hall).
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyHallPictureTest {

    @Test
    public void aPicturePickedInTheHallIsSentToItsChat() throws Exception {
        SignedIn s = SignedIn.as("13800000311", "Painter");
        try {
            shadowOf(s.app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
                    Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            s.backend.createFamily(s.backend.createUnion("union"), "Stars", s.userId);
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            // the union tab opens the family hall it knows from an earlier start
            s.open(WelcomeActivity.class, null);
            ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class,
                    shadowOf(s.app).getNextStartedActivity()).setup();
            SignedIn.settle();
            first.pause().stop().destroy();
            MainActivity main = s.open(MainActivity.class, null);

            main.findViewById(R.id.action_picture).performClick();
            SignedIn.settle();
            Intent gallery = shadowOf(main).getNextStartedActivityForResult().intent;
            File picture = new File(main.getCacheDir(), "stars.png");
            try (FileOutputStream out = new FileOutputStream(picture)) {
                Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            LocalMedia chosen = new LocalMedia();
            chosen.setPath(picture.getAbsolutePath());
            chosen.setRealPath(picture.getAbsolutePath());
            chosen.setMimeType("image/png");
            shadowOf(main).receiveResult(gallery, Activity.RESULT_OK, PictureSelector.putIntentResult(new ArrayList<>(List.of(chosen))));
            SignedIn.settle();

            RecyclerView list = main.findViewById(R.id.message_rv);
            List<JQIMMessage> shown = ((MCFamilyRoomMessageAdapter) list.getAdapter()).getMessageList();
            assertEquals(1, shown.size());
            assertEquals(JQMsgType.MSG_IMAGE, shown.get(0).getMsgType());
            // the hall's chat lies on the tab's screen, not below it
            assertTrue(list.getGlobalVisibleRect(new Rect()));
            // the input, its bar folded after the picture, still shows its text field
            assertTrue(main.findViewById(R.id.input_edit).getGlobalVisibleRect(new Rect()));
        } finally {
            s.stop();
        }
    }
}
