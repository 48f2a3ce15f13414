/*
 * A no-argument callback holding a KotlinTypeRefiner and a Scope; each invoke calls
 * Scope.computeRefined with the two again, since nothing is cached here.
 */
package type.adapters;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import callback.Callback2;

class TypeSupplierInvoker implements Callback2 {
    private final KotlinTypeRefiner type;
    private final Scope scope;
    public TypeSupplierInvoker(KotlinTypeRefiner type, Scope scope) {
        this.type = type;
        this.scope = scope;
    }
    @Override public Object invoke() { return Scope.computeRefined(type, scope); }
}
