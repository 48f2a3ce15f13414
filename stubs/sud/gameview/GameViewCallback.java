// Stand-in for the game SDK's game view state listener (tech.renlefen.gip), under the name the
// out-of-process Unity bridge gives it; see gamestate.GameStateListener.
package gameview;

public interface GameViewCallback {
}
