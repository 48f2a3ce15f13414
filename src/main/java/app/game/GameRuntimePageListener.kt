package app.game

/**
 * 游戏运行时页面监听器。
 */
interface GameRuntimePageListener
