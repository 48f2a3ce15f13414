// Stand-in for the NetEase NIM SDK's old audio/video chat (AVChat): written from the app's calls only.
// There is no media engine in-process: joining and leaving succeed and are reported as the app expects.
package com.netease.nimlib.sdk.avchat.model;

/** Another member switched something (command 3: mic on, 4: mic off). */
public class AVChatControlEvent {
    private final String account;
    private final int controlCommand;

    public AVChatControlEvent(String account, int controlCommand) {
        this.account = account;
        this.controlCommand = controlCommand;
    }

    public String getAccount() {
        return account;
    }

    public int getControlCommand() {
        return controlCommand;
    }
}
