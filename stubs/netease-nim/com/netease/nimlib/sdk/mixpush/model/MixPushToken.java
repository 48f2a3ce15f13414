// Stand-in for the NetEase NIM SDK's mix-push part (vendor push): written from the app's calls
// only. No push vendor is reachable in-process, so no token or click ever arrives.
package com.netease.nimlib.sdk.mixpush.model;

/** A push vendor's device token, under the certificate name it was issued for. */
public class MixPushToken {
    private final MixPushTypeEnum pushType;
    private final String tokenName;
    private final String token;

    public MixPushToken(MixPushTypeEnum pushType, String tokenName, String token) {
        this.pushType = pushType;
        this.tokenName = tokenName;
        this.token = token;
    }

    public MixPushTypeEnum getPushType() {
        return pushType;
    }

    public String getTokenName() {
        return tokenName;
    }

    public String getToken() {
        return token;
    }
}
