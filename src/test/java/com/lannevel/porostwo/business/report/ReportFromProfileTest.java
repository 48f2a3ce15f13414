package com.lannevel.porostwo.business.report;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.user.UserCenterNewActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import java.util.List;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Report a user from their profile's menu: the page lists the reasons the server offers; a reason
 * without a description is refused; a reason, a description and a phone reach the backend.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ReportFromProfileTest {

    @Test
    public void chosenReasonIsReported() throws Exception {
        SignedIn s = SignedIn.as("13800000551", "Witness");
        try {
            String offender = s.otherUser("13800000552", "Spammer");
            s.backend.configure("user_report/report_user_desc",
                    "{\"typeDesc\": [{\"id\": 3, \"desc\": \"广告\"}, {\"id\": 5, \"desc\": \"辱骂\"}]}");
            UserCenterNewActivity profile = s.open(UserCenterNewActivity.class, new Intent().putExtra("mUserId", offender));
            profile.findViewById(R.id.iv_more).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.tv_report).performClick();
            ReportUserActivity page = s.openNext(ReportUserActivity.class);

            ViewGroup reasons = page.findViewById(R.id.fl_reason_container);
            assertEquals(2, reasons.getChildCount());
            reasons.getChildAt(1).performClick();
            page.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("请填写详情描述", Toasts.latest());

            ((EditText) page.findViewById(R.id.et_report_desc)).setText("insults in every chat");
            ((EditText) page.findViewById(R.id.et_report_tel)).setText("13800000551");
            page.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();

            List<Map<String, String>> reports = s.backend.reports();
            assertEquals(1, reports.size());
            assertEquals(offender, reports.get(0).get("target_user_id"));
            assertEquals("5", reports.get(0).get("type_id"));
            assertEquals("insults in every chat", reports.get(0).get("reason"));
            assertTrue(reasons.getChildAt(1).isSelected());
        } finally {
            s.stop();
        }
    }
}
