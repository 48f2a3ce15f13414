/*
 * A stateless function that casts its input to TypeDescriptor and returns DescriptorOps.kindOf, so
 * its INSTANCE can be shared.
 */
package app.bridge;

import functions.Function1;

import type.adapters.TypeDescriptor;

class SharedInstanceFunction02 implements Function1 {
    public static final SharedInstanceFunction02 INSTANCE = new SharedInstanceFunction02();

    public SharedInstanceFunction02() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorOps.kindOf((TypeDescriptor) input);
    }
}
