/*
 * Function1 adapter whose shared INSTANCE casts its argument to KotlinBuiltIns and returns
 * BuiltInsUtils.PrimitiveTypes.getPrimitiveType for it.
 */
package descriptor.types;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import functions.Function1;

class BuiltInTypeMapper implements Function1 {
   public static final BuiltInTypeMapper INSTANCE = new BuiltInTypeMapper();

   public BuiltInTypeMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // Any other argument type fails the cast with ClassCastException.
      return BuiltInsUtils.PrimitiveTypes.getPrimitiveType((KotlinBuiltIns)value);
   }
}
