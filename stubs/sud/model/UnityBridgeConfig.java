// Stand-in for the game SDK's Unity bridge session (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves: the app and session it serves,
// whether it was stopped, and who hears the game's commands.
package model;

import command.GameCommandListener;

public class UnityBridgeConfig {
    public String appId;
    public long sessionId;
    public boolean stopped;
    public GameCommandListener listener;
}
