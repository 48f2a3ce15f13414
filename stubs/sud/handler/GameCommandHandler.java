// Stand-in for the game SDK's game command handler (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves: told each command the game sends.
package handler;

import command.GameCommandListener;
import model.CommandContext;

public interface GameCommandHandler extends GameCommandListener {
    void onGameCustomCommand(String cmd, String param, String state, String dataJson, CommandContext context);
}
