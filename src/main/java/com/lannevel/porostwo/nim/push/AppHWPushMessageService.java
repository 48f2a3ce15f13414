/*
 * Huawei push service built on the NetEase mixpush base class, in which every callback only logs
 * except token renewal. A new token is forwarded to TUIOfflinePushManager tagged as HUA_WEI. No
 * override calls super, so the base class's own handling of these events does not run.
 */
package com.lannevel.porostwo.nim.push;

import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.huawei.hms.push.RemoteMessage;
import com.lannevel.porostwo.nim.push.tencent.TUIOfflinePushManager;
import com.netease.nimlib.sdk.mixpush.HWPushMessageService;
import com.netease.nimlib.sdk.mixpush.model.MixPushTypeEnum;

public class AppHWPushMessageService extends HWPushMessageService {
    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d("ccccccccccc","onMessageReceived remoteMessage:"+remoteMessage.getToken());

    }

    @Override
    public void onDeletedMessages() {
    }

    @Override
    public void onMessageSent(String messageId) {
        Log.d("ccccccccccc","onMessageSent s:"+messageId);
    }

    @Override
    public void onSendError(String messageId, Exception exception) {
        Log.d("ccccccccccc","onSendError svar1:"+messageId + " var2:"+exception.getMessage());
    }

    @Override
    public void onNewToken(String token) {
        Log.d("ccccccccccc","onNewToken token:"+token);
        // Runs on every token refresh, so the offline-push manager always gets the latest Huawei
        // token.
        TUIOfflinePushManager.postPushToken(MixPushTypeEnum.HUA_WEI, token);
    }

    /**
     * Returning null means no client can bind to this service.
     */
    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        return null;
    }
}
