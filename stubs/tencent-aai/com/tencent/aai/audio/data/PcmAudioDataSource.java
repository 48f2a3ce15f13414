// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: where the audio to recognise comes from.
package com.tencent.aai.audio.data;

import com.tencent.aai.exception.ClientException;

public interface PcmAudioDataSource {
    void start() throws ClientException;

    int read(short[] audioData, int sizeInShorts);

    void stop();

    boolean isSetSaveAudioRecordFiles();
}
