/*
 * Records one game-logic state change with its time and the account, game, round and room it
 * belongs to. Only state and time are written when packed, while toString prints every field.
 */
package com.telrovik.gameInfo;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Locale;

import org.msgpack.core.MessagePacker;

// MessagePack压缩后的数据信息，记录游戏的逻辑状态，包含组队中，游戏中，结算，未开始游戏等
public class GameStatusInfo {
    // 时间戳
    public long time;
    // 0：组队中 1：游戏中 2：结算中 253：未开始游戏 254：游戏界面可见 255：其他游戏页面
    public int state;
    // 用户account
    public String account = "";

    /**
     * -1 is only the field default, since the constructor always overwrites it.
     */
    public long gameId = -1;
    public String roundId = "";
    public String roomId = "";

    // 组队中
    public static final int TEAMING = 0;
    // 游戏中
    public static final int GAMING = 1;
    // 结算中
    public static final int SETTLING = 2;
    // 未开始游戏
    public static final int NONGAME = 253;
    // 游戏界面可见
    public static final int VISIBLE = 254;
    // 其他游戏页
    public static final int INVISIBLE = 255;

    public GameStatusInfo(long time, int state, String account, long gameId, String roundId, String roomId) {
        this.time = time;
        this.state = state;
        // Null strings become "" so toString never prints "null" for these fields.
        this.account = null == account ? "" : account;
        this.gameId = gameId;
        this.roundId = null == roundId ? "" : roundId;
        this.roomId = null == roomId ? "" : roomId;
    }

    /**
     * Writes state and then time, so a reader must take an int followed by a long in that order.
     * The ids are left out.
     */
    public void messagePacker(MessagePacker pack) throws IOException {
        pack.packInt(state);
        pack.packLong(time);
    }


    @NonNull
    @Override
    public String toString() {

        return String.format(Locale.getDefault(), "GameStat time:%d, stat:%d, account:%s, gameId:%d, roundId:%s, roomId:%s",
                time, state, account, gameId, roundId, roomId);
    }
}
