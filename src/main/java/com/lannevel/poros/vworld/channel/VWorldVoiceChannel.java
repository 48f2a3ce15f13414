/*
 * Each static method packs its arguments into a new Bundle under fixed, case-sensitive keys and
 * passes it to VWVoiceChannelProvider.Companion.call. The method-name string it sends matches the
 * Java method's own name, so the receiving side must use exactly the same names and keys. No
 * method returns a value or keeps any state.
 */
package com.lannevel.poros.vworld.channel;

import android.os.Bundle;
import android.os.IBinder;

public class VWorldVoiceChannel {

  public static final String PLAYER_TRY_JOIN = "player_try_join";

  public static final String PLAYER_TRY_READY = "player_try_ready";

  public static final String PLAYER_IN = "player_in";

  public static final String PLAYER_READY = "player_ready";

  public static final String PLAYER_PLAYING = "player_playing";

  public static final String GAME_SETTLE = "game_settle";

  public static final String GAME_PLAYER_MANAGED_STATE = "game_player_managed_state";

  public static final String GAME_LOAD_SUCCESS_STATE = "game_load_success_state";

  public static final String GAME_STATE = "game_state";

  public static final String PUBLIC_MESSAGE = "public_message";

  public static final String PLAYER_CAPTAIN = "player_captain";

  public static final String SELF_CLICK_START_BTN = "self_click_start_btn";

  /**
   * The flag is stored under the key "show". A receiver that reads a different key gets Bundle's
   * default of false.
   */
  public static void ujHideView(boolean show) {
    Bundle bundle = new Bundle();
    bundle.putBoolean("show", show);
    VWVoiceChannelProvider.Companion.call("ujHideView", bundle);
  }

  /**
   * An empty Bundle is sent instead of null, so the receiver gets a Bundle object even when there
   * are no arguments.
   */
  public static void UJActivityDestroy() {
    Bundle bundle = new Bundle();
    VWVoiceChannelProvider.Companion.call("UJActivityDestroy", bundle);
  }

  /**
   * 激活Activity
   */
  public static void UJActivityCreate(int orientation, IBinder IVWInput) {
    Bundle bundle = new Bundle();
    bundle.putInt("Orientation", orientation);
    bundle.putBinder("IVWInput", IVWInput);
    VWVoiceChannelProvider.Companion.call("UJActivityCreate", bundle);
  }

  /**
   * 设置旋转方向
   */
  public static void UJSetOrientation(int Orientation) {
    Bundle bundle = new Bundle();
    bundle.putInt("Orientation", Orientation);
    VWVoiceChannelProvider.Companion.call("UJSetOrientation", bundle);
  }

  /**
   * 置前Activity层级
   */
  public static void ujMoveToFront() {
    Bundle bundle = new Bundle();
    VWVoiceChannelProvider.Companion.call("ujMoveToFront", bundle);
  }

  /**
   * 游戏开始加载
   */
  public static void ujOnUnityLoading() {
    Bundle bundle = new Bundle();
    VWVoiceChannelProvider.Companion.call("ujOnUnityLoading", bundle);
  }

  /**
   * 加载游戏成功
   */
  public static void ujOnGameLoadSuccess() {
    Bundle bundle = new Bundle();
    VWVoiceChannelProvider.Companion.call("ujOnGameLoadSuccess", bundle);
  }

  /**
   * 游戏状态回调
   */
  public static void ujOnGameStateChange(String state, String dataJson) {
    // Both strings are stored as given, null included, because Bundle accepts null String values.
    Bundle bundle = new Bundle();
    bundle.putString("state", state);
    bundle.putString("dataJson", dataJson);
    VWVoiceChannelProvider.Companion.call("ujOnGameStateChange", bundle);
  }

  /**
   * 通知玩家状态改变
   */
  public static void ujOnPlayerStateChange(String userId, String state, String dataJson, boolean isInGame) {
    // This reuses the "state" and "dataJson" keys of ujOnGameStateChange and adds "userId" and
    // "isInGame". The two calls are told apart only by the method-name string.
    Bundle bundle = new Bundle();
    bundle.putString("userId", userId);
    bundle.putString("state", state);
    bundle.putString("dataJson", dataJson);
    bundle.putBoolean("isInGame", isInGame);
    VWVoiceChannelProvider.Companion.call("ujOnPlayerStateChange", bundle);
  }

  /**
   * 分享成员给unity
   */
  public static void ujTeamMember(String teamMember) {
    Bundle bundle = new Bundle();
    bundle.putString("teamMember", teamMember);
    VWVoiceChannelProvider.Companion.call("ujTeamMember", bundle);
  }

}
