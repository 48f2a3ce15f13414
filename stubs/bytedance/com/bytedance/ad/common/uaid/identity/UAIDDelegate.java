// Stand-in for ByteDance's UAID SDK (com.bytedance.ad), which no registry serves. The carriers' id
// service can't be had here, so every answer is an empty UaidInfo.
package com.bytedance.ad.common.uaid.identity;

import android.content.Context;

import net.zendara.UaidInfo;

public enum UAIDDelegate {
    INSTANCE;

    public UaidInfo getUAIDInfoSync(Context context, long timeoutMillis) {
        return new UaidInfo();
    }
}
