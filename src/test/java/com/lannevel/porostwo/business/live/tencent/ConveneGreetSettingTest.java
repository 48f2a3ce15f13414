package com.lannevel.porostwo.business.live.tencent;

import android.widget.EditText;
import android.widget.TextView;
import com.lannevel.poros.R;
import com.lannevel.porostwo.business.router.AppRouter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;

/**
 * Job 17, the host's greeting settings (as the summon dialog opens them): deleting a greeting not
 * set is refused; a text greeting for men saved from the edit dialog is kept, the dialog closes and
 * the page reloads and shows it, and it is deleted from there.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class ConveneGreetSettingTest {

    @Test
    public void textGreetingSavedAndDeleted() throws Exception {
        SignedIn user = SignedIn.as("13800000035", "主持");
        try {
            AppRouter.INSTANCE.routeToConveneGreetSetting("");
            ConveneGreetSettingActivity page = user.openNext(ConveneGreetSettingActivity.class);
            SignedIn.settle();
            page.findViewById(R.id.iv_del_male_text).performClick();
            assertEquals("还未设置文字！", toastText());

            Thread.sleep(1000); // the page's taps take one a second (a quicker one is a double tap)
            page.findViewById(R.id.tv_male_edit).performClick();
            ShadowLooper.idleMainLooper(1000, java.util.concurrent.TimeUnit.MILLISECONDS);
            SignedIn.settle();
            ((EditText) SignedIn.inWindows(R.id.etContent)).setText("欢迎来到房间");
            Thread.sleep(1000);
            SignedIn.inWindows(R.id.tvSave).performClick();
            SignedIn.settle();
            assertEquals("欢迎来到房间", SignedIn.call(user.backend, "app/summon_greet_info", "token=" + user.token).get("male_text").getAsString());

            // the dialog's success closes it, and the page reloads two seconds later and shows the text
            for (android.view.View root : AndroidHost.windowRoots()) assertEquals(null, AndroidHost.shownById(root, R.id.tvSave));
            ShadowLooper.idleMainLooper(2500, java.util.concurrent.TimeUnit.MILLISECONDS);
            SignedIn.settle();
            assertEquals("欢迎来到房间", ((TextView) page.findViewById(R.id.tv_male_text_value)).getText().toString());
            Thread.sleep(1000);
            page.findViewById(R.id.iv_del_male_text).performClick();
            SignedIn.settle();
            assertEquals("", SignedIn.call(user.backend, "app/summon_greet_info", "token=" + user.token).get("male_text").getAsString());
            assertEquals("", ((TextView) page.findViewById(R.id.tv_male_text_value)).getText().toString());
        } finally {
            user.stop();
        }
    }

    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        String text = ShadowToast.getTextOfLatestToast();
        return text != null && !text.isEmpty() ? text : firstText(toast.getView());
    }

    private static String firstText(android.view.View v) {
        if (v instanceof TextView && ((TextView) v).length() > 0) return ((TextView) v).getText().toString();
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                String t = firstText(((android.view.ViewGroup) v).getChildAt(i));
                if (t != null) return t;
            }
        }
        return null;
    }
}
