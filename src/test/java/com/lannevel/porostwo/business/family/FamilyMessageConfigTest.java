package com.lannevel.porostwo.business.family;

import android.view.View;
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
import static org.junit.Assert.assertTrue;

/**
 * Job 26's family management page: its message setting is picked on a panel of its own and kept,
 * the base config giving it back.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyMessageConfigTest {

    @Test
    public void memberPicksOnlyMessagesThatAtThem() throws Exception {
        SignedIn leader = SignedIn.as("13800000392", "Leader");
        try {
            leader.backend.createFamily(leader.backend.createUnion("union"), "Stars", leader.userId);
            leader.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            leader.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");
            leader.open(WelcomeActivity.class, null);
            MainActivity main = leader.openNext(MainActivity.class);
            SignedIn.settle();
            main.findViewById(R.id.iv_setting).performClick();
            AllianceManageActivity manage = leader.openNext(AllianceManageActivity.class);
            SignedIn.settle();

            manage.findViewById(R.id.msg_config).performClick();
            SignedIn.settle();
            View option = SignedIn.inWindows(R.id.only_at_me);
            // the options lie on a panel at the bottom, not over the whole page
            assertTrue(((View) option.getParent()).getHeight() < manage.getWindow().getDecorView().getHeight() / 2);
            option.performClick();
            SignedIn.settle();

            assertEquals("设置成功", Toasts.latest());
            assertEquals("仅提醒@我的信息", ((TextView) manage.findViewById(R.id.config_tv)).getText().toString());
            assertEquals(2, SignedIn.call(leader.backend, "app/base_config", "token=" + leader.token).get("is_recv_msg").getAsInt());
        } finally {
            leader.stop();
        }
    }
}
