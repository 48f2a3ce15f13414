/*
 * Opens the in-app web page twice, once on a URL of the app's own beta site and once on another
 * site, and checks what the page's JSObj bridge exposes: the session token and a chat launch for
 * the own site, and an empty parameter object for the other. The bridge is fetched from
 * Robolectric's WebView shadow after webView finds the WebView under the decor view.
 */
package com.lannevel.porostwo.business.web;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.lannevel.poros.utils.H5JsBridge;
import com.lannevel.porostwo.business.WebViewActivity;
import com.lannevel.porostwo.business.chat.SessionActivity;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.LooperMode;
import start.AndroidHost;
import start.SignedIn;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * In-app H5 pages: the web page loads with the app's parameters and talks to the app through its JS
 * bridge. A page of the app's own sites gets the signed-in user's request parameters and can open a
 * chat; a page of another site gets no parameters.
 */
@RunWith(AndroidHost.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class WebBridgeTest {

    @Test
    public void ownPageUsesTheBridgeAndOtherSitesGetNothing() throws Exception {
        SignedIn s = SignedIn.as("13800000032", "Browser");
        try {
            String friend = s.otherUser("13800000033", "Host");
            WebViewActivity page = s.open(WebViewActivity.class,
                    new Intent().putExtra("targetPath", "https://m.beta-site.example/event/7"));
            WebView web = webView(page.getWindow().getDecorView());
            // The trailing ? shows that a query was appended to the requested URL before it was
            // loaded.
            assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://m.beta-site.example/event/7?"));
            H5JsBridge bridge = (H5JsBridge) shadowOf(web).getJavascriptInterface("JSObj");
            assertEquals(s.token, new JSONObject(bridge.getCommonParams()).getString("token"));

            // Empties the application's record of started activities, so the next one read is the
            // chat the bridge call starts rather than an earlier screen.
            shadowOf(s.app).clearNextStartedActivities();
            bridge.toSessionActivity(friend);
            Intent chat = shadowOf(s.app).getNextStartedActivity();
            assertEquals(SessionActivity.class.getName(), chat.getComponent().getClassName());
            assertEquals(friend, chat.getStringExtra(SessionActivity.EXTRA_SESSION_ID));

            WebViewActivity other = s.open(WebViewActivity.class,
                    new Intent().putExtra("targetPath", "http://elsewhere.test/page"));
            H5JsBridge untrusted = (H5JsBridge) shadowOf(webView(other.getWindow().getDecorView())).getJavascriptInterface("JSObj");
            // The exact string {} means the other site gets no parameter at all, not even an empty
            // token.
            assertEquals("{}", untrusted.getCommonParams());
        } finally {
            s.stop();
        }
    }

    /**
     * Depth-first search in child order; returns the first WebView found, or null when the tree
     * holds none.
     */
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
