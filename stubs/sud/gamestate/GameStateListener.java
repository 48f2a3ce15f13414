// Stand-in for the game SDK's game view state listener (tech.renlefen.gip), which no registry serves.
// The app's load statistics implement it under this name; the Unity bridges hold it as
// gameview.GameViewCallback and gameapp.StateListener and cast it back, so it is all three.
package gamestate;

import gameapp.StateListener;
import gameview.GameViewCallback;

public interface GameStateListener extends GameViewCallback, StateListener {
}
