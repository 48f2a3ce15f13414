/*
 * Walks a two-question anti-fraud quiz through its pages. The backend is given a quiz for a task
 * type, routing opens the quiz activity, and its fragments are driven in order: the start page
 * first, then the question page. The answer helper finds a question's option rows inside the view
 * pager, clicks them and submits. The activity must then finish, and the backend must record the
 * task id as finished.
 */
package com.lannevel.porostwo.business.antifraud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.util.List;

/**
 * The anti-fraud quiz of a CP-zone task: the quiz the operator set for the task type opens on its
 * start page; a wrong answer shows the right one and the question again, right answers move on,
 * and the last one finishes the task at the backend.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class AntiFraudQuizTest {

    // Question q1 is single-choice with option b right, and q2 is multiple-choice with options a
    // and c right; the indexes passed to answer rely on this.
    private static final String QUIZ = "{\"title\":\"防骗第一课\",\"guide\":\"转账前先核实\",\"rewardValue\":20,\"list\":["
            + "{\"id\":\"q1\",\"title\":\"陌生人让你转账，你应该？\",\"config\":[\"single\"],\"remark\":\"\",\"options\":["
            + "{\"id\":\"a\",\"text\":\"立即转账\",\"answer\":false},{\"id\":\"b\",\"text\":\"拒绝并核实\",\"answer\":true}]},"
            + "{\"id\":\"q2\",\"title\":\"哪些是诈骗信号？\",\"config\":[\"multiple\"],\"remark\":\"\",\"options\":["
            + "{\"id\":\"a\",\"text\":\"索要验证码\",\"answer\":true},{\"id\":\"b\",\"text\":\"约好见面\",\"answer\":false},"
            + "{\"id\":\"c\",\"text\":\"催你汇款\",\"answer\":true}]}]}";

    @Test
    public void rightAnswersFinishTheTask() throws Exception {
        SignedIn s = SignedIn.as("13800000301", "Quinn");
        try {
            s.backend.setAntiFraudQuiz("ugc_task1", QUIZ);
            AppRouter.INSTANCE.routeToAntiFraudQuestion("ugc_task1", "t1");
            AntiFraudQuestionActivity quiz = s.openNext(AntiFraudQuestionActivity.class);
            List<Fragment> pages = quiz.getSupportFragmentManager().getFragments();
            View start = pages.get(0).requireView();
            assertEquals("防骗第一课", ((TextView) start.findViewById(R.id.text_title)).getText().toString());
            start.findViewById(R.id.btn_submit).performClick();
            SignedIn.settle();

            ViewGroup process = (ViewGroup) pages.get(1).requireView();
            // Option 0 of q1 is wrong, so the last child of the question page is the wrong-answer
            // view, which names B as the right answer.
            answer(process, 0, 0);
            View wrong = process.getChildAt(process.getChildCount() - 1);
            assertEquals("正确答案：B", ((TextView) wrong.findViewById(R.id.text_right_answer)).getText().toString());
            wrong.findViewById(R.id.btn_submit).performClick();
            SignedIn.settle();
            answer(process, 0, 1);
            // Progress reads 1 once q1 is passed; options 0 and 2 of q2 are its two right ones.
            assertEquals("1", ((TextView) process.findViewById(R.id.text_progress)).getText().toString());
            answer(process, 1, 0, 2);

            SignedIn.inWindows(R.id.btn_submit).performClick();
            assertTrue(quiz.isFinishing());
            assertEquals(List.of("t1"), s.backend.antiFraudFinished(s.userId));
        } finally {
            s.stop();
        }
    }

    /** Picks the options of the question shown and submits them. */
    private static void answer(ViewGroup process, int question, int... options) throws InterruptedException {
        // The pager's first child is its inner RecyclerView, so questions are reached by adapter
        // position; this works only for holders that are already laid out.
        RecyclerView questions = (RecyclerView) ((ViewGroup) process.findViewById(R.id.pager_answer)).getChildAt(0);
        RecyclerView rows = questions.findViewHolderForAdapterPosition(question).itemView.findViewById(R.id.recycler_answer);
        for (int option : options) {
            rows.findViewHolderForAdapterPosition(option).itemView.performClick();
            SignedIn.settle();
        }
        // Every click and the submit are followed by settle so that posted UI work runs under the
        // paused looper before the next step.
        process.findViewById(R.id.btn_submit).performClick();
        SignedIn.settle();
    }
}
