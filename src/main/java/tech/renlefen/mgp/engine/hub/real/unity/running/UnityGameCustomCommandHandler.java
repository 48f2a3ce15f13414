/*
 * Forwards game custom command events to a single listener stored in a static field. Because the
 * field is static, every instance forwards to the most recently set listener. When no listener is
 * set, events are dropped silently.
 */
package tech.renlefen.mgp.engine.hub.real.unity.running;

import command.IUnityGameCustomCommandListener;

/**
 * 游戏自定义命令代理
 */
public class UnityGameCustomCommandHandler {
    private static IUnityGameCustomCommandListener mIUnityGameCustomCommandListener;

    public static void setIUnityGameCustomCommandListener(IUnityGameCustomCommandListener listener) {
        // Each call replaces the previous listener; passing null stops forwarding.
        mIUnityGameCustomCommandListener = listener;
    }

    public void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson) {
        if (mIUnityGameCustomCommandListener != null) {
            mIUnityGameCustomCommandListener.onAppCustomCommandEventCallback(ctxId, state, dataJson);
        }
    }

    public void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson) {
        if (mIUnityGameCustomCommandListener != null) {
            mIUnityGameCustomCommandListener.onGameCustomCommand(ctxId, cmd, param, state, dataJson);
        }
    }
}
