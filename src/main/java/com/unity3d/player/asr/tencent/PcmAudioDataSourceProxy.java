/*
 * PCM sample source supplied by the caller; RtcPcmAudioDataSource uses only read(int), and reports
 * -1 to the SDK when it returns null.
 */
package com.unity3d.player.asr.tencent;

import com.tencent.aai.exception.ClientException;

import java.nio.ShortBuffer;

public interface PcmAudioDataSourceProxy {

    public short[] read(int len);

    public void stop();

    public void start() throws ClientException;

    public int read(ShortBuffer audioData);

    public boolean isSetSaveAudioRecordFiles();

}
