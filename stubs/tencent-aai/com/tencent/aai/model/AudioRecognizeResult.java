// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: one recognised piece of speech.
package com.tencent.aai.model;

public class AudioRecognizeResult {
    private final String text;

    public AudioRecognizeResult(String text) {
        this.text = text;
    }

    public String getText() { return text; }
}
