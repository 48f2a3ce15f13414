/*
 * Performs one countdown step for a playing voice comment on the UI thread. For example, if 5
 * seconds remain, it shows "4s". At zero it restores the full duration and resets the row through
 * the adapter.
 */
package com.lannevel.poros.adapter;

import com.lannevel.poros.entity.SingleCommentBean;

class AudioTickRunnable implements Runnable {

    final AudioTimerTask timerTask;

    AudioTickRunnable(AudioTimerTask timerTask) {
        this.timerTask = timerTask;
    }

    @Override
    public void run() {
        SingleCommentBean cmt = timerTask.voiceBean;
        cmt.mAudioTimer--;
        if (cmt.mAudioTimer <= 0) {
            cmt.mAudioTimer = cmt.voice_time;
            timerTask.adapter.resetVoiceState(timerTask.voiceIcon, timerTask.voiceTime, cmt);
        } else {
            timerTask.adapter.showVoiceTime(timerTask.voiceTime, cmt);
        }
    }
}
