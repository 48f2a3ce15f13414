// Stand-in for Huawei's SecureX509TrustManager (com.huawei.secure), which no registry serves:
// trusts the certificates of the given key store (BKS or the platform's default type), else the
// system's trust store.
package com.huawei.secure.android.common.ssl;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class SecureX509TrustManager implements X509TrustManager {
    private final X509TrustManager delegate;

    public SecureX509TrustManager(InputStream keyStore, String password) throws IOException, NoSuchAlgorithmException {
        KeyStore store = null;
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        try {
            if (keyStore != null) {
                try {
                    store = KeyStore.getInstance("BKS");
                } catch (KeyStoreException e) {
                    store = KeyStore.getInstance(KeyStore.getDefaultType());
                }
                store.load(keyStore, password == null ? null : password.toCharArray());
            }
            factory.init(store);
        } catch (KeyStoreException | CertificateException e) {
            throw new IOException(e);
        }
        X509TrustManager found = null;
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) found = (X509TrustManager) tm;
        }
        if (found == null) throw new IllegalStateException("no X509 trust manager");
        delegate = found;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkClientTrusted(chain, authType);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
        delegate.checkServerTrusted(chain, authType);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() { return delegate.getAcceptedIssuers(); }
}
