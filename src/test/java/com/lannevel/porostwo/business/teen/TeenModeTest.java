/*
 * Opens and closes teen mode through its pages with an operation password, and records the address
 * of every HTTP request made meanwhile. The recording interceptor is added to the shared
 * ApiClient's builder and the service is built again. The finally block removes the interceptor
 * and rebuilds once more, so the client shared across tests is left as it was. The flow is: a
 * mismatched confirmation is refused, a matching one turns the mode on, and a fresh teen page
 * offers closing. There a wrong password is refused and the right one turns the mode off. The last
 * check searches the recorded addresses for "password=".
 */
package com.lannevel.porostwo.business.teen;

import android.widget.TextView;

import app.http.ApiClient;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.teen.view.EditPasswordView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import okhttp3.Interceptor;
import start.Toasts;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Teen mode: the user opens it from its page with an operation password typed twice (a confirmation
 * that differs is refused), and closes it again with that password (a wrong one is refused). The
 * password goes in the request body, never in a request's address.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class TeenModeTest {

    /** The teen page's switch button, which its binding names by number. */
    private static final int ENTER_TEEN_MODE = 0x7f0a19a1;

    @Test
    public void passwordOpensAndClosesTeenMode() throws Exception {
        SignedIn s = SignedIn.as("13800000021", "Teen");
        // A copy-on-write list, because the interceptor may add from network threads while the
        // test thread reads the list.
        List<String> urls = new CopyOnWriteArrayList<>();
        // Records the full URL, query included, then passes the request on unchanged.
        Interceptor recorder = chain -> {
            urls.add(chain.request().url().toString());
            return chain.proceed(chain.request());
        };
        // initApiService is called after adding the recorder, as it is again after removing it, so
        // the service in use is built with the current interceptors.
        ApiClient.getInstance().addInterceptor(recorder).initApiService();
        try {
            TeenModeActivity page = s.open(TeenModeActivity.class, null);
            TextView button = page.findViewById(ENTER_TEEN_MODE);
            assertEquals("打开青少年模式", button.getText().toString());
            button.performClick();

            OpenTeenModeActivity open = s.openNext(OpenTeenModeActivity.class);
            // The first submit takes 1234 as the password; the second submit takes 4321 as its
            // confirmation, which differs, so teen mode must stay off.
            type(open, "1234");
            open.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            type(open, "4321");
            open.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("密码不一致", Toasts.latest());
            assertFalse(AccountUtil.INSTANCE.isTeenModeEnabled());

            ((EditPasswordView) open.findViewById(R.id.edit_password_view)).clear();
            // Only the input is cleared; the 1234 entered first still stands, so retyping 1234
            // confirms it and teen mode turns on.
            type(open, "1234");
            open.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("已进入青少年模式", Toasts.latest());
            assertTrue(open.isFinishing());

            // The teen page is opened anew so the button is built from the state now enabled, and
            // reads as the close action.
            page = s.open(TeenModeActivity.class, null);
            button = page.findViewById(ENTER_TEEN_MODE);
            assertEquals("关闭青少年模式", button.getText().toString());
            button.performClick();

            CloseTeenModeActivity close = s.openNext(CloseTeenModeActivity.class);
            // 9999 is not the password set above, so closing is refused and the page stays open.
            type(close, "9999");
            close.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("密码错误", Toasts.latest());
            assertFalse(close.isFinishing());

            ((EditPasswordView) close.findViewById(R.id.edit_password_view)).clear();
            type(close, "1234");
            close.findViewById(R.id.tv_submit).performClick();
            SignedIn.settle();
            assertEquals("已关闭青少年模式", Toasts.latest());
            assertTrue(close.isFinishing());
            // The recorded list is the failure message, so a failure shows which request carried
            // the password in its address.
            assertFalse(urls.toString(), urls.toString().contains("password="));
        } finally {
            // Removal goes through the builder's interceptor list, then the service is rebuilt
            // without the recorder.
            ApiClient.getInstance().getClientBuilder().interceptors().remove(recorder);
            ApiClient.getInstance().initApiService();
            s.stop();
        }
    }

    /** Types the digits as the soft keyboard does, one key at a time. */
    private static void type(android.app.Activity page, String digits) {
        // Calls setText once per character, so "1234" gives four calls of one digit each, as four
        // key presses would.
        EditPasswordView view = page.findViewById(R.id.edit_password_view);
        for (char c : digits.toCharArray()) {
            view.setText(String.valueOf(c));
        }
    }
}
