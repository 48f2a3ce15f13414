/*
 * Builds a CP pair through the test backend, sets an anti-fraud quiz for one task type, then opens
 * the CP zone through the router. The zone's decor view is laid out at a fixed size and searched
 * for the quiz title. Clicking the go button in the title's row must open the quiz page for that
 * task type. The backend calls must run in order: credit coins, send the CP gift, request and use
 * the second user's login code, then accept the relation with her token.
 */
package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.antifraud.AntiFraudQuestionActivity;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/**
 * The CP zone's daily tasks: the anti-fraud quiz an operator set for a task type shows in the
 * zone's task tab, and its button opens that quiz.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CpZoneDailyTaskTest {

    @Test
    public void theQuizTaskShowsAndOpensTheQuiz() throws Exception {
        SignedIn s = SignedIn.as("13800000881", "Ann");
        try {
            String her = s.otherUser("13800000882", "Bea");
            s.backend.credit(s.userId, "coin", 52);
            // The response's relation id is what the second user accepts at the cp/relation call.
            JsonObject invite = SignedIn.call(s.backend, "app/send_cp_gift", "token=" + s.token + "&target_user_id=" + her);
            SignedIn.call(s.backend, "app/request_verify_code", "phone_number=13800000882");
            String herToken = SignedIn.call(s.backend, "app/login", "login_phone=13800000882&login_phone_code="
                    + s.backend.smsCode("13800000882")).getAsJsonObject("user_info").get("token").getAsString();
            SignedIn.call(s.backend, "cp/relation", "token=" + herToken + "&relation_id=" + invite.get("relation_id").getAsString());
            // This task type is the value the quiz page's intent must carry at the end.
            s.backend.setAntiFraudQuiz("ugc_task1", "{\"title\":\"防骗第一课\",\"guide\":\"转账前先核实\",\"list\":[]}");

            AppRouter.INSTANCE.routeToCpSpace("cp_space");
            UserCPZoneActivity zone = s.openNext(UserCPZoneActivity.class);
            View root = zone.getWindow().getDecorView();
            // Exact 720x1280 measure and layout give every view bounds before the tree is
            // searched.
            root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 720, 1280);
            SignedIn.settle();
            View title = find(root, "防骗第一课");
            // The go button is looked up in the title's parent, so the two must share one row
            // layout.
            assertNotNull(title);
            ((View) title.getParent()).findViewById(R.id.tv_go).performClick();

            AntiFraudQuestionActivity quiz = s.openNext(AntiFraudQuestionActivity.class);
            assertEquals("ugc_task1", quiz.getIntent().getStringExtra("taskType"));
        } finally {
            s.stop();
        }
    }

    /**
     * Depth-first search in child index order for the first TextView whose text equals the given
     * string, or null if none does.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
