/*
 * Holds one key event with its time, action and key code.
 */
package com.telrovik.gameInfo;

import java.io.IOException;

import org.msgpack.core.MessagePacker;

// MessagePack压缩后的数据信息，记录录制游戏过程中的KEYCODE
public class KeyInfo {
    // 按下KEYCODE的时间戳
    public long time;
    // 动作
    public int action;
    // KEYCODE
    public int keyCode;

    public KeyInfo(long time, int action, int keyCode) {
        this.time = time;
        this.action = action;
        this.keyCode = keyCode;
    }

    /**
     * Packs action and keyCode as ints, then time as a long. Readers rely on this order.
     */
    public void messagePacker(MessagePacker pack) throws IOException{
        pack.packInt(action);
        pack.packInt(keyCode);
        pack.packLong(time);
    }

}
