// Stand-in for the NetEase NIM SDK (IM and chat rooms): written from the app's calls only; an
// in-process server (com.netease.nimlib.local.LocalServer) does the work.
package com.netease.nimlib.sdk.msg.model;

import java.util.List;

public class GetMessagesDynamicallyResult {
    private final List<IMMessage> messages;

    public GetMessagesDynamicallyResult(List<IMMessage> messages) {
        this.messages = messages;
    }

    public List<IMMessage> getMessages() {
        return messages;
    }
}
