/*
 * Adapts a PcmAudioDataSourceProxy to the SDK's PcmAudioDataSource, so the recognizer pulls
 * samples from the proxy instead of the microphone. Start, stop and file saving do nothing here,
 * and the proxy's own start and stop are never called.
 */
package com.unity3d.player.asr.tencent;

import com.tencent.aai.audio.data.PcmAudioDataSource;
import com.tencent.aai.exception.ClientException;

public  class RtcPcmAudioDataSource implements PcmAudioDataSource {
    private PcmAudioDataSourceProxy pcmAudioDataSourceProxy;

    public RtcPcmAudioDataSource(PcmAudioDataSourceProxy proxy) {
        pcmAudioDataSourceProxy = proxy;
    }

    /**
     * 用于判断是否开启本地音频文件保存
     *
     * @return 是否开启保存文件
     */
    @Override
    public boolean isSetSaveAudioRecordFiles() {
        return false;
    }

    /**
     * 获取音频数据
     *
     * @param audioData  需要写入的audioData
     * @param sizeInShorts 需要写入的大小
     * @return 写入audioData的原始的大小
     */
    @Override
    public int read(short[] audioData, int sizeInShorts) {
        if(pcmAudioDataSourceProxy != null){
            // Requests audioData.length samples and copies whatever count comes back; for example,
            // 320 samples returned gives 320. A null array, or no proxy at all, gives -1.
            short[] data =  pcmAudioDataSourceProxy.read(audioData.length);
            if(data == null) {
                return -1;
            }
            System.arraycopy(data,0,audioData,0, data.length);
            return data.length;
        }

        return -1;
    }

    /**
     * 数据源开始的时候会调用该方法，可以进行初始化操作
     */
    @Override
    public void start() throws ClientException {

    }

    /**
     * 数据源结束的时候会调用该方法
     */
    @Override
    public void stop() {

    }
}
