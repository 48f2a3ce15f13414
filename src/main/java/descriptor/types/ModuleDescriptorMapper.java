/*
 * Function1 adapter whose shared stateless INSTANCE casts its argument to DeclarationDescriptor
 * and returns TypeDescriptorUtils.getModuleDescriptor for it.
 */
package descriptor.types;

import kotlin.reflect.jvm.internal.impl.descriptors.DeclarationDescriptor;

import functions.Function1;

class ModuleDescriptorMapper implements Function1 {
   public static final ModuleDescriptorMapper INSTANCE = new ModuleDescriptorMapper();

   public ModuleDescriptorMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // An argument that is not a DeclarationDescriptor fails this cast with ClassCastException.
      return TypeDescriptorUtils.getModuleDescriptor((DeclarationDescriptor)value);
   }
}
