/*
 * Pushes IM events back out by packing each event's data into a Bundle and handing it to
 * ContentResolver.call on the authority formed from the app's package name plus
 * ".unityCB1.author", with the method string equal to the Java method's name. Every method reads
 * the static PorosApplication.instance, so the application object must exist before any event
 * fires. Message, session and user beans, and the ArrayLists holding them, travel as Serializable
 * values, and the receiving provider must read them back under the same keys used here. No result
 * Bundle is read, so the caller gets no sign of how the receiver handled an event.
 */
package com.lannevel.poros.vworld;

import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lannevel.poros.PorosApplication;
import com.lannevel.poros.vworld.bean.VWFriendMessageInfo;
import com.lannevel.poros.vworld.bean.VWIMMessage;
import com.lannevel.poros.vworld.bean.VWUserInfo;

import java.util.ArrayList;

/**
 * IM callbacks, forwarded through the content provider
 */
public class VWIMObserve {

    /**
     * Error text goes under "errorMessage" here and in onSendMessageResult, while onMessageHistory
     * and onSessionList use "errorMsg", so the receiver has to match the key per method.
     */
    public static void onBlackResult(int ret, String msg, String targetUserId) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", ret);
        bundle.putString("errorMessage", msg);
        bundle.putString("paramTargetUserId", targetUserId);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onBlackResult", null, bundle);
    }

    public static void onMessageBusinessFailed(int errorCode, String message, String targetUserId, String uuid, int show) {
        Bundle bundle = new Bundle();
        bundle.putInt("errorCode", errorCode);
        bundle.putString("paramTargetUserId", targetUserId);
        // The uuid is stored under "paramMessage" and show under "flag", the same keys
        // onSendMessageResult uses, so one reader can serve both.
        bundle.putString("paramMessage", uuid);
        bundle.putInt("flag", show);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onMessageBusinessFailed", null, bundle);
    }

    public static void onMessageComing(VWIMMessage message) {
        Bundle bundle = new Bundle();
        // putSerializable writes the whole message, including any nested VWIMMessageGift, which is
        // why both bean classes implement Serializable.
        bundle.putSerializable("imMessage", message);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onMessageComing", null, bundle);
    }

    public static void onMessageHistory(int ret, String msg, @NonNull ArrayList<VWIMMessage> imMessageList, String targetUserId, @Nullable String messageId, int count) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", ret);
        bundle.putString("errorMsg", msg);
        // ArrayList is Serializable, so the list goes in as one value. A null messageId is still
        // stored as a key holding null.
        bundle.putSerializable("messageList", imMessageList);
        bundle.putString("paramTargetUserId", targetUserId);
        bundle.putString("paramMessageId", messageId);
        bundle.putInt("paramCount", count);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onMessageHistory", null, bundle);
    }

    public static void onMessageRevoke(VWIMMessage message) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("imMessage", message);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onMessageRevoke", null, bundle);
    }

    public static void onSendMessageResult(int ret, String msg, VWIMMessage message, String targetUserId, String paramMessage, int flag) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", ret);
        bundle.putString("errorMessage", msg);
        bundle.putString("paramTargetUserId", targetUserId);
        bundle.putString("paramMessage", paramMessage);
        bundle.putSerializable("imMessage", message);
        bundle.putInt("flag", flag);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onSendMessageResult", null, bundle);
    }

    public static void onSessionList(int ret, String msg, @NonNull ArrayList<VWFriendMessageInfo> sessionList) {
        Bundle bundle = new Bundle();
        bundle.putInt("code", ret);
        bundle.putString("errorMsg", msg);
        bundle.putSerializable("sessionList", sessionList);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onSessionList", null, bundle);
    }

    public static void onUpdateUserInfo(VWUserInfo userInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("userInfo", userInfo);

        Uri uri = Uri.parse(String.format("content://%s.unityCB1.author", PorosApplication.instance.getPackageName()));
        PorosApplication.instance.getContentResolver()
                .call(uri, "onUpdateUserInfo", null, bundle);
    }
}
