/*
 * Binds two strings, and each call passes them in constructor order, followed by the input cast to
 * Resolver.Scope.Target, to StringOps.op41.
 */
package app.bridge;

import functions.Function1;

class StringPairArgFunction05 implements Function1 {
    private final String first;
    private final String second;

    public StringPairArgFunction05(String first, String second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object input) {
        return StringOps.op41(this.first, this.second, (Resolver.Scope.Target) input);
    }
}
