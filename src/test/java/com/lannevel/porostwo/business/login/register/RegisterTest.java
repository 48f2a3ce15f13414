package com.lannevel.porostwo.business.login.register;

import android.content.Intent;
import android.widget.EditText;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.main.MainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * New-user registration: the register page refuses to go on without a birthday, then takes nick
 * name, gender and birthday to the interest-tag page, which refuses to register without a tag and
 * saves the profile when the user skips the tags; the main page opens and the register page
 * closes.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class RegisterTest {

    @Test
    public void registerPagesSaveTheProfile() throws Exception {
        SignedIn s = SignedIn.as("13800000023", "Before");
        try {
            NewerRegisterActivity page = s.open(NewerRegisterActivity.class, null);
            page.findViewById(R.id.btnRegister).performClick();
            assertEquals("请先选择生日", Toasts.latest());
            SignedIn.settle();

            ((EditText) page.findViewById(R.id.tvNickName)).setText("Newcomer");
            page.findViewById(R.id.flFemale).performClick();
            SignedIn.settle();
            page.findViewById(R.id.llBirth).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_confirm).performClick();
            SignedIn.settle();
            page.findViewById(R.id.btnRegister).performClick();

            NewerRegisterTagActivity tags = s.openNext(NewerRegisterTagActivity.class);
            tags.findViewById(R.id.btnRegister).performClick();
            assertEquals("完善兴趣标签会遇见合适的Ta哦～", Toasts.latest());
            SignedIn.settle();
            tags.findViewById(R.id.tvSkip).performClick();
            SignedIn.settle();

            Intent next = shadowOf(s.app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(page.isFinishing());
            Map<String, Object> user = s.backend.user(s.userId);
            assertEquals("Newcomer", user.get("nick_name"));
            assertEquals(2, ((Number) user.get("gender")).intValue());
        } finally {
            s.stop();
        }
    }
}
