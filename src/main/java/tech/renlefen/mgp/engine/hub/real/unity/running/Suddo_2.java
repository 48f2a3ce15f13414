package tech.renlefen.mgp.engine.hub.real.unity.running;

public interface Suddo_2 {

    /**
     * 接收 Unity 自定义事件
     *
     * @param commandId   指令 ID
     * @param command 指令名称
     * @param data    指令数据
     */
    void onAppCustomCommandEventCallback(long commandId, String command, String data);

    /**
     * Takes both command and cmd strings, so keep their order when calling.
     */
    void onGameCustomCommand(long appId, String roomId, String command, String cmd, String data);
}
