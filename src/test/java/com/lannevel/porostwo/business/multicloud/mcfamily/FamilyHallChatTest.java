/*
 * Checks that a family hall's chat text reaches a second member who signs in later on the same
 * device. The test first builds all backend state by direct calls: a family led by Alice, Bob's
 * application and its acceptance, and the tab and feature config. It then drives the UI through
 * the welcome, main and hall pages. openHall and texts are shared by both users' checks. token
 * signs a phone in over the backend API, and applyId reads the leader's application list with a
 * raw HTTP post.
 */
package com.lannevel.porostwo.business.multicloud.mcfamily;

import android.widget.EditText;
import androidx.recyclerview.widget.RecyclerView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.business.main.MainActivity;
import com.lannevel.porostwo.business.multicloud.mcfamily.adapter.MCFamilyRoomMessageAdapter;
import com.lannevel.porostwo.business.start.WelcomeActivity;
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The family hall's chat: a member opens the hall from the family tab and sends a text, which
 * shows in the hall's list; another member, signed in after a log-out on the same device, finds it
 * in the hall's list too.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
// classes whose static initialisers load native libraries are instrumented, so Robolectric skips System.loadLibrary
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class FamilyHallChatTest {

    @Test
    public void aTextSentInTheHallReachesTheOtherMember() throws Exception {
        SignedIn alice = SignedIn.as("13800000301", "Alice");
        try {
            alice.otherUser("13800000302", "Bob");
            String familyId = alice.backend.createFamily(alice.backend.createUnion("union"), "Blue Moon", alice.userId);
            // Bob applies to the family and its leader takes him in
            String bobToken = token(alice, "13800000302");
            SignedIn.call(alice.backend, "app/apply_family_action", "token=" + bobToken + "&family_id=" + familyId);
            // Takes the first open application, so this relies on Bob's being the only one in
            // Alice's list.
            String applyId = applyId(alice);
            SignedIn.call(alice.backend, "app/reply_apply", "token=" + alice.token + "&apply_id=" + applyId + "&is_agree=1");
            // The tab list and feature flag are set before any page opens, so the pages opened
            // below are built after they are in place.
            alice.backend.configure("app/base_config", "{\"tab_config\":[{\"name\":\"家族\",\"type\":10},{\"name\":\"我的\",\"type\":5}]}");
            alice.backend.configure("app/ab_config", "{\"union_homepage_v2\":true}");

            alice.open(WelcomeActivity.class, null);
            alice.openNext(MainActivity.class);
            UnionHallContainerActivity hall = openHall(alice);
            ((EditText) hall.findViewById(R.id.input_edit)).setText("hello family");
            hall.findViewById(R.id.send).performClick();
            // In paused looper mode, the send's queued work runs only here; reading the list
            // earlier could miss the message.
            SignedIn.settle();
            assertEquals(List.of("hello family"), texts(hall));

            // The log-out is settled before switching users, so it does not finish over Bob's
            // session.
            AccountUtil.INSTANCE.logoutAndReset(hall, "setting");
            SignedIn.settle();
            SignedIn bob = alice.switchTo("13800000302");
            bob.open(MainActivity.class, null);
            UnionHallContainerActivity bobsHall = openHall(bob);
            // Bob's hall must list the same single text that Alice's showed.
            assertEquals(List.of("hello family"), texts(bobsHall));
        } finally {
            // Runs whether or not an assertion fails, so one test's session does not outlive it.
            alice.stop();
        }
    }

    /** The family tab's hall entrance opens the hall. */
    private static UnionHallContainerActivity openHall(SignedIn user) throws Exception {
        // Settling first lets the family tab lay out its entrance before it is searched for across
        // windows.
        SignedIn.settle();
        SignedIn.inWindows(R.id.fl_family_hall).performClick();
        // Picks up the activity that the click started.
        UnionHallContainerActivity hall = user.openNext(UnionHallContainerActivity.class);
        SignedIn.settle();
        return hall;
    }

    private static List<String> texts(UnionHallContainerActivity hall) {
        RecyclerView list = hall.findViewById(R.id.message_rv);
        List<String> out = new ArrayList<>();
        // Only custom IM messages count as texts; other kinds are skipped. The result keeps
        // adapter order, and an empty adapter gives an empty list.
        for (JQIMMessage m : ((MCFamilyRoomMessageAdapter) list.getAdapter()).getMessageList()) {
            if (m.getImMessage() instanceof JQIMCustomMessage) out.add(((JQIMCustomMessage) m.getImMessage()).getText());
        }
        return out;
    }

    public static String token(SignedIn s, String phone) throws Exception {
        // A code must be requested first, because login checks the SMS code the backend recorded
        // for that phone.
        SignedIn.call(s.backend, "app/request_verify_code", "phone_number=" + phone);
        JsonObject user = SignedIn.call(s.backend, "app/login", "login_phone=" + phone
                + "&login_phone_code=" + s.backend.smsCode(phone)).getAsJsonObject("user_info");
        return user.get("token").getAsString();
    }

    /** The open application in the leader's list (a list, which SignedIn.call does not hand back). */
    public static String applyId(SignedIn leader) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(leader.backend.baseUrl() + "service/app/apply_list").openConnection();
        // Enabling output makes the request carry the form body as a POST.
        c.setDoOutput(true);
        // The body stream is closed before the response is read, which completes the request.
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + leader.token).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            // Reads data[0].apply_id; an empty data array makes Gson's get(0) throw
            // IndexOutOfBoundsException.
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject()
                    .getAsJsonArray("data").get(0).getAsJsonObject().get("apply_id").getAsString();
        }
    }
}
