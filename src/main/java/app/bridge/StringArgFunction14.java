/*
 * Binds one string, and each call passes it and the input, cast to Resolver.Scope.Target, to
 * StringOps.op15.
 */
package app.bridge;

import functions.Function1;

class StringArgFunction14 implements Function1 {
    private final String value;

    public StringArgFunction14(String value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object input) {
        return StringOps.op15(this.value, (Resolver.Scope.Target) input);
    }
}
