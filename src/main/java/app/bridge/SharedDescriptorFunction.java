/*
 * A stateless function that casts its input to CallableMemberDescriptor and returns
 * DescriptorOps.nameOf for it, so one shared INSTANCE can serve every caller.
 */
package app.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import functions.Function1;

class SharedDescriptorFunction implements Function1 {
    public static final SharedDescriptorFunction INSTANCE = new SharedDescriptorFunction();

    public SharedDescriptorFunction() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorOps.nameOf((CallableMemberDescriptor) input);
    }
}
