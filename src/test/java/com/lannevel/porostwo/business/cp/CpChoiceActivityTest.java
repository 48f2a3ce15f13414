/*
 * Walks one session through the CP path against the test backend: her profile's make-CP tap must
 * put the token gift dialog's send button on screen. The choice page, opened with a parameter
 * object naming only her, hands that object marked silver to the declaration page. There
 * confirming is tried empty, then again after the page fills in a suggested text, which must reach
 * the backend.
 */
package com.lannevel.porostwo.business.cp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Rect;
import android.widget.EditText;
import android.widget.TextView;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.cp.viewmodel.CPViewModel;
import com.lannevel.porostwo.business.user.UserCenterNewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

/**
 * Becoming a CP: the make-CP button on her profile opens the token gift dialog; the choice page shows both users from the backend and hands the kind chosen on to
 * the declaration page; an empty declaration is refused there, the suggested one is sent to the
 * backend and the keepsake (token gift) page follows.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class CpChoiceActivityTest {

    @Test
    public void silverChoiceLeadsThroughTheDeclarationToTheKeepsake() throws Exception {
        SignedIn s = SignedIn.as("13800000031", "Bo");
        try {
            String her = s.otherUser("13800000032", "Cai");
            // The profile is opened for the other user, so the make-CP button targets her rather
            // than the signed-in user.
            s.open(UserCenterNewActivity.class, new Intent().putExtra("mUserId", her)).findViewById(R.id.tv_make_cp).performClick();
            SignedIn.settle();
            // A true global visible rect means the button has area on screen, not merely that it
            // exists in a view hierarchy.
            assertTrue(SignedIn.inWindows(R.id.btnGroupCp).getGlobalVisibleRect(new Rect())); // its send button, on the dialog

            CPViewModel.CpParamInfo info = new CPViewModel.CpParamInfo();
            info.setFemale_user_id(her);
            // The choice page reads its parameters from the serializable cpParamInfo extra, and
            // only the female user id is set here.
            CpChoiceActivity choice = s.open(CpChoiceActivity.class, new Intent().putExtra("cpParamInfo", info));
            assertEquals("x0", ((TextView) choice.findViewById(R.id.lick_count_left_tv)).getText().toString());

            choice.findViewById(R.id.makeSilverCP).performClick();
            CpDeclarationActivity declaration = s.openNext(CpDeclarationActivity.class);
            // The same extra key is read back from the started declaration page, so the assertions
            // below check what the silver click wrote into it.
            CPViewModel.CpParamInfo chosen = (CPViewModel.CpParamInfo) declaration.getIntent().getSerializableExtra("cpParamInfo");
            assertEquals(Boolean.TRUE, chosen.is_silver_cp());
            assertEquals(her, chosen.getFemale_user_id());

            declaration.findViewById(R.id.cp_declaration_confirm_tv).performClick();
            SignedIn.settle();
            assertEquals("宣言不能为空", Toasts.latest());
            // Robolectric's getNextStartedActivity removes what it returns from the queue, so null
            // means the refused confirm started nothing.
            assertNull(shadowOf(s.app).getNextStartedActivity());

            declaration.findViewById(R.id.change_declaration_tv).performClick();
            SignedIn.settle();
            // The suggestion tap must leave text in the field, and that text is what the second
            // confirm sends.
            String words = ((EditText) declaration.findViewById(R.id.cp_declaration_et)).getText().toString();
            assertTrue(words, !words.isEmpty());
            declaration.findViewById(R.id.cp_declaration_confirm_tv).performClick();
            SignedIn.settle();
            Intent next = shadowOf(s.app).getNextStartedActivity();
            assertEquals(CpDeclarationKeepsakeActivity.class.getName(), next.getComponent().getClassName());
            // The backend keeps the declaration under both user ids, and it must equal the
            // suggested text exactly.
            assertEquals(words, s.backend.declaration(s.userId, her));
        } finally {
            s.stop();
        }
    }
}
