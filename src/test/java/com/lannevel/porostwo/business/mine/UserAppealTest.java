package com.lannevel.porostwo.business.mine;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

/**
 * Appealing a flagged chat message: the appeal page shows the message the review flagged; a reason
 * of fewer than 10 characters is refused, a longer one is sent and the page shows the appeal under
 * review.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class UserAppealTest {

    @Test
    public void aFlaggedMessageIsAppealedWithAReason() throws Exception {
        SignedIn s = SignedIn.as("13800000561", "Ada");
        try {
            String relateId = s.backend.flagChat(s.userId, "辱骂", "you are a cheat");
            AppRouter.INSTANCE.routeToUserAppeal(relateId);
            UserAppealActivity page = s.openNext(UserAppealActivity.class);
            assertEquals("违规对话片段-辱骂", ((TextView) page.findViewById(R.id.tv_appeal_type)).getText().toString());
            assertEquals("you are a cheat", ((TextView) page.findViewById(R.id.tv_appeal_text)).getText().toString());

            ((EditText) page.findViewById(R.id.et_appeal_text)).setText("a joke");
            page.findViewById(R.id.btn_appeal).performClick();
            assertEquals("申诉原因需超过10个字", Toasts.latest());

            SignedIn.settle(); // the app drops a second click that follows at once
            ((EditText) page.findViewById(R.id.et_appeal_text)).setText("it was a joke between friends");
            page.findViewById(R.id.btn_appeal).performClick();
            SignedIn.settle();
            SignedIn.settle();
            assertEquals("正在审核中", ((TextView) page.findViewById(R.id.tv_result_title)).getText().toString());
        } finally {
            s.stop();
        }
    }
}
