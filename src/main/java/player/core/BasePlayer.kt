package player.core

import com.lannevel.lib.avchat.netease.player.sdk.LivePlayer

/**
 * 基础播放器，模板类
 */
abstract class BasePlayer : LivePlayer()
