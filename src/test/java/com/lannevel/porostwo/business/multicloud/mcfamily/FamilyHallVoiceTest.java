package com.lannevel.porostwo.business.multicloud.mcfamily;

import android.Manifest;
import android.view.View;
import app.cloud.CloudManager;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 22's family hall: once the hall shows, it asks for its scene's RTC config (app/rtc_scene_config)
 * and, with it, joins the hall's voice channel.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyHallVoiceTest {

    @Test
    public void theHallJoinsItsVoiceChannel() throws Exception {
        SignedIn leader = SignedIn.as("13800000261", "Leader");
        try {
            leader.backend.createFamily(leader.backend.createUnion("union"), "Blue Moon", leader.userId);
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            shadowOf(leader.app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_PHONE_STATE,
                    Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
            leader.open(WelcomeActivity.class, null);
            leader.openNext(MainActivity.class);
            SignedIn.settle();
            SignedIn.inWindows(R.id.fl_family_hall).performClick();
            UnionHallContainerActivity hall = leader.openNext(UnionHallContainerActivity.class);
            SignedIn.settle();

            assertTrue(CloudManager.INSTANCE.isRtcReady());
            // the hall's activity-center card opens its picture at the first tap on its button
            View card = hall.findViewById(R.id.activity_enter_view);
            assertEquals(View.GONE, card.findViewById(R.id.showImageView).getVisibility());
            card.findViewById(R.id.id_7f0a0043).performClick();
            assertEquals(View.VISIBLE, card.findViewById(R.id.showImageView).getVisibility());
        } finally {
            leader.stop();
        }
    }
}
