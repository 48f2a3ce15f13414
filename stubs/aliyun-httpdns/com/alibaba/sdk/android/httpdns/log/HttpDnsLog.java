// Stand-in for Aliyun HTTPDNS's log switch (com.alibaba.sdk.android.httpdns), which no registry
// serves.
package com.alibaba.sdk.android.httpdns.log;

public final class HttpDnsLog {
    private static boolean enabled;

    private HttpDnsLog() {}

    public static void enable(boolean enable) { enabled = enable; }
}
