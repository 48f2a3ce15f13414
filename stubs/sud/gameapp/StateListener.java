// Stand-in for the game SDK's game view state listener (tech.renlefen.gip), under the name the
// in-process Unity bridge gives it; see gamestate.GameStateListener.
package gameapp;

public interface StateListener {
}
