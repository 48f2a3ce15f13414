package type.adapters;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import functions.Function1;

/**
 * The single argument is cast to the checker KotlinTypeRefiner. Any other type throws ClassCastException
 * before refineWith runs.
 */
class TypeArgInvoker implements Function1 {
    private final ScrollTabTitleAdapter owner;
    public TypeArgInvoker(ScrollTabTitleAdapter owner) { this.owner = owner; }
    @Override public Object invoke(Object arg0) { return ScrollTabTitleAdapter.refineWith(owner, (KotlinTypeRefiner) arg0); }
}
