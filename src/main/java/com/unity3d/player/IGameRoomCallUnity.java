package com.unity3d.player;

/**
 * Host-to-Unity counterpart of the JU* helpers in GameRoomUnityHelp; method names match the call
 * names sent to the provider.
 */
public interface IGameRoomCallUnity {
    // (host->unity) 典型的游戏退出游戏并退出房间流程：先退出游戏，后退出房间
    void JUExitGame();

    // (host->unity) 典型的游戏退出游戏并退出房间流程：先退出游戏，后退出房间
    void JUExitVW();

    // (host->unity) 切换游戏
    void JUSwitchGame(long gameid);

    // (host->unity) 进入房间,在房间不在进行游戏的时候调用,进入房间结果使用JUEnterRoom给出
    void JUEnterRoom(boolean enterRoomSuccess);

    // (host->unity) 设置当前大资格人
    void JUSetMajor(String uid);

    // (host->unity) 游戏NB时控模式切换到AB时控
    void JUChangeRoomMode(int mode);

    // (host->unity) 设置NB上下换边
    void JUSetBilliardMode(int mode);

    // (host->unity) 通知已经进入游戏，进入游戏后调用
    void JUJoinGame();

    // (host->unity)通知进入准备阶段结果，如果有进入游戏失败的，退出游戏且界面加载失败
    void JUReadyGameResult(boolean reslt);

    // (host -> unity)通知开始游戏结果，如果有进入游戏失败的，退出游戏且界面加载失败
    void JUJoinGameResult(boolean result, int joinfailuid);

}
