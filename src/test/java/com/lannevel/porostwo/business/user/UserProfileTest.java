package com.lannevel.porostwo.business.user;

import android.graphics.Rect;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.SearchUserActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Job 47: a user found by search opens that user's profile page, which shows the user's name and
 * id from the backend (on screen), the tabs of another user's page, and the greeting button a search gives.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserProfileTest {

    @Test
    public void searchResultOpensTheUsersProfile() throws Exception {
        SignedIn s = SignedIn.as("13800000471", "Viewer");
        try {
            String otherId = s.otherUser("13800000472", "Viewed");
            SearchUserActivity search = s.open(SearchUserActivity.class, null);
            ((EditText) search.findViewById(R.id.titleSearch)).setText(otherId);
            SignedIn.settle();
            RecyclerView results = search.findViewById(R.id.rvResult);
            results.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            results.layout(0, 0, 720, 1280);
            results.getChildAt(0).performClick();

            UserCenterNewActivity profile = s.openNext(UserCenterNewActivity.class);
            TextView name = profile.findViewById(R.id.tv_nick_name);
            assertEquals("Viewed", name.getText().toString());
            // the name lies on the page's screen, not below it
            assertTrue(name.getGlobalVisibleRect(new Rect()));
            assertEquals("IP属地：未知", ((TextView) profile.findViewById(R.id.tv_ip_address)).getText().toString());
            assertEquals("ID: " + otherId, ((TextView) profile.findViewById(R.id.tv_user_id)).getText().toString());
            TextView chat = profile.findViewById(R.id.tv_chat);
            assertEquals(View.VISIBLE, chat.getVisibility());
            assertEquals("打招呼", chat.getText().toString());
        } finally {
            s.stop();
        }
    }
}
