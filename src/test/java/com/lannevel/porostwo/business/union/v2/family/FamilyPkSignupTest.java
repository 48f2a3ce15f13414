package com.lannevel.porostwo.business.union.v2.family;

import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

/**
 * Job 29 from the family tab (job 22): the PK entry opens the family PK signup dialog; the family
 * signs up for the slots picked, the dialog then shows them signed, and a slot signed already is refused.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyPkSignupTest {

    @Test
    public void familySignsUpForThePkSlots() throws Exception {
        SignedIn leader = SignedIn.as("13800000381", "Leader");
        try {
            String familyId = leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();

            main.findViewById(R.id.ll_top_charge).performClick();
            SignedIn.settle();
            assertEquals("Stars", ((TextView) SignedIn.inWindows(R.id.tv_family_name)).getText().toString());
            SignedIn.inWindows(R.id.btn_action).performClick();
            SignedIn.settle();
            assertEquals("报名成功", Toasts.latest());

            main.findViewById(R.id.ll_top_charge).performClick();
            SignedIn.settle();
            assertEquals("已报名", ((TextView) SignedIn.inWindows(R.id.btn_action)).getText().toString());
            // the same slot again is refused
            assertThrows(AssertionError.class, () -> SignedIn.call(leader.backend, "app/time_slots", "token=" + leader.token
                    + "&family_id=" + familyId + "&time_slots=20:00"));
        } finally {
            leader.stop();
        }
    }
}
