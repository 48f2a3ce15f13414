package com.lannevel.porostwo.business.account;

import android.widget.CompoundButton;
import android.widget.EditText;

import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.login.LoginActivityNew;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Cancel the account: agree on the cancel page, get a code sent to the account's phone on the verify
 * page (a wrong code is refused), confirm; the backend marks the account deleted and the app goes
 * back to the login page; the phone's next login makes a new user.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class CancelAccountTest {

    // views that the pages' bindings name by number
    private static final int AGREE = 0x7f0a0264;
    private static final int SUBMIT = 0x7f0a0229;
    private static final int GET_CODE = 0x7f0a1873;
    private static final int CODE = 0x7f0a1cb8;
    private static final int VERIFY = 0x7f0a1842;

    @Test
    public void verifiedCancelDeletesTheAccount() throws Exception {
        String phone = "13800000024";
        SignedIn s = SignedIn.as(phone, "Leaving");
        try {
            CancelAccountActivity cancel = s.open(CancelAccountActivity.class, null);
            ((CompoundButton) cancel.findViewById(AGREE)).setChecked(true);
            cancel.findViewById(SUBMIT).performClick();

            CancelAccountVerifyActivity verify = s.openNext(CancelAccountVerifyActivity.class);
            verify.findViewById(GET_CODE).performClick();
            SignedIn.settle();
            String code = s.backend.smsCode(phone);
            assertNotNull(code);
            String wrong = String.format("%04d", (Integer.parseInt(code) + 1) % 10000);
            ((EditText) verify.findViewById(CODE)).setText(wrong);
            verify.findViewById(VERIFY).performClick();
            SignedIn.settle();
            assertEquals("验证码错误", Toasts.latest());

            ((EditText) verify.findViewById(CODE)).setText(code);
            verify.findViewById(VERIFY).performClick();
            SignedIn.settle();
            SignedIn.inWindows(R.id.confirm_view).performClick();
            s.openNext(LoginActivityNew.class);

            assertEquals(Boolean.TRUE, s.backend.user(s.userId).get("is_deleted"));
            assertEquals("", AccountUtil.INSTANCE.getToken());
            assertNotEquals(s.userId, s.switchTo(phone).userId);
        } finally {
            s.stop();
        }
    }
}
