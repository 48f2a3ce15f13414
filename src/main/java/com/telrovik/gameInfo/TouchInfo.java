/*
 * Records one touch event, with its action and x, y position at a timestamp.
 */
package com.telrovik.gameInfo;

import java.io.IOException;

import org.msgpack.core.MessagePacker;

// MessagePack压缩后的数据信息，记录触屏状态
public class TouchInfo {
    // 触屏状态的时间戳
    public long time;
    // 当前动作
    public int action;
    // 触屏横坐标
    public int x;
    // 触屏纵坐标
    public int y;


    public TouchInfo(long time, int action, int x, int y) {
        this.time = time;
        this.action = action;
        this.x = x;
        this.y = y;

    }

    /**
     * Packs action, x and y as ints and then time as a long. Readers must follow this order.
     */
    public void messagePacker(MessagePacker pack) throws IOException{
        pack.packInt(action);
        pack.packInt(x);
        pack.packInt(y);
        pack.packLong(time);
    }


}
