// Stand-in for the NetEase NIM SDK's voice-clip recorder: written from the app's calls only; it
// records through android.media.MediaRecorder.
package com.netease.nimlib.sdk.media.record;

public enum RecordType {
    AAC(".aac");

    private final String fileSuffix;

    RecordType(String fileSuffix) {
        this.fileSuffix = fileSuffix;
    }

    public String getFileSuffix() {
        return fileSuffix;
    }
}
