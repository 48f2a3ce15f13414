// Stand-in for the NetEase NIM UIKit (a source module that ships with the NIM SDK): written from the
// app's calls only.
package com.netease.nim.uikit.business.session.audio;

import android.content.Context;

import com.netease.nim.uikit.common.media.audioplayer.BaseAudioControl;
import com.netease.nim.uikit.common.media.audioplayer.Playable;
import com.netease.nim.uikit.common.ui.recyclerview.adapter.BaseMultiItemFetchLoadAdapter;
import com.netease.nimlib.sdk.msg.attachment.AudioAttachment;
import com.netease.nimlib.sdk.msg.model.IMMessage;

import java.util.List;

/**
 * Plays the voice messages of a message list, one at a time; with "play next" on, a clip that
 * ends is followed by the next voice message below it in the list.
 */
public final class MessageAudioControl extends BaseAudioControl<IMMessage> {
    private static MessageAudioControl instance;

    private boolean playNext;
    private BaseMultiItemFetchLoadAdapter<?, ?> listAdapter;
    private IMMessage from;

    private MessageAudioControl() {
    }

    public static synchronized MessageAudioControl getInstance(Context context) {
        if (instance == null) instance = new MessageAudioControl();
        return instance;
    }

    /** Plays the message's clip after delayMs (the tap's feedback first). */
    public void startPlayAudioDelay(long delayMs, final IMMessage message, final AudioControlListener listener) {
        if (message == null || !(message.getAttachment() instanceof AudioAttachment)) return;
        handler.postDelayed(() -> play(message, clip((AudioAttachment) message.getAttachment()), listener), delayMs);
    }

    public void setPlayNext(boolean playNext, BaseMultiItemFetchLoadAdapter<?, ?> adapter, IMMessage message) {
        this.playNext = playNext;
        this.listAdapter = adapter;
        this.from = message;
    }

    @Override
    protected void onStopped(IMMessage ended) {
        if (!playNext || listAdapter == null || ended == null || ended != from) return;
        List<?> data = listAdapter.getData();
        int at = data.indexOf(ended);
        for (int i = at + 1; at >= 0 && i < data.size(); i++) {
            Object item = data.get(i);
            if (item instanceof IMMessage && ((IMMessage) item).getAttachment() instanceof AudioAttachment) {
                from = (IMMessage) item;
                play(from, clip((AudioAttachment) from.getAttachment()), getAudioControlListener());
                return;
            }
        }
    }

    private static Playable clip(final AudioAttachment audio) {
        return new Playable() {
            @Override
            public long getDuration() {
                return audio.getDuration();
            }

            @Override
            public String getPath() {
                return audio.getPath();
            }
        };
    }
}
