/*
 * Bundles one recorded part of a game round for a MessagePack report. It holds header values such
 * as version, platform, part index, timing, the end flag, account, and game, round and room ids.
 * It also holds lists of speaking, game-state, player-state and key records, plus touch records
 * grouped in a map. The constructor only assigns references. appVersion, pkgName and biz are not
 * set by it and stay null until assigned directly.
 */
package com.telrovik.gameInfo;

import java.util.List;
import java.util.Map;

/**
 * 数据上报Msgpack格式对象
 */
public class GMessage {
    // 上报数据格式版本号
    public int version;
    // 平台
    public int platform;
    //当前片段在当前回合的序号
    public int partIndex;
    // 上报时间
    public long reportTime;
    // 开始录制时间
    public long beginRecordTime;
    // 是否是结束上报
    public boolean endReport;
    // 用户account
    public String account;
    // 	游戏唯一识别
    public long gameId;
    // 	回合Id字符串
    public String roundId;
    // 	房间字符串id
    public String roomId;

    // appVersion信息
    public String appVersion;

    // pkgName信息
    public String pkgName;

    // 语音输入数据信息
    public List<SpeakingInfo> speakingInfo;

    //游戏逻辑数据信息
    public List<GameStatusInfo> gameStatusInfo;

    // 玩家状态数据信息
    public List<PlayerStatusInfo> playerStatusInfo;


    // 触屏数据信息
    public Map<Long, List<TouchInfo>> touchInfo;

    // 按键数据信息
    public List<KeyInfo> keyInfo;

    // 业务线
    public String biz;

    /**
     * currentPartIndex is stored in partIndex and isEndReport in endReport. The lists and the map
     * are kept by reference, so later changes by the caller show through.
     */
    public GMessage(int version, int platform, int currentPartIndex, long reportTime, long beginRecordTime,
                    boolean isEndReport, String account, long gameId, String roundId, String roomId,
                    List<SpeakingInfo> speakingInfo,
                    List<GameStatusInfo> gameStatusInfo,
                    List<PlayerStatusInfo> playerStatusInfo,
                    List<KeyInfo> keyInfo,
                    Map<Long, List<TouchInfo>> touchInfo) {

        this.version = version;
        this.platform = platform;
        this.beginRecordTime = beginRecordTime;
        this.partIndex = currentPartIndex;
        this.reportTime = reportTime;
        this.endReport = isEndReport;
        this.account = account;
        this.gameId = gameId;
        this.roundId = roundId;
        this.roomId = roomId;
        this.speakingInfo = speakingInfo;
        this.gameStatusInfo = gameStatusInfo;
        this.playerStatusInfo = playerStatusInfo;
        this.keyInfo = keyInfo;
        this.touchInfo = touchInfo;
    }
}
