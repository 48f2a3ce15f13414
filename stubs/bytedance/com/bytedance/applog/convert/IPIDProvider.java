// Stand-in for ByteDance AppLog's network id helper (com.bytedance.applog), which no registry
// serves: the device's global IPv6 addresses; the client ANPI (a ByteDance service id) is not
// available and answers empty.
package com.bytedance.applog.convert;

import java.net.Inet6Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class IPIDProvider {
    private IPIDProvider() {}

    public static String getClientAnpi() {
        return "";
    }

    public static String getAllIPV6Address() {
        List<String> found = new ArrayList<>();
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet6Address && !a.isLinkLocalAddress() && !a.isLoopbackAddress()) {
                        String host = a.getHostAddress();
                        int zone = host.indexOf('%');
                        found.add(zone < 0 ? host : host.substring(0, zone));
                    }
                }
            }
        } catch (Exception ignored) {
        }
        return String.join(",", found);
    }
}
