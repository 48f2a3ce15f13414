/*
 * Binds one string, and each call passes it and the input, cast to Resolver.Scope.Target, to
 * StringOps.op01.
 */
package app.bridge;

import functions.Function1;

class StringArgFunction01 implements Function1 {
    private final String value;

    public StringArgFunction01(String value) {
        this.value = value;
    }

    @Override
    public Object invoke(Object input) {
        return StringOps.op01(this.value, (Resolver.Scope.Target) input);
    }
}
