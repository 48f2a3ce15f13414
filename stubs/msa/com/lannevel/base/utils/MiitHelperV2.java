// Stand-in for the MSA (Mobile Security Alliance) OAID SDK helper that GlobalConfig calls. The MSA
// SDK and its device service are not on this machine, so every request answers "device not
// supported" through onError.
package com.lannevel.base.utils;

import android.content.Context;

public class MiitHelperV2 {
    /** The MSA SDK's result code for a device without its identifier service. */
    public static final int INIT_ERROR_DEVICE_NOSUPPORT = 1008612;

    public interface IdCallback {
        void onIdReceived(String id);

        void onError(int code, String msg);
    }

    public MiitHelperV2(Context context) {
    }

    public void getOaid(String cert, IdCallback callback) {
        callback.onError(INIT_ERROR_DEVICE_NOSUPPORT, "msa oaid service not available on this device");
    }
}
