package com.lannevel.porostwo.dialog;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import app.media.utils.RoomViewModel;
import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity;
import com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.utils.RtcAppraiseManager;
import java.util.Map;
import kotlin.Triple;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;
import start.Toasts;

import static org.junit.Assert.assertEquals;

/**
 * The voice rating after a mic is left: with the rating pending (as the game room's down-mic
 * confirm marks it), leaving the event room's mic (the spy room's cancel posts it) signs out and
 * shows the rating with the operator's title and problems; a star shows its score's word, a middle
 * score without a problem is refused, and with one picked the rating is sent.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class RtcAppraiseDialogTest {

    @Test
    public void leavingTheMicShowsTheRating() throws Exception {
        SignedIn user = SignedIn.as("13800000031", "Rater");
        try {
            String familyId = user.backend.createFamily(user.backend.createUnion("union"), "Blue Moon", user.userId);
            String teamId = user.backend.createTeam(familyId, "Friday Party", 0);
            user.backend.configure("social/appraise_config", "{\"title\":\"上麦体验\",\"typeDesc\":[\"听不清\",\"有杂音\"]}");
            AppRouter.INSTANCE.routeToFamily(familyId, null, false, "kin_invite_dialog", null, teamId, 1);
            user.openNext(TransPlatformActivityRoomActivity.class);
            user.openNext(PlatformActivityRoomActivity.class);
            SignedIn.settle();

            RtcAppraiseManager.INSTANCE.setDialogPending(true);
            PorosApplication.instance.getViewModel(RoomViewModel.class)
                    .getSwitchToFamilyGameChannelGamePos().postValue(new Triple<>(false, user.userId, 0));
            SignedIn.settle();

            SignedIn.inWindows(R.id.item2).performClick();
            assertEquals("一般", ((TextView) SignedIn.inWindows(R.id.result_text)).getText().toString());
            SignedIn.settle();
            SignedIn.inWindows(R.id.ok_tv).performClick();
            SignedIn.settle();
            assertEquals("请选择您遇到的问题！", Toasts.latest());
            assertEquals("上麦体验", ((TextView) SignedIn.inWindows(R.id.title_tv)).getText().toString());

            // a problem the operator offers picked, the rating is sent with it
            ViewGroup content = (ViewGroup) SignedIn.inWindows(R.id.ok_tv).getParent();
            for (int i = 0; i < content.getChildCount(); i++) {
                View child = content.getChildAt(i);
                if (child instanceof TextView && "有杂音".contentEquals(((TextView) child).getText())) child.performClick();
            }
            SignedIn.settle();
            SignedIn.inWindows(R.id.ok_tv).performClick();
            SignedIn.settle();
            Map<String, String> appraisal = user.backend.appraisals().get(0);
            assertEquals(user.userId + " 3 [\"有杂音\"]", appraisal.get("user_id") + " " + appraisal.get("score") + " " + appraisal.get("cards"));
        } finally {
            user.stop();
        }
    }
}
