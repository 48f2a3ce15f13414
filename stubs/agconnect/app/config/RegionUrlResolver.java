// Stand-in for HMS AGConnect core's route region lookup (com.huawei.agconnect, not served): the
// configured region's code (CN, DE, RU, SG); without one, DEFAULT.
package app.config;

import agconnect.config.Region2;

final class RegionUrlResolver {
    private RegionUrlResolver() {}

    static Region2 resolve(String region, String gatewayUrl) {
        if (region == null) return Region2.DEFAULT;
        for (Region2 r : new Region2[]{Region2.CN, Region2.DE, Region2.RU, Region2.SG}) {
            if (r.getRegionCode().equalsIgnoreCase(region.trim())) return r;
        }
        return Region2.DEFAULT;
    }
}
