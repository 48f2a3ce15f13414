package type.adapters;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.checker.KotlinTypeRefiner;

import functions.Function1;

/**
 * Like FiveArgInvoker but without a TypeHandler. It binds four arguments of createRefined and
 * takes the KotlinTypeRefiner last, at invoke time.
 */
class FourArgInvoker implements Function1 {
    private final ClassifierType owner;
    private final List arguments;
    private final TypeContext context;
    private final boolean flag;
    public FourArgInvoker(ClassifierType owner, List arguments, TypeContext context, boolean flag) {
        this.owner = owner;
        this.arguments = arguments;
        this.context = context;
        this.flag = flag;
    }
    @Override public Object invoke(Object arg) { return TypeFactory.createRefined(owner, arguments, context, flag, (KotlinTypeRefiner) arg); }
}
