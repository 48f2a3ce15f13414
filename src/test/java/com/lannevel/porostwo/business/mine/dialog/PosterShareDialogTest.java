package com.lannevel.porostwo.business.mine.dialog;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.mine.InviteFriendDetailActivity;
import com.lannevel.porostwo.business.router.SchemeFilterActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * The invite page's Invite (job 58) opens the poster dialog on a panel of its own: its Save and Share wx lay over the
 * page's texts on a see-through one.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PosterShareDialogTest {

    @Test
    public void posterDialogHasItsOwnPanel() throws Exception {
        SignedIn s = SignedIn.as("13800000758", "Inviter");
        try {
            s.open(SchemeFilterActivity.class, new Intent().setData(Uri.parse("poros://invite_friend_detail")));
            InviteFriendDetailActivity page = s.openNext(InviteFriendDetailActivity.class);
            page.findViewById(R.id.btn_invite).performClick();
            SignedIn.settle();
            View save = SignedIn.inWindows(R.id.id_7f0a0199);
            assertNotNull(((View) save.getParent()).getBackground());

            // the invite info has no share image: Save tells so instead of failing on the empty list
            save.performClick();
            SignedIn.settle();
            assertEquals(page.getString(R.string.no_share_photo_tip), Toasts.latest());
        } finally {
            s.stop();
        }
    }
}
