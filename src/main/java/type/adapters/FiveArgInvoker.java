package type.adapters;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import functions.Function1;
import handlers.TypeHandler;

/**
 * Fixes the first five arguments of createRefinedWithHandler at construction. Only the KotlinTypeRefiner is
 * supplied when invoke is called.
 */
class FiveArgInvoker implements Function1 {
    private final ClassifierType owner;
    private final List arguments;
    private final TypeContext context;
    private final boolean flag;
    private final TypeHandler handler;
    public FiveArgInvoker(ClassifierType owner, List arguments, TypeContext context, boolean flag, TypeHandler handler) {
        this.owner = owner;
        this.arguments = arguments;
        this.context = context;
        this.flag = flag;
        this.handler = handler;
    }
    /**
     * A non-KotlinTypeRefiner argument fails the cast before the factory is reached.
     */
    @Override public Object invoke(Object arg) { return TypeFactory.createRefinedWithHandler(owner, arguments, context, flag, handler, (KotlinTypeRefiner) arg); }
}
