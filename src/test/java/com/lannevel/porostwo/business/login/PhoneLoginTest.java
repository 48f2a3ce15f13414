package com.lannevel.porostwo.business.login;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.EditText;

import backend.BackendServer;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.login.register.NewerRegisterActivity;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.Toasts;

import static start.SignedIn.inWindows;
import static start.SignedIn.settle;


import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The phone login job from the first start: accept the privacy policy, tap phone login, agree to the
 * protocol, and sign a new phone in with the code the backend sent: a wrong code is refused with the
 * server's message and no page opens; the sent code opens the register page and closes the login page.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class PhoneLoginTest {

    private static final int PRIVACY_ACCEPT = 0x7f0a001b;
    private static Activity login;

    @Test
    public void aWrongCodeIsRefusedAndTheSentCodeSignsANewPhoneIn() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            Activity phone = phonePage(app, backend, "13800000002");
            String code = backend.smsCode("13800000002");
            EditText codeEdit = phone.findViewById(R.id.sms_code);
            codeEdit.setText(String.format("%04d", (Integer.parseInt(code) + 1) % 10000));
            phone.findViewById(R.id.btn_login).performClick();
            settle();
            assertEquals("验证码错误", Toasts.latest());
            assertNull(shadowOf(app).getNextStartedActivity());

            codeEdit.setText(code);
            phone.findViewById(R.id.btn_login).performClick();
            settle();

            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(NewerRegisterActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(login.isFinishing());
        } finally {
            backend.stop();
        }
    }

    /** From the first start to the phone page, with a code requested for this phone. */
    private static Activity phonePage(Application app, BackendServer backend, String number) throws InterruptedException {
        MMKV.initialize(app);
        MMKV.defaultMMKV().encode("DOMAIN", backend.appUrl());
        Robolectric.buildActivity(WelcomeActivity.class).setup();
        settle();
        inWindows(PRIVACY_ACCEPT).performClick();
        login = launchNext(app, LoginActivityNew.class);
        login.findViewById(R.id.btn_login).performClick();
        settle();
        inWindows(R.id.accept_tv).performClick();
        Activity phone = launchNext(app, PhoneBindActivity.class);
        ((EditText) phone.findViewById(R.id.phone_edit)).setText(number);
        phone.findViewById(R.id.tv_get_sms).performClick();
        settle();
        return phone;
    }

    private static <T extends Activity> T launchNext(Application app, Class<T> expected) throws InterruptedException {
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        settle();
        return activity;
    }
}
