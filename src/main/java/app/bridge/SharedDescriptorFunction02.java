/*
 * A stateless function that casts its input to CallableMemberDescriptor and returns
 * DescriptorOps.signatureOf for it, so one shared INSTANCE can serve every caller.
 */
package app.bridge;

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor;

import functions.Function1;

class SharedDescriptorFunction02 implements Function1 {
    public static final SharedDescriptorFunction02 INSTANCE = new SharedDescriptorFunction02();

    public SharedDescriptorFunction02() {
    }

    @Override
    public Object invoke(Object input) {
        return DescriptorOps.signatureOf((CallableMemberDescriptor) input);
    }
}
