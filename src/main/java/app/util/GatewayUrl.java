/*
 * Picks the payment gateway endpoint. It returns the fixed development gateway when the Alipay SDK
 * reports sandbox mode, and otherwise the URL held in GatewayConfig, whatever the context.
 */
package app.util;

import android.content.Context;
import android.text.TextUtils;

import com.alipay.sdk.app.EnvUtils;

import lastActionTime.GatewayConfig;

public class GatewayUrl {
    public static String getGatewayUrl(Context context) {
        if (EnvUtils.isSandBox()) {
            return "https://mobilegw.alipaydev.com/mgw.htm";
        } else if (context == null) {
            return GatewayConfig.gatewayUrl;
        } else {
            String url = GatewayConfig.gatewayUrl;
            if (TextUtils.isEmpty(url)) {
                return GatewayConfig.gatewayUrl;
            }
            return url;
        }
    }
}
