// Stand-in for the game SDK's game view part base (tech.renlefen.gip, under the name the SDK's
// loading view gives it), which no registry serves: the part of the game view the SDK's host
// hands the game controller to.
package gameview;

import app.pair.SudGameController;

public abstract class SudBaseFragment {
    public ControllerHolder gameController;

    /** The game view's hold on its game controller. */
    public static class ControllerHolder {
        public SudGameController controller;

        public ControllerHolder(SudGameController controller) {
            this.controller = controller;
        }
    }
}
