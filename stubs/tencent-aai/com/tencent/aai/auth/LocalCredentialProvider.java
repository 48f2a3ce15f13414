// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: signs requests with the secret key kept on this side.
package com.tencent.aai.auth;

public class LocalCredentialProvider {
    private final String secretKey;

    public LocalCredentialProvider(String secretKey) {
        this.secretKey = secretKey;
    }
}
