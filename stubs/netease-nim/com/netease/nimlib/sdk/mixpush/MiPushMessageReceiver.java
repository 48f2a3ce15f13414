// Stand-in for the NetEase NIM SDK's Xiaomi push receiver (vendor push): written from the app's
// calls only. No push vendor is reachable in-process, so no register result ever arrives.
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.xiaomi.mipush.sdk.MiPushCommandMessage;

public class MiPushMessageReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
    }

    /** The SDK's own handling of a register result: nothing to record without a push vendor. */
    public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
    }
}
