// Stand-in for HMS AGConnect core's init-finish manager (com.huawei.agconnect, not served): no callbacks.
package com.huawei.agconnect.core.impl;

import agconnect.config.CallbackHolder;

public final class AGCInitFinishManagerImpl extends CallbackHolder {
}
