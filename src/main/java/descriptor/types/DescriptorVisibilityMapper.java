/*
 * Function1 adapter whose shared stateless INSTANCE casts its argument to DeclarationDescriptor
 * and returns the result of TypeDescriptorUtils.getVisibility.
 */
package descriptor.types;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import functions.Function1;

class DescriptorVisibilityMapper implements Function1 {
   public static final DescriptorVisibilityMapper INSTANCE = new DescriptorVisibilityMapper();

   public DescriptorVisibilityMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // An argument that is not a DeclarationDescriptor fails this cast with ClassCastException.
      return TypeDescriptorUtils.getVisibility((DeclarationDescriptor)value);
   }
}
