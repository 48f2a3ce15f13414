// Stand-in for the NetEase NIM SDK's old audio/video chat (AVChat): written from the app's calls only.
// There is no media engine in-process: joining and leaving succeed and are reported as the app expects.
package com.netease.nimlib.sdk.avchat.model;

public class AVChatData {
    private final long chatId;

    public AVChatData(long chatId) {
        this.chatId = chatId;
    }

    public long getChatId() {
        return chatId;
    }
}
