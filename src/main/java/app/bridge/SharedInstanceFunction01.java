/*
 * A stateless function that casts its input to TypeDescriptor and returns DescriptorOps.typeOf, so
 * its INSTANCE can be shared.
 */
package app.bridge;

import functions.Function1;

import type.adapters.TypeDescriptor;

class SharedInstanceFunction01 implements Function1 {
    public static final SharedInstanceFunction01 INSTANCE = new SharedInstanceFunction01();

    public SharedInstanceFunction01() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorOps.typeOf((TypeDescriptor) input);
    }
}
