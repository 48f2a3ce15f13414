package com.lannevel.porostwo.business.giftwall;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.user.GiftRankListActivity;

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

/** A user's gift wall: their name and how many of the catalogue's gifts they have received (lit). */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h640dp", instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GiftWallActivityTest {

    @Test
    public void wallShowsTheGiftsTheUserReceived() throws Exception {
        SignedIn s = SignedIn.as("13800000051", "Eve");
        try {
            String her = s.otherUser("13800000052", "Fay");
            s.backend.credit(s.userId, "coin", 100);
            send(s, her, "1");
            send(s, her, "2");
            send(s, her, "1");

            GiftWallActivity wall = s.open(GiftWallActivity.class, new Intent().putExtra("user_id", her));
            assertEquals("Fay", ((TextView) wall.findViewById(R.id.nameTv)).getText().toString());
            // two kinds of the backend's four gifts lit
            assertEquals(wall.getString(R.string.all_light_desc, "2", "4"),
                    ((TextView) wall.findViewById(R.id.allLightTv)).getText().toString());
            // the page is dark, as its tabs' light texts need, and her name reads on it
            Drawable page = ((View) wall.findViewById(R.id.nameTv).getParent()).getBackground();
            assertTrue(page instanceof ColorDrawable && ((ColorDrawable) page).getAlpha() == 255);
            int nameColour = ((TextView) wall.findViewById(R.id.nameTv)).getCurrentTextColor();
            assertTrue(ColorUtils.calculateContrast(nameColour, ((ColorDrawable) page).getColor()) >= 4.5);
            assertTrue(ColorUtils.calculateContrast(0xFFFFF37C, ((ColorDrawable) page).getColor()) >= 4.5);
            // her gift rank (the profile's rank entry): Eve, who sent the gifts, is her guard
            GiftRankListActivity rank = s.open(GiftRankListActivity.class,
                    new Intent().putExtra("targetId", her).putExtra("giftRankPath", "user_center"));
            assertEquals("Eve", ((TextView) rank.findViewById(R.id.name)).getText().toString());
            // her guard's name lies on the page, not below it
            View name = rank.findViewById(R.id.name);
            int[] at = new int[2];
            name.getLocationInWindow(at);
            assertTrue(at[1] + name.getHeight() <= name.getRootView().getHeight());
        } finally {
            s.stop();
        }
    }

    /** The signed-in user sends one gift to another, as the gift panel's request does. */
    private static void send(SignedIn s, String to, String giftId) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(s.backend.baseUrl() + "service/app/send_gift").openConnection();
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = c.getOutputStream()) {
            out.write(("token=" + s.token + "&gift_id=" + giftId + "&num=1&target_user_id=" + to).getBytes(StandardCharsets.UTF_8));
        }
        try (InputStream in = c.getInputStream()) {
            assertEquals(true, new String(in.readAllBytes(), StandardCharsets.UTF_8).startsWith("{\"code\":0"));
        }
    }
}
