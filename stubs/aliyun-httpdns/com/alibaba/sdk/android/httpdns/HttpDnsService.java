// Stand-in for Aliyun HTTPDNS's service (com.alibaba.sdk.android.httpdns), which no registry
// serves. The HTTPDNS servers can't be had here: no host is resolved (null), so callers use the
// system's DNS.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;

public class HttpDnsService {
    private boolean cachedIPEnabled;
    private boolean expiredIPEnabled;
    private final ArrayList<String> preResolveHosts = new ArrayList<>();

    public void setCachedIPEnabled(boolean enabled) { cachedIPEnabled = enabled; }

    public void setExpiredIPEnabled(boolean enabled) { expiredIPEnabled = enabled; }

    public void setPreResolveHosts(ArrayList<String> hosts) {
        preResolveHosts.clear();
        if (hosts != null) preResolveHosts.addAll(hosts);
    }

    public String getIpByHostAsync(String host) { return null; }
}
