package com.lannevel.porostwo.business.cp;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import start.AndroidHost;

import java.time.Duration;

/** Becoming a CP: the choice page hands the kind of CP chosen on to the declaration page. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// The app's own Application (as the start runs it); classes that load native libraries are instrumented.
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CpChoiceActivityTest {

    private CPViewModel.CpParamInfo choose(int buttonId) {
        CPViewModel.CpParamInfo info = new CPViewModel.CpParamInfo();
        info.setFemale_user_id("100002");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CpChoiceActivity.class).putExtra("cpParamInfo", info);
        Activity activity = Robolectric.buildActivity(CpChoiceActivity.class, intent).setup().get();
        // past the click throttle's first window
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        activity.findViewById(buttonId).performClick();
        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals("com.lannevel.porostwo.business.cp.CpDeclarationActivity", started.intent.getComponent().getClassName());
        assertEquals(10005, started.requestCode);
        return (CPViewModel.CpParamInfo) started.intent.getSerializableExtra("cpParamInfo");
    }

    @Test
    public void silverAndPlatinumReachTheDeclarationAsTheirKind() {
        CPViewModel.CpParamInfo silver = choose(R.id.makeSilverCP);
        assertEquals(Boolean.TRUE, silver.is_silver_cp());
        assertEquals("100002", silver.getFemale_user_id());

        CPViewModel.CpParamInfo platinum = choose(R.id.makePlatinumCP);
        assertEquals(Boolean.FALSE, platinum.is_silver_cp());
    }
}
