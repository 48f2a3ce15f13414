package com.lannevel.porostwo.business.user;

import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Edit the own profile: the profile page shows the user's nick name; its editor refuses an empty
 * name and saves a new one, which the page shows when the user comes back to it.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class EditProfileTest {

    // views that the editor's binding names by number
    private static final int NICK_NAME = 0x7f0a04ba;
    private static final int SAVE = 0x7f0a1b6e;

    @Test
    public void newNickNameIsSavedAndShown() throws Exception {
        SignedIn s = SignedIn.as("13800000025", "Plain");
        try {
            SignedIn.call(s.backend, "app/update_user_info", "token=" + s.token + "&gender=2&birthday=2000-01-01");
            ActivityController<UserInfoSettingActivity> page =
                    Robolectric.buildActivity(UserInfoSettingActivity.class).setup();
            SignedIn.settle();
            TextView name = page.get().findViewById(R.id.tvName);
            assertEquals("Plain", name.getText().toString());
            // the name row carries its word and lies on the editor's screen
            assertTrue(page.get().findViewById(R.id.userNameTv).getGlobalVisibleRect(new Rect()));
            page.get().findViewById(R.id.userNameTv).performClick();

            UpdateUserInfoActivity editor = s.openNext(UpdateUserInfoActivity.class);
            EditText field = editor.findViewById(NICK_NAME);
            assertEquals("Plain", field.getText().toString());
            field.setText("  ");
            editor.findViewById(SAVE).performClick();
            assertEquals("请输入昵称", Toasts.latest());
            assertFalse(editor.isFinishing());
            SignedIn.settle();

            field.setText("Fancy");
            editor.findViewById(SAVE).performClick();
            SignedIn.settle();
            assertTrue(editor.isFinishing());
            assertEquals("Fancy", s.backend.user(s.userId).get("nick_name"));
            // a new name leaves the stored gender as it was
            assertEquals(2, s.backend.user(s.userId).get("gender"));

            page.pause().resume();
            SignedIn.settle();
            assertEquals("Fancy", name.getText().toString());
        } finally {
            s.stop();
        }
    }
}
