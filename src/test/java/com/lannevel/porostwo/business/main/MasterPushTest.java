package com.lannevel.porostwo.business.main;

import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.poros.analytics.AppInitializer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Master and apprentice through the server's pushes: a new user dispatched to a master rings the
 * master's bell (new_female_master_bell, handled by P2PAttachManager); taking them on from it binds
 * them, and the result's dialog (agree_finish_master) names both.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class MasterPushTest {

    @Test
    public void dispatchedStudentRingsTheBellAndIsTakenOn() throws Exception {
        SignedIn s = SignedIn.as("13800000061", "Master");
        try {
            String student = s.otherUser("13800000062", "Pupil");
            AppInitializer.INSTANCE.init2();
            s.open(MainActivity.class, null);
            s.backend.dispatchStudent(s.userId, student);
            SignedIn.settle();
            assertEquals("Pupil", ((TextView) SignedIn.inWindows(R.id.tv_nickname)).getText().toString());
            SignedIn.inWindows(R.id.btn_confirm).performClick();
            SignedIn.settle();
            assertEquals("Master收Pupil为徒", ((TextView) SignedIn.inWindows(R.id.tv_title)).getText().toString());
        } finally {
            s.stop();
        }
    }
}
