package com.lannevel.porostwo.business.main;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import com.google.android.material.tabs.TabLayout;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.DeviceInfoUtil;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.lannevel.porostwo.utils.AppConfigManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The main page builds its bottom tabs from the tab list the server sends in the base config (the
 * square tab, type 1, left out), and a tab opens its page.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class HomeTabsTest {

    @Test
    public void serverTabsShowAndOpenTheirPages() throws Exception {
        SignedIn s = SignedIn.as("13800000701", "Home");
        try {
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"广场\",\"type\":1},"
                    + "{\"name\":\"开黑\",\"type\":12},{\"name\":\"消息\",\"type\":4},{\"name\":\"我的\",\"type\":5}]}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);

            TabLayout tabs = main.findViewById(R.id.tabLayout);
            List<String> names = new ArrayList<>();
            for (int i = 0; i < tabs.getTabCount(); i++) {
                names.add(text(tabs.getTabAt(i).getCustomView()));
            }
            assertEquals(Arrays.asList("开黑", "消息", "我的"), names);

            tabs.getTabAt(1).select();
            SignedIn.settle();
            assertTrue(shown(main, HomeMessageFragment.class));

            // the battery broadcast the main page listens to is kept as the battery's level, not as a screen width
            main.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra("level", 45).putExtra("scale", 50));
            SignedIn.settle();
            assertEquals("90.0", DeviceInfoUtil.INSTANCE.getDeviceParams().get("battery_level"));
            assertFalse(DeviceInfoUtil.INSTANCE.getDeviceParams().containsKey("screen_width"));

            // a tab that keeps its name under another type is another tab: the tabs are rebuilt and it opens its new page
            s.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"开黑\",\"type\":11},"
                    + "{\"name\":\"消息\",\"type\":4},{\"name\":\"我的\",\"type\":5}]}");
            AppConfigManager.INSTANCE.fetchBaseConfig(null);
            SignedIn.settle();
            tabs.getTabAt(0).select();
            SignedIn.settle();
            assertTrue(shown(main, VoiceCpRoomFragment.class));

            // with no tab config the default tabs stand, and their first, 组CP, opens the CP room list
            s.backend.configure("app/base_config", "{}");
            AppConfigManager.INSTANCE.fetchBaseConfig(null);
            SignedIn.settle();
            tabs.getTabAt(0).select();
            SignedIn.settle();
            assertTrue(shown(main, VoiceOnlineCpRoomListFragment.class));
        } finally {
            s.stop();
        }
    }

    private static boolean shown(MainActivity main, Class<? extends Fragment> type) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f) && f.isResumed()) return true;
        }
        return false;
    }

    private static String text(View v) {
        if (v instanceof TextView && v.getVisibility() == View.VISIBLE) return ((TextView) v).getText().toString();
        StringBuilder sb = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) sb.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return sb.toString();
    }
}
