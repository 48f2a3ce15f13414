/*
 * Holds a voice comment and its row's icon and time views for the adapter's java.util.Timer. Each
 * run happens on the timer's background thread, so it posts an AudioTickRunnable to the activity's
 * UI thread, where the views may be changed.
 */
package com.lannevel.poros.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.lannevel.poros.entity.SingleCommentBean;

import java.util.TimerTask;

class AudioTimerTask extends TimerTask {

    final PersonNewsAdapter adapter;
    final SingleCommentBean voiceBean;
    final ImageView voiceIcon;
    final TextView voiceTime;

    AudioTimerTask(PersonNewsAdapter adapter, SingleCommentBean voiceBean, ImageView voiceIcon, TextView voiceTime) {
        this.adapter = adapter;
        this.voiceBean = voiceBean;
        this.voiceIcon = voiceIcon;
        this.voiceTime = voiceTime;
    }

    @Override
    public void run() {
        adapter.activity.runOnUiThread(new AudioTickRunnable(this));
    }
}
