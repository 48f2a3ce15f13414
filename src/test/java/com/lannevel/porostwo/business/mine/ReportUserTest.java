/*
 * Opens the report page for another user, with that user's id as the extra. A reason of only
 * spaces must leave the report button disabled, while a real reason enables it. Sending shows the
 * thank-you toast, finishes the page and stores exactly one report with target, sender and reason.
 */
package com.lannevel.porostwo.business.mine;

import android.content.Intent;
import android.widget.EditText;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Report a user: a reason of blanks can't be sent; a written reason reaches the backend with the
 * reported user, the app thanks the user and the page closes.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportUserTest {

    @Test
    public void writtenReasonIsReported() throws Exception {
        SignedIn s = SignedIn.as("13800000034", "Witness");
        try {
            String offender = s.otherUser("13800000035", "Spammer");
            ReportActivity page = s.open(ReportActivity.class, new Intent().putExtra("user_id", offender));
            EditText reason = page.findViewById(R.id.et_content);

            // Three spaces count as empty, so the button state depends on trimmed text, not raw
            // length.
            reason.setText("   ");
            assertFalse(page.findViewById(R.id.tv_report).isEnabled());

            reason.setText("sends ads in every chat");
            assertTrue(page.findViewById(R.id.tv_report).isEnabled());
            page.findViewById(R.id.tv_report).performClick();
            SignedIn.settle();
            assertEquals("感谢您的反馈,我们将会第一时间处理", Toasts.latest());
            assertTrue(page.isFinishing());

            // Exactly one stored report proves the disabled state blocked any send for the blank
            // reason.
            List<Map<String, String>> reports = s.backend.reports();
            assertEquals(1, reports.size());
            assertEquals(offender, reports.get(0).get("target_user_id"));
            assertEquals(s.userId, reports.get(0).get("from_user_id"));
            assertEquals("sends ads in every chat", reports.get(0).get("reason"));
        } finally {
            s.stop();
        }
    }
}
