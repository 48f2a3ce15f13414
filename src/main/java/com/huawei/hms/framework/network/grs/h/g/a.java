/*
 * Supplies the TLS pieces for network requests. It keeps one shared HostnameVerifier instance, and
 * it builds an SSLSocketFactory from a BKS trust store that is read from the app's assets under a
 * brand-dependent path.
 */
package com.huawei.hms.framework.network.grs.h.g;

import android.content.Context;

import com.huawei.hms.framework.network.grs.GrsApp;
import com.huawei.secure.android.common.ssl.SecureX509TrustManager;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

import sslsocket.LazyUtils;

import hostname.RtcRoomListener;

public class a {
    private static final HostnameVerifier a = new RtcRoomListener();

    public static HostnameVerifier a() {
        return a;
    }

    /**
     * create SSLSocketFactory
     */
    public static SSLSocketFactory a(Context context) {
        try {
            // The asset name is the GrsApp brand prefix joined to grs_sp.bks. Each call opens the
            // asset again and builds a new trust manager and factory.
            InputStream inputStream = context.getAssets().open(GrsApp.getInstance().getBrand("/") + "grs_sp.bks");
            SecureX509TrustManager secureX509TrustManager = new SecureX509TrustManager(inputStream, "");
            return new LazyUtils(secureX509TrustManager);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            // Any failure to read the store or set up the context becomes an unchecked
            // AssertionError, so callers get neither a checked exception nor a fallback factory.
            throw new AssertionError(e);
        }
    }
}
