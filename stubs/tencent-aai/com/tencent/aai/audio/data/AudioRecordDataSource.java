// Stand-in for the Tencent Cloud ASR SDK (com.tencent.aai), which no registry serves: audio from the microphone, 16 kHz mono PCM.
package com.tencent.aai.audio.data;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import com.tencent.aai.exception.ClientException;

public class AudioRecordDataSource implements PcmAudioDataSource {
    private static final int RATE = 16000;
    private final boolean saveFiles;
    private AudioRecord record;

    public AudioRecordDataSource(boolean saveFiles) {
        this.saveFiles = saveFiles;
    }

    @Override
    public void start() throws ClientException {
        int size = AudioRecord.getMinBufferSize(RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT);
        try {
            record = new AudioRecord(MediaRecorder.AudioSource.MIC, RATE, AudioFormat.CHANNEL_IN_MONO,
                    AudioFormat.ENCODING_PCM_16BIT, Math.max(size, RATE));
            record.startRecording();
        } catch (RuntimeException e) {
            throw new ClientException(-1, "the microphone could not be opened: " + e.getMessage());
        }
    }

    @Override
    public int read(short[] audioData, int sizeInShorts) {
        return record == null ? -1 : record.read(audioData, 0, sizeInShorts);
    }

    @Override
    public void stop() {
        if (record != null) {
            record.release();
            record = null;
        }
    }

    /**
     * This stub only reports the flag back and never writes a recording file, unlike the SDK,
     * which saves the recorded audio when it is set.
     */
    @Override
    public boolean isSetSaveAudioRecordFiles() {
        return saveFiles;
    }
}
