/*
 * Turns DescriptorOps.describe into a one-argument function by binding an o00O00o0_2 descriptor
 * ahead of time.
 */
package app.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import functions.Function1;

class DescriptorArgFunction implements Function1 {
    private final kotlin.reflect.jvm.internal.impl.descriptors.o00O00o0_2 descriptor;

    public DescriptorArgFunction(kotlin.reflect.jvm.internal.impl.descriptors.o00O00o0_2 descriptor) {
        this.descriptor = descriptor;
    }

    @Override
    public Object invoke(Object input) {
        // Any input that is not a CallableMemberDescriptor fails the cast before describe runs,
        // while null passes through.
        return DescriptorOps.describe(this.descriptor, (CallableMemberDescriptor) input);
    }
}
