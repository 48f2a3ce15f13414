package start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import backend.BackendServer;
import com.blankj.utilcode.util.GsonUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannevel.poros.entity.PorosUserInfo;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.tencent.mmkv.MMKV;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Test helper for the jobs of a signed-in user (run the test with {@link AndroidHost}): starts the
 * backend stand-in and points the app's DOMAIN setting at it, accepts the privacy policy on
 * WelcomeActivity (the app starts its SDKs and request client there), signs a phone user in through
 * the backend's SMS login with nick name, gender and birthday filled in, and stores that user as the
 * app's login callback does. The first start itself is PhoneLoginTest's job.
 */
public final class SignedIn {

    private static final int PRIVACY_ACCEPT = 0x7f0a001b;

    public final BackendServer backend;
    public final Application app;
    /** The signed-in user's id and token at the backend. */
    public final String userId;
    public final String token;

    private SignedIn(BackendServer backend, Application app, String userId, String token) {
        this.backend = backend;
        this.app = app;
        this.userId = userId;
        this.token = token;
    }

    /** A new phone user named nickName, signed in; call {@link #stop()} when done. */
    public static SignedIn as(String phone, String nickName) throws Exception {
        BackendServer backend = BackendServer.start();
        Application app = RuntimeEnvironment.getApplication();
        MMKV.initialize(app);
        MMKV.defaultMMKV().encode("DOMAIN", backend.appUrl());
        ActivityController<WelcomeActivity> welcome = AndroidHost.setup(Robolectric.buildActivity(WelcomeActivity.class));
        settle();
        inWindows(PRIVACY_ACCEPT).performClick();
        settle();
        // The welcome page finishes once it has routed on; Android then stops and destroys it.
        if (welcome.get().isFinishing()) welcome.pause().stop().destroy();

        call(backend, "app/request_verify_code", "phone_number=" + phone);
        JsonObject user = call(backend, "app/login", "login_phone=" + phone
                + "&login_phone_code=" + backend.smsCode(phone)).getAsJsonObject("user_info");
        String token = user.get("token").getAsString();
        call(backend, "app/update_user_info", "token=" + token + "&nick_name=" + enc(nickName)
                + "&gender=1&birthday=2000-01-01");
        JsonObject filled = call(backend, "app/user_info", "token=" + token).getAsJsonObject("user_info");
        AccountUtil.INSTANCE.setUserInfo(GsonUtils.fromJson(filled.toString(), PorosUserInfo.class));
        shadowOf(app).clearNextStartedActivities();
        return new SignedIn(backend, app, filled.get("user_id").getAsString(), token);
    }

    /** Another user of the same backend, signed in at the backend only (a friend, a room's anchor). */
    public String otherUser(String phone, String nickName) throws IOException {
        call(backend, "app/request_verify_code", "phone_number=" + phone);
        JsonObject user = call(backend, "app/login", "login_phone=" + phone
                + "&login_phone_code=" + backend.smsCode(phone)).getAsJsonObject("user_info");
        call(backend, "app/update_user_info", "token=" + user.get("token").getAsString() + "&nick_name="
                + enc(nickName) + "&gender=2&birthday=2000-01-01");
        return user.get("user_id").getAsString();
    }

    /**
     * The user of this phone, known to the backend (see {@link #otherUser}), signs in on this
     * device after the app logged the current user out; stored as the app's login callback does.
     */
    public SignedIn switchTo(String phone) throws IOException {
        call(backend, "app/request_verify_code", "phone_number=" + phone);
        JsonObject user = call(backend, "app/login", "login_phone=" + phone
                + "&login_phone_code=" + backend.smsCode(phone)).getAsJsonObject("user_info");
        AccountUtil.INSTANCE.setUserInfo(GsonUtils.fromJson(user.toString(), PorosUserInfo.class));
        shadowOf(app).clearNextStartedActivities();
        return new SignedIn(backend, app, user.get("user_id").getAsString(), user.get("token").getAsString());
    }

    /** Opens an Activity as the app starts it, and lets its first requests answer. */
    public <T extends Activity> T open(Class<T> type, Intent intent) throws InterruptedException {
        Intent start = intent == null ? new Intent(app, type) : intent.setClass(app, type);
        T activity = AndroidHost.setup(Robolectric.buildActivity(type, start)).get();
        settle();
        return activity;
    }

    /** Opens the Activity that the app asked to start last, checking that it is of this type. */
    public <T extends Activity> T openNext(Class<T> type) throws InterruptedException {
        settle();
        Intent next = shadowOf(app).getNextStartedActivity();
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) {
            throw new AssertionError("expected " + type.getName() + " to start, got " + next);
        }
        return open(type, next);
    }

    public void stop() {
        backend.stop();
    }

    /** Lets the requests run on their threads and their answers reach the main thread. */
    public static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(20);
        }
    }

    /** A shown view with this id in the newest window (dialogs, popups) that has it. */
    public static View inWindows(int id) {
        List<View> roots = AndroidHost.windowRoots();
        for (int i = roots.size() - 1; i >= 0; i--) {
            View v = AndroidHost.shownById(roots.get(i), id);
            if (v != null) return v;
        }
        throw new AssertionError("no view " + Integer.toHexString(id));
    }

    /** A backend request as the app sends it (form body), also another user's; returns the envelope's data. */
    public static JsonObject call(BackendServer backend, String route, String form) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(backend.baseUrl() + "service/" + route).openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(form.getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            JsonObject envelope = JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
            if (envelope.get("code").getAsInt() != 0) {
                throw new AssertionError(route + ": " + envelope);
            }
            return envelope.has("data") && envelope.get("data").isJsonObject() ? envelope.getAsJsonObject("data") : new JsonObject();
        }
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
