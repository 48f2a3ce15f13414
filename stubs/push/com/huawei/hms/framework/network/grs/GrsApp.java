// Stand-in for Huawei's GRS (com.huawei.hms), which no registry serves: the brand folder of the
// GRS files in the assets ("" here, as for a non-Honor build).
package com.huawei.hms.framework.network.grs;

public final class GrsApp {
    private static final GrsApp INSTANCE = new GrsApp();

    private GrsApp() {}

    public static GrsApp getInstance() { return INSTANCE; }

    public String getBrand(String separator) { return ""; }
}
