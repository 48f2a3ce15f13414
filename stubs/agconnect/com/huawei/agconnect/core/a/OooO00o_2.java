// Stand-in for HMS AGConnect core's empty callback holder (com.huawei.agconnect, not served).
package com.huawei.agconnect.core.a;

import agconnect.config.CallbackHolder;

public final class OooO00o_2 extends CallbackHolder {
}
