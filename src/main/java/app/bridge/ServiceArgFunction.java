/*
 * Binds a CoroutineTag, and each call passes it, with the input cast to Resolver.Scope.Target, to
 * StringOps.op38.
 */
package app.bridge;

import functions.Function1;

import coroutine.CoroutineTag;

class ServiceArgFunction implements Function1 {
    private final CoroutineTag service;

    public ServiceArgFunction(CoroutineTag service) {
        this.service = service;
    }

    @Override
    public Object invoke(Object input) {
        return StringOps.op38(this.service, (Resolver.Scope.Target) input);
    }
}
