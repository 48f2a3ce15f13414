/*
 * Checks the quiz page's failure path. The quiz is routed for a task type the backend holds no
 * quiz for, so the page shows the load-failure string and its confirm button finishes the
 * activity.
 */
package com.lannevel.porostwo.business.antifraud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

/** A task type the operator set no quiz for: the quiz page says it could not load, and its one button closes it. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class AntiFraudQuizMissingTest {

    @Test
    public void aQuizNotSetClosesThePage() throws Exception {
        SignedIn s = SignedIn.as("13800000302", "Rey");
        try {
            // No setAntiFraudQuiz call comes before this, which is what makes the load fail.
            AppRouter.INSTANCE.routeToAntiFraudQuestion("ugc_task2", "t2");
            AntiFraudQuestionActivity quiz = s.openNext(AntiFraudQuestionActivity.class);
            // The text is compared with the app's own string resource, so the check holds in any
            // locale.
            assertEquals(quiz.getString(R.string.anti_fraud_question_process_fail),
                    ((TextView) SignedIn.inWindows(R.id.tvDesc)).getText().toString());
            SignedIn.inWindows(R.id.tvConfirm).performClick();
            assertTrue(quiz.isFinishing());
        } finally {
            s.stop();
        }
    }
}
