/*
 * Signs a user in, opens the add-friend page, submits the id 999999 and expects the failure dialog
 * with the server's reason. It then dismisses the dialog and asks the backend for the user's sent
 * requests, expecting an empty list. The session is stopped in the finally block whether or not an
 * assertion fails.
 */
package com.lannevel.porostwo.business.friend;

import android.widget.EditText;
import android.widget.TextView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Looking up an id that no user has ends in the failure dialog with the server's reason, and no request is sent. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AddUnknownFriendTest {

    @Test
    public void unknownIdShowsTheFailure() throws Exception {
        SignedIn s = SignedIn.as("13800000736", "Seeker");
        try {
            AddFriendActivity add = s.open(AddFriendActivity.class, null);
            ((EditText) add.findViewById(R.id.et_input)).setText("999999");
            // The click sends the lookup for the typed id; the dialog is read only after the
            // following settle.
            add.findViewById(R.id.tv_add_friend).performClick();
            SignedIn.settle();

            assertEquals("好友请求失败", ((TextView) SignedIn.inWindows(R.id.tvTitle)).getText().toString());
            assertEquals("用户不存在", ((TextView) SignedIn.inWindows(R.id.tvMessage)).getText().toString());
            SignedIn.inWindows(R.id.tvSure).performClick();
            SignedIn.settle();
            // An empty FriendRequest array shows the failed lookup left no request behind on the
            // backend.
            assertTrue(SignedIn.call(s.backend, "app/friend_requests_sent", "token=" + s.token)
                    .getAsJsonArray("FriendRequest").isEmpty());
        } finally {
            s.stop();
        }
    }
}
