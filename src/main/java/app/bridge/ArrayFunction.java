/*
 * Adapts ActionResult.resolveIndexed to a one-argument function over a stored owner and argument
 * array.
 */
package app.bridge;

import functions.Function1;

class ArrayFunction implements Function1 {
    private final ArgumentHolder owner;
    private final Argument[] arguments;

    public ArrayFunction(ArgumentHolder owner, Argument[] arguments) {
        this.owner = owner;
        this.arguments = arguments;
    }

    @Override
    public Object invoke(Object input) {
        // The input must be a Number, and intValue drops any fraction, so an input of 2.9 resolves
        // index 2.
        return ActionResult.resolveIndexed(this.owner, this.arguments, ((Number) input).intValue());
    }
}
