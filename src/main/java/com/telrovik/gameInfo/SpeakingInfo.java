/*
 * Records whether voice input was active at a given time.
 */
package com.telrovik.gameInfo;

import java.io.IOException;

import org.msgpack.core.MessagePacker;

// MessagePack压缩后的数据信息，记录语音输入状态
public class SpeakingInfo {
    // 语音输入状态的时间戳
    public long time;
    // 是否在输入语音
    public boolean speaking;

    public SpeakingInfo(long time, boolean speaking) {
        this.time = time;
        this.speaking = speaking;
    }

    /**
     * Packs speaking as a boolean and then time as a long, in that order.
     */
    public void messagePacker(MessagePacker pack) throws IOException{
        pack.packBoolean(speaking);
        pack.packLong(time);
    }

}
