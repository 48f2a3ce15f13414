package com.lannevel.porostwo.business.login;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import backend.BackendServer;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.login.register.NewerRegisterActivity;
import com.tencent.mmkv.MMKV;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** The phone login job: the code the backend sent signs a new phone in and opens the register page. */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class PhoneLoginTest {

    @Test
    public void smsCodeSignsANewPhoneInAndOpensRegister() throws Exception {
        BackendServer backend = BackendServer.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            MMKV.initialize(app);
            MMKV.defaultMMKV().encode("DOMAIN", backend.baseUrl());
            Intent intent = new Intent(app, PhoneBindActivity.class)
                    .putExtra("from", "phone_login").putExtra("verifyType", 1);
            PhoneBindActivity page = Robolectric.buildActivity(PhoneBindActivity.class, intent).setup().get();

            ((EditText) page.findViewById(R.id.phone_edit)).setText("13800000002");
            page.findViewById(R.id.tv_get_sms).performClick();
            settle();
            ((EditText) page.findViewById(R.id.sms_code)).setText(backend.smsCode("13800000002"));
            page.findViewById(R.id.btn_login).performClick();
            settle();

            Intent next = shadowOf(app).getNextStartedActivity();
            assertNotNull(next);
            assertEquals(NewerRegisterActivity.class.getName(), next.getComponent().getClassName());
        } finally {
            backend.stop();
        }
    }

    /** Lets the requests run on their threads and their answers reach the main thread. */
    private static void settle() throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }
}
