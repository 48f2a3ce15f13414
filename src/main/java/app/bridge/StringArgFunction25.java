/*
 * Binds one string, and each call passes it and the input, cast to Resolver.Scope.Target, to
 * StringOps.op28.
 */
package app.bridge;

import functions.Function1;

class StringArgFunction25 implements Function1 {
    private final String value;

    public StringArgFunction25(String value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object input) {
        return StringOps.op28(this.value, (Resolver.Scope.Target) input);
    }
}
