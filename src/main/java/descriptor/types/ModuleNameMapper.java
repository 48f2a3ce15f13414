/*
 * Function1 adapter whose shared INSTANCE casts its argument to DeclarationDescriptor and returns
 * TypeDescriptorUtils.getModuleName for it.
 */
package descriptor.types;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import functions.Function1;

class ModuleNameMapper implements Function1 {
   public static final ModuleNameMapper INSTANCE = new ModuleNameMapper();

   public ModuleNameMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // Any other argument type fails the cast with ClassCastException.
      return TypeDescriptorUtils.getModuleName((DeclarationDescriptor)value);
   }
}
