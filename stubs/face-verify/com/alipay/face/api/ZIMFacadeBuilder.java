// Stand-in for Aliyun face verification's factory (com.alipay.face), which no registry serves.
package com.alipay.face.api;

import android.content.Context;

public final class ZIMFacadeBuilder {
    private ZIMFacadeBuilder() {}

    public static ZIMFacade create(Context context) { return new ZIMFacade(); }
}
