/*
 * Adapts DescriptorUtils.getName to Function1, so the shared stateless INSTANCE can be passed
 * wherever a one-argument function is expected.
 */
package descriptor.mappers;

import functions.Function1;

import descriptor.mappers.ClassDescriptor;

class DescriptorNameMapper implements Function1 {
   public static final DescriptorNameMapper INSTANCE = new DescriptorNameMapper();

   public DescriptorNameMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // An argument that is not a ClassDescriptor fails this cast with ClassCastException.
      return DescriptorUtils.getName((ClassDescriptor)value);
   }
}
