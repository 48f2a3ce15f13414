/*
 * Binds an ActionResult and a ResolveArgument, and each call passes both, with the input cast to
 * ActionResult.Entry, to ActionResult.resolveWith.
 */
package app.bridge;

import functions.Function1;

class PairedFunction implements Function1 {
    private final ActionResult owner;
    private final app.shared.ResolveArgument argument;

    public PairedFunction(ActionResult owner, app.shared.ResolveArgument argument) {
        this.owner = owner;
        this.argument = argument;
    }

    @Override
    public Object invoke(Object input) {
        return ActionResult.resolveWith(this.owner, this.argument, (ActionResult.Entry) input);
    }
}
