package com.lannevel.porostwo.business.main;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.widget.EditText;

import androidx.viewpager2.widget.ViewPager2;
import app.main.tabs.TabPagerAdapter;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.start.WelcomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The mine page's invite-code entry (offered while the operator's is_invitation_my is on): once
 * another user's code is filled in there, the entry is gone.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MineInviteCodeTest {

    // views that the bindings name by number: the mine page's invite-code entry, the dialog's field and button
    private static final int INVITE_CODE_ENTRY = 0x7f0a0825;
    private static final int CODE_FIELD = 0x7f0a0806;
    private static final int OK = 0x7f0a0ec2;

    @Test
    public void aCodeFilledInHidesTheEntry() throws Exception {
        SignedIn s = SignedIn.as("13800000791", "Gus");
        try {
            String inviter = s.otherUser("13800000792", "Hal");
            s.backend.configure("app/base_config", "{\"is_invitation_my\":true}");
            s.open(WelcomeActivity.class, null);
            MainActivity main = s.openNext(MainActivity.class);
            ((ViewPager2) main.findViewById(R.id.viewpager)).setCurrentItem(TabPagerAdapter.Companion.getTabPosition(5), false);
            SignedIn.settle();
            View entry = main.findViewById(INVITE_CODE_ENTRY);
            assertEquals(View.VISIBLE, entry.getVisibility());

            entry.performClick();
            SignedIn.settle();
            ((EditText) SignedIn.inWindows(CODE_FIELD)).setText((String) s.backend.user(inviter).get("invite_code"));
            SignedIn.inWindows(OK).performClick();
            SignedIn.settle();
            assertEquals(View.GONE, entry.getVisibility());
        } finally {
            s.stop();
        }
    }
}
