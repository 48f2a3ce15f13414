/*
 * Subclasses the Tencent SDK WebViewClient without overriding any of its behaviour.
 */
package app.push.toast;

import com.tencent.smtt.sdk.WebViewClient;

public class AppWebViewClient extends WebViewClient {
}
