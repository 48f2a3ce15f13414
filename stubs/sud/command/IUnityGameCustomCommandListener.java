// Stand-in for the game SDK's custom command listener (tech.renlefen.mgp), which no registry
// serves: the commands a Unity game sends to the app and the answers to the app's own commands.
package command;

public interface IUnityGameCustomCommandListener {
    void onAppCustomCommandEventCallback(long ctxId, String state, String dataJson);

    void onGameCustomCommand(long ctxId, String cmd, String param, String state, String dataJson);
}
