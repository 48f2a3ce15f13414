package com.lannevel.porostwo.dialog;

import android.widget.TextView;
import app.media.utils.RoomViewModel;
import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.platformactivity.PlatformActivityRoomActivity;
import com.lannevel.porostwo.business.platformactivity.TransPlatformActivityRoomActivity;
import com.lannevel.porostwo.business.router.AppRouter;
import com.lannevel.porostwo.utils.RtcAppraiseManager;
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
 * shows the rating; a star shows its score's word, and a middle score without a problem is refused.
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
        } finally {
            user.stop();
        }
    }
}
