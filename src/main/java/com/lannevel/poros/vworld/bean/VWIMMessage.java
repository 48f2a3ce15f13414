/*
 * Captures one JQIMMessage as final Serializable fields so it can travel in a Bundle through the
 * VWIMObserve callbacks. The constructor copies the basic fields straight from the source message
 * and hands type, image, audio and gift extraction to the VWIMMessageParser singleton, so the
 * parser decides which of those fields get filled for a given message. Two instances are matched
 * by uuid through isTheSame.
 */
package com.lannevel.poros.vworld.bean;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.lannevel.lib.avchat.cloud.im.pojo.JQIMCustomMessage;
import com.lannevel.lib.avchat.cloud.im.pojo.JQIMMessage;
import com.lannevel.poros.vworld.helper.VWIMMessageParser;

import java.io.Serializable;

/**
 * IM message item
 */
public class VWIMMessage implements Serializable {
    private final long audioDuration;
    private final String audioUrl;
    private final int direct;
    private final VWIMMessageGift gift;
    private final String imageThumbUrl;
    private final String imageUrl;
    private final String text;
    private final long time;
    private final int type;
    private final String sessionId;
    private final String uuid;

    public VWIMMessage(JQIMMessage jqImMessage) {
        this.sessionId = jqImMessage.getContent();
        this.uuid = jqImMessage.getMessageId();
        this.time = jqImMessage.getMsgTimeStamp();
        this.direct = jqImMessage.getRetryCount();

        VWIMMessageParser messageParser = VWIMMessageParser.INSTANCE;

        this.type = messageParser.parseMessageType(jqImMessage);
        // Only custom messages carry text, taken from their custom data; any other kind, or no
        // inner message at all, leaves text as an empty string instead of null.
        if (jqImMessage.getImMessage() != null && jqImMessage.getImMessage() instanceof JQIMCustomMessage) {
            this.text = ((JQIMCustomMessage) jqImMessage.getImMessage()).getCustomData();
        } else {
            this.text = "";
        }
        this.imageThumbUrl = messageParser.getImageThumbUrl(jqImMessage);
        this.imageUrl = messageParser.getImageUrl(jqImMessage);
        this.audioUrl = messageParser.getAudioUrl(jqImMessage);
        this.audioDuration = messageParser.getAudioDuration(jqImMessage);
        this.gift = messageParser.getGiftInfo(jqImMessage);
    }

    public long getAudioDuration() {
        return this.audioDuration;
    }

    public String getAudioUrl() {
        return this.audioUrl;
    }

    public long getBasicTime() {
        return this.time;
    }

    public int getBasicDirect() {
        return this.direct;
    }

    /**
     * May return null, as the annotation marks, so callers must check before reading gift fields.
     */
    @Nullable
    public VWIMMessageGift getGiftInfo() {
        return this.gift;
    }

    public String getImageThumbUrl() {
        return this.imageThumbUrl;
    }

    public String getImageUrl() {
        return this.imageUrl;
    }

    public String getSessionId() {
        return this.sessionId;
    }

    public String getText() {
        return this.text;
    }

    public int getType() {
        return this.type;
    }

    public String getUuid() {
        return this.uuid;
    }

    /**
     * Determine if the message ids are the same
     *
     * @param message new message
     * @return is
     */
    public boolean isTheSame(VWIMMessage message) {
        // TextUtils.equals treats two null uuids as equal, so two messages without ids count as
        // the same; passing a null message throws NullPointerException when its uuid is read.
        return TextUtils.equals(this.uuid, message.uuid);
    }
}
