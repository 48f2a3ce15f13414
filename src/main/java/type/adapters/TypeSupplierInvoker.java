package type.adapters;

import kotlin.reflect.jvm.internal.impl.types.checker.OooOO0_2;

import callback.Callback2;

/**
 * Holds the type and scope until invoke. computeRefined receives the type first, then the scope.
 */
class TypeSupplierInvoker implements Callback2 {
    private final OooOO0_2 type;
    private final Scope scope;
    public TypeSupplierInvoker(OooOO0_2 type, Scope scope) {
        this.type = type;
        this.scope = scope;
    }
    @Override public Object invoke() { return Scope.computeRefined(type, scope); }
}
