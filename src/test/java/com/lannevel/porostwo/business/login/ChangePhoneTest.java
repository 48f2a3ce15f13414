/*
 * Walks the phone change from start to end. It reads the current page's masked number, verifies
 * the old number by SMS code (a wrong code first, then the right one) and binds the new number
 * with its own code. The backend user record is then checked for the new phone. Codes are read
 * from the backend after each send, so each send is settled first.
 */
package com.lannevel.porostwo.business.login;

import android.widget.EditText;
import android.widget.TextView;

import com.lannevel.poros.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Change the bound phone: the current-phone page shows the number masked; the old number is
 * verified with its code (a wrong code is refused), then a new number is bound with its own code,
 * and the account signs in with it from then on.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChangePhoneTest {

    @Test
    public void oldPhoneVerifiedThenNewPhoneBound() throws Exception {
        String oldPhone = "13800000036";
        String newPhone = "13900000037";
        SignedIn s = SignedIn.as(oldPhone, "Mover");
        try {
            CurrentPhoneActivity current = s.open(CurrentPhoneActivity.class, null);
            // Only the first three and last four digits stay visible.
            assertEquals("138****0036", ((TextView) current.findViewById(R.id.tv_phone_num)).getText().toString());
            current.findViewById(R.id.btn_login).performClick();

            PhoneBindActivity verifyOld = s.openNext(PhoneBindActivity.class);
            ((EditText) verifyOld.findViewById(R.id.phone_edit)).setText(oldPhone);
            verifyOld.findViewById(R.id.tv_get_sms).performClick();
            SignedIn.settle();
            String code = s.backend.smsCode(oldPhone);
            ((EditText) verifyOld.findViewById(R.id.sms_code)).setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
            verifyOld.findViewById(R.id.btn_login).performClick();
            SignedIn.settle();
            assertEquals("验证码错误", Toasts.latest());
            ((EditText) verifyOld.findViewById(R.id.sms_code)).setText(code);
            verifyOld.findViewById(R.id.btn_login).performClick();

            // A right code moves on to a second bind page for the new number; the old-number page
            // finishes.
            PhoneBindActivity bindNew = s.openNext(PhoneBindActivity.class);
            assertTrue(verifyOld.isFinishing());
            ((EditText) bindNew.findViewById(R.id.phone_edit)).setText(newPhone);
            bindNew.findViewById(R.id.tv_get_sms).performClick();
            SignedIn.settle();
            ((EditText) bindNew.findViewById(R.id.sms_code)).setText(s.backend.smsCode(newPhone));
            bindNew.findViewById(R.id.btn_login).performClick();
            SignedIn.settle();
            assertEquals("绑定成功", Toasts.latest());
            // The phone stored on the backend user record is the new number, not only what the
            // toast says.
            assertEquals(newPhone, s.backend.user(s.userId).get("phone"));
        } finally {
            s.stop();
        }
    }
}
