/*
 * Binds an ActionResult and one of its entries, then forwards each input to
 * ActionResult.resolveEntry without casting it.
 */
package app.bridge;

import functions.Function1;

class ObjectPairFunction implements Function1 {
    private final ActionResult owner;
    private final ActionResult.Entry key;

    public ObjectPairFunction(ActionResult owner, ActionResult.Entry key) {
        this.owner = owner;
        this.key = key;
    }

    @Override
    public Object invoke(Object input) {
        return ActionResult.resolveEntry(this.owner, this.key, input);
    }
}
