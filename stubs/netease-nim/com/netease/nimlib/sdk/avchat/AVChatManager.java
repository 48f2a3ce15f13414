// Stand-in for the NetEase NIM SDK's old audio/video chat (AVChat): written from the app's calls only.
// There is no media engine in-process: joining and leaving succeed and are reported as the app expects.
package com.netease.nimlib.sdk.avchat;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;

import com.netease.nimlib.sdk.Observer;
import com.netease.nimlib.sdk.avchat.constant.AVChatType;
import com.netease.nimlib.sdk.avchat.model.AVChatControlEvent;
import com.netease.nimlib.sdk.avchat.model.AVChatData;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AVChatManager {
    private static final AVChatManager INSTANCE = new AVChatManager();

    private final List<AVChatStateObserver> stateObservers = new CopyOnWriteArrayList<>();
    private final List<Observer<AVChatControlEvent>> controlObservers = new CopyOnWriteArrayList<>();
    private long nextChatId = 1;
    private String room;
    private boolean rtcEnabled;

    private AVChatManager() {
    }

    public static AVChatManager getInstance() {
        return INSTANCE;
    }

    /** The permissions among microphone and camera that are not granted yet. */
    public List<String> checkPermission(Context context) {
        List<String> missing = new ArrayList<>();
        for (String p : new String[]{Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA}) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) missing.add(p);
        }
        return missing;
    }

    public void enableRtc() {
        rtcEnabled = true;
    }

    public void disableRtc() {
        rtcEnabled = false;
    }

    public void enableVideo() {
    }

    /** Media settings: nothing to set without a media engine. */
    public void setParameter(String key, Object value) {
    }

    public void muteLocalAudio(boolean mute) {
    }

    public void observeAVChatState(AVChatStateObserver observer, boolean register) {
        stateObservers.remove(observer);
        if (register) stateObservers.add(observer);
    }

    public void observeControlNotification(Observer<AVChatControlEvent> observer, boolean register) {
        controlObservers.remove(observer);
        if (register) controlObservers.add(observer);
    }

    /** Joins the room once enableRtc was called; the state observers then hear code 200. */
    public void joinRoom2(String roomId, AVChatType type, AVChatCallback<AVChatData> callback) {
        if (!rtcEnabled || roomId == null) {
            if (callback != null) callback.onFailed(400);
            return;
        }
        room = roomId;
        if (callback != null) callback.onSuccess(new AVChatData(nextChatId++));
        for (AVChatStateObserver observer : stateObservers) observer.onJoinedChannel(200, null, null, 0);
    }

    public void leaveRoom2(String roomId, AVChatCallback<Void> callback) {
        if (roomId != null && roomId.equals(room)) room = null;
        if (callback != null) callback.onSuccess(null);
    }
}
