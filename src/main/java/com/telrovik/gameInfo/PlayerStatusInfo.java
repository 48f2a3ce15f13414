/*
 * Records a player entering or leaving a game, with IN_GAME or OUT_GAME in stat, plus the time and
 * the account, game, round and room ids.
 */
package com.telrovik.gameInfo;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.util.Locale;

import org.msgpack.core.MessagePacker;

// MessagePack压缩后的数据信息，记录玩家进入、退出游戏的状态
public class PlayerStatusInfo {

    // 时间戳
    public long time;
    // 1：游戏已进入 2：游戏已退出
    public int stat;
    // 用户account
    public String account = "";

    public long gameId = -1;
    public String roundId = "";
    public String roomId = "";

    public static final int IN_GAME = 1;
    public static final int OUT_GAME = 2;

    /**
     * Null strings are replaced with "" so none of these fields is ever null after construction.
     */
    public PlayerStatusInfo(long time, int stat, String account, long gameId, String roundId, String roomId) {
        this.time = time;
        this.stat = stat;
        this.account = null == account ? "" : account;
        this.gameId = gameId;
        this.roundId = null == roundId ? "" : roundId;
        this.roomId = null == roomId ? "" : roomId;
    }

    /**
     * Only stat and time are packed, as an int and then a long. The ids appear only in toString.
     */
    public void messagePacker(MessagePacker pack) throws IOException{
        pack.packInt(stat);
        pack.packLong(time);
    }



    @NonNull
    @Override
    public String toString() {

        return String.format(Locale.getDefault(), "PlayerStat time:%d, stat:%d, account:%s, gameId:%d, roundId:%s, roomId:%s",
                time, stat, account, gameId, roundId, roomId);
    }
}
