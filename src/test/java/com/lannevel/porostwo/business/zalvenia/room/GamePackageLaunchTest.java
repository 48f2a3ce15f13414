/*
 * Enters a game room from an event page's JS bridge twice. The first time uses an id no room has,
 * and the prepare screen shows its error and retry button. The second time uses a room the backend
 * opened, and the prepare screen hands over to the game screen. The runtime bridge's package
 * config is then read to find the installed entry file on disk and check its contents, and the
 * game screen's host name is checked.
 */
package com.lannevel.porostwo.business.zalvenia.room;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.lannevel.gameruntime.cocos.GameRuntimeNativeBridge;
import com.lannevel.poros.R;
import com.lannevel.poros.utils.H5JsBridge;
import com.lannevel.porostwo.business.WebViewActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Job 43, the mini-game runtime: an event page sends the user into a game room; the prepare page
 * fetches the game's release, downloads its package, checks and unpacks it, and the game screen
 * starts the Cocos runtime on the installed entry file. A room that does not exist shows its error
 * with a retry button instead.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(instrumentedPackages = {"com.lannevel.base.utils", "com.lannevel.lib.avchat", "com.lannevel.patch"})
public class GamePackageLaunchTest {

    @Test
    public void anEventPageOpensTheGameOnItsDownloadedPackage() throws Exception {
        SignedIn s = SignedIn.as("13800000431", "玩家");
        try {
            String host = s.otherUser("13800000432", "房主");
            String roomId = s.backend.openGameRoom(host, "牛牛冲锋局");
            WebViewActivity page = s.open(WebViewActivity.class,
                    new Intent().putExtra("targetPath", "https://m.beta-site.example/event/game"));
            H5JsBridge bridge = (H5JsBridge) shadowOf(webView(page.getWindow().getDecorView())).getJavascriptInterface("JSObj");

            // Empties the application's record of started activities, leaving only the starts that
            // the bridge calls below cause.
            shadowOf(s.app).clearNextStartedActivities();
            bridge.toZalveNia("{\"room_id\":\"999999\",\"from\":\"event\"}");
            ZalveNiaPrepareActivity missing = s.openNext(ZalveNiaPrepareActivity.class);
            assertEquals("房间不存在", ((TextView) missing.findViewById(R.id.tv_error)).getText().toString());
            assertEquals(View.VISIBLE, missing.findViewById(R.id.btn_retry).getVisibility());
            // Being visible is not enough; the error must also lie within the screen's bounds.
            assertTrue(missing.findViewById(R.id.tv_error).getGlobalVisibleRect(new Rect()));

            bridge.toZalveNia("{\"room_id\":\"" + roomId + "\",\"from\":\"event\"}");
            // This second prepare screen is only passed through; the game screen it hands over to
            // is the one checked.
            s.openNext(ZalveNiaPrepareActivity.class);
            ZalveNiaNativeActivity game = s.openNext(ZalveNiaNativeActivity.class);

            JSONObject config = new JSONObject(GameRuntimeNativeBridge.INSTANCE.getPackageConfigJson());
            assertEquals("10000001", config.getString("gameId"));
            // The path comes from the config, so reading it shows the package was unpacked to that
            // place; its UTF-8 text must contain 牛牛冲锋.
            File entry = new File(config.getString("entryFilePath"));
            assertTrue(new String(Files.readAllBytes(entry.toPath()), StandardCharsets.UTF_8).contains("牛牛冲锋"));
            assertEquals("房主", ((TextView) game.findViewById(R.id.tvHostName)).getText().toString());
        } finally {
            s.stop();
        }
    }

    // Depth-first search in child order for the page's WebView; returns null when none is present.
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                WebView found = webView(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
