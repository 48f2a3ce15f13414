/*
 * Receives commands through ContentProvider.call and forwards each to the running VWorldActivity;
 * the usual data methods do nothing. A command is chosen by its method name and its arguments come
 * from the extras Bundle. The call then goes to the activity itself or to one of three callback
 * objects it holds: gameRoomCallUnity, rechargeCallUnity or iMCallUnity. The static
 * VWorldActivity.Instance is the shared state. When it, or the callback a command needs, is null,
 * the command is dropped without error. No command returns data, and every path through call ends
 * by returning null.
 */
package com.unity3d.player;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.view.Surface;

import java.io.Serializable;

/**
 * Used only as a message channel that stores nothing; the query, insert, update, delete and
 * getType overrides all return null or 0.
 */
public class UnityCB1 extends ContentProvider {
    /**
     * Performs no initialization.
     */
    @Override
    public boolean onCreate() {
        return false;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    /**
     * Never returns a cursor, so no data can be read through this provider.
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        return null;
    }

    /**
     * Dispatches on the method string. Java's string switch compares with equals, so names must
     * match exactly, including case. The arg parameter is never read; all inputs come from extras.
     * Matched and unmatched names both return null, so a caller cannot tell whether a command was
     * handled.
     */
    @Override
    public Bundle call(String method, String arg, Bundle extras) {
        switch (method) {
            case "JUEnterRoom": //进入游戏房间
            {
                // Both the activity and its game-room callback must be non-null; otherwise the
                // command is silently dropped.
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // A missing isJoined key reads as false, the Bundle default for getBoolean.
                    VWorldActivity.Instance.gameRoomCallUnity.JUEnterRoom(extras.getBoolean("isJoined"));
                }
            }
            return null;
            case "JUChangeRoomMode": //更改房间模式
            {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // A missing mode key reads as 0.
                    VWorldActivity.Instance.gameRoomCallUnity.JUChangeRoomMode(extras.getInt("mode"));
                }
            }
            return null;
            case "JUReadyGameResult": //点击准备后返回的结果
            {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    VWorldActivity.Instance.gameRoomCallUnity.JUReadyGameResult(extras.getBoolean("result"));
                }
            }
            return null;
            case "JUJoinGame": //我准备了
            {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // Takes no arguments, so extras is not read here.
                    VWorldActivity.Instance.gameRoomCallUnity.JUJoinGame();
                }
            }
            return null;
            case "JUJoinGameResult": //开始游戏后的结果返回，result为开始游戏的结果
            {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // The two values are read independently: a missing result reads as false and a
                    // missing slotId as 0.
                    VWorldActivity.Instance.gameRoomCallUnity.JUJoinGameResult(extras.getBoolean("result"), extras.getInt("slotId"));
                }
            }
            return null;
            case "JUSwitchGame": //切换当前游戏
            {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // The sender must store gameId as a long; a missing key reads as 0.
                    VWorldActivity.Instance.gameRoomCallUnity.JUSwitchGame(extras.getLong("gameId"));
                }
            }
            return null;
            case "JUExitGame": //退出游戏
            {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    VWorldActivity.Instance.gameRoomCallUnity.JUExitGame();
                }
            }
            return null;
            case "RechargeResult": //充值结果
            {
                // Recharge results go to rechargeCallUnity, not to the game-room callback.
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.rechargeCallUnity != null) {
                    // Defaults are set first so the callback still fires when extras is null. In
                    // that case code stays -1, which differs from the 0 it gets when extras exists
                    // but lacks the code key.
                    int rmb = 0;
                    String coin = "";
                    String channel = "";
                    String order = "";
                    boolean success = false;
                    String msg = "";
                    long uuid = 0;
                    int code = -1;
                    if (extras != null) {
                        rmb = extras.getInt("rmb", 0);
                        coin = extras.getString("coin", "");
                        channel = extras.getString("channel", "");
                        order = extras.getString("order", "");
                        success = extras.getBoolean("success", false);
                        msg = extras.getString("msg", "");
                        uuid = extras.getLong("uuid", 0);
                        code = extras.getInt("code", 0);
                    }
                    // Argument order differs from the read order: code comes before msg, and uuid
                    // is last. Every string goes through Utils.stringSTD, which turns null into an
                    // empty string.
                    VWorldActivity.Instance.rechargeCallUnity.OnResult(rmb, Utils.stringSTD(coin), Utils.stringSTD(channel), Utils.stringSTD(order), success, code, Utils.stringSTD(msg), uuid);
                }
            }
            return null;

            case "onSessionList": {
               // The IM cases forward to iMCallUnity. Serializable payloads such as sessionList
               // are passed on as-is without a cast, and are null when their key is absent.
               if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                   int code = extras.getInt("code",0);
                   // This case and onMessageHistory read the key errorMsg, while
                   // onSendMessageResult and onBlackResult read errorMessage; senders must use the
                   // key each case expects.
                   String errorMsg = Utils.stringSTD(extras.getString("errorMsg",""));
                   Serializable sessionList = extras.getSerializable("sessionList");
                   VWorldActivity.Instance.iMCallUnity.OnSessionList(code,errorMsg,sessionList );
               }
            }
            return null;
            case "onMessageHistory": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                    int code = extras.getInt("code",0);
                    String errorMsg = Utils.stringSTD(extras.getString("errorMsg",""));
                    Serializable messageList = extras.getSerializable("messageList");
                    String paramTargetUserId = Utils.stringSTD(extras.getString("paramTargetUserId",""));
                    String paramMessageId = Utils.stringSTD(extras.getString("paramMessageId",""));
                    int paramCount = extras.getInt("paramCount",0);
                    // Forwards the result code and message, then the list, then the three param
                    // values in this order.
                    VWorldActivity.Instance.iMCallUnity.OnMessageHistory(code,errorMsg,messageList, paramTargetUserId, paramMessageId, paramCount );
                }
            }
            return null;
            case "onMessageComing": {
               if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                   Serializable imMessage = extras.getSerializable("imMessage");
                   VWorldActivity.Instance.iMCallUnity.OnMessageComing(imMessage);
               }
            }
            return null;
            case "onMessageRevoke": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                    Serializable imMessage = extras.getSerializable("imMessage");
                    VWorldActivity.Instance.iMCallUnity.OnMessageRevoke(imMessage);
                }
            }
            return null;
            case "onUpdateUserInfo": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                    Serializable userInfo = extras.getSerializable("userInfo");
                    VWorldActivity.Instance.iMCallUnity.OnUpdateUserInfo(userInfo);
                }
            }
            return null;
            case "onSendMessageResult": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                    int code = extras.getInt("code",0);
                    // Note the key errorMessage here, unlike errorMsg in the session and history
                    // cases.
                    String errorMessage = Utils.stringSTD(extras.getString("errorMessage",""));
                    String paramTargetUserId = Utils.stringSTD(extras.getString("paramTargetUserId",""));
                    String paramMessage = Utils.stringSTD(extras.getString("paramMessage",""));
                    Serializable imMessage = extras.getSerializable("imMessage");
                    int flag = extras.getInt("flag",0);
                    // The message object is passed third, ahead of the target user and message
                    // text, although it is read after them.
                    VWorldActivity.Instance.iMCallUnity.OnSendMessageResult(code, errorMessage, imMessage, paramTargetUserId, paramMessage, flag);
                }
            }
            return null;
            case "onMessageBusinessFailed": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                    // Reads errorCode rather than code, unlike the other IM results.
                    int errorCode = extras.getInt("errorCode",0);
                    String paramTargetUserId = Utils.stringSTD(extras.getString("paramTargetUserId",""));
                    String paramMessage = Utils.stringSTD(extras.getString("paramMessage",""));
                    int flag = extras.getInt("flag",0);
                    VWorldActivity.Instance.iMCallUnity.OnMessageBusinessFailed(errorCode, paramTargetUserId, paramMessage, flag);
                }
            }
            return null;
            case "onBlackResult": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.iMCallUnity != null) {
                    int code = extras.getInt("code",0);
                    String errorMessage = Utils.stringSTD(extras.getString("errorMessage",""));
                    String paramTargetUserId = Utils.stringSTD(extras.getString("paramTargetUserId",""));
                    VWorldActivity.Instance.iMCallUnity.OnBlackResult(code, errorMessage, paramTargetUserId);
                }
            }
            return null;
            case "JUPauseGame": {
                // Lifecycle and surface commands go to the activity itself, so only Instance is
                // checked.
                if (VWorldActivity.Instance != null) {
                    VWorldActivity.Instance.JUPauseGame();
                }
            }
            return null;
            case "JUResumeGame": {
                if (VWorldActivity.Instance != null) {
                    VWorldActivity.Instance.JUResumeGame();
                }
            }
            return null;
            case "JUExitQuick": {
                if (VWorldActivity.Instance != null) {
                    VWorldActivity.Instance.JUExitQuick();
                }
            }
            return null;
            case "JUExitVW": {
                if (VWorldActivity.Instance != null) {
                   VWorldActivity.Instance.JUExitVW();
                }
            }
            return null;
            case "JUSurfaceCreated": {
                if (VWorldActivity.Instance != null) {
                    // A Surface is Parcelable and so can travel inside the Bundle; a missing key
                    // yields null, which is passed on as-is.
                    Surface mSurface = extras.getParcelable("Surface");
                    VWorldActivity.Instance.JUSurfaceCreated(mSurface);
                }
            }
            return null;
            case "JUSurfaceChanged": {
                if (VWorldActivity.Instance != null) {
                    Surface mSurface = extras.getParcelable("Surface");
                    VWorldActivity.Instance.JUSurfaceChanged(mSurface);
                }
            }
            return null;
            case "JUSurfaceDestroyed": {
                if (VWorldActivity.Instance != null) {
                    Surface mSurface = extras.getParcelable("Surface");
                    VWorldActivity.Instance.JUSurfaceDestroyed(mSurface);
                }
            }
            return null;
            case "JUSetMajor": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // getString without a default returns null when MajorUid is absent, and
                    // stringSTD turns that into an empty string.
                    String uid = extras.getString("MajorUid");
                    VWorldActivity.Instance.gameRoomCallUnity.JUSetMajor(Utils.stringSTD(uid));
                }
            }
            return null;
            case "JUSetBilliardMode": {
                if (VWorldActivity.Instance != null && VWorldActivity.Instance.gameRoomCallUnity != null) {
                    // A missing mode key reads as 0.
                    int mode = extras.getInt("mode");
                    VWorldActivity.Instance.gameRoomCallUnity.JUSetBilliardMode(mode);
                }
            }
            return null;
        }
        // Reached only for names that match no case.
        return null;
    }
}
