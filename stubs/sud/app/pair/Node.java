// Stand-in for the game SDK's game loader (tech.renlefen.gip, under the name the app's load
// statistics give it), which no registry serves: what the load statistics tell when a paused load
// has waited too long.
package app.pair;

import loadstats.TimeoutListener;

public interface Node extends TimeoutListener {
}
