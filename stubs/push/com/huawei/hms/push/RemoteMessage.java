// Stand-in for Huawei's push SDK message (com.huawei.hms), which no registry serves.
package com.huawei.hms.push;

public class RemoteMessage {
    private final String token;

    public RemoteMessage(String token) {
        this.token = token;
    }

    public String getToken() { return token; }
}
