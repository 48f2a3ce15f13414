// Stand-in for the game SDK's game command listener (tech.renlefen.gip, under the name the app's
// out-of-process Unity bridge gives it), which no registry serves; its handler is handler.GameCommandHandler.
package command;

public interface GameCommandListener {
}
