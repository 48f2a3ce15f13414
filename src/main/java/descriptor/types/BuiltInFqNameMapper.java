/*
 * Function1 adapter whose shared INSTANCE casts its argument to KotlinBuiltIns and returns
 * BuiltInsUtils.ArrayTypes.getArrayType for it.
 */
package descriptor.types;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import functions.Function1;

class BuiltInFqNameMapper implements Function1 {
   public static final BuiltInFqNameMapper INSTANCE = new BuiltInFqNameMapper();

   public BuiltInFqNameMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // Any other argument type fails the cast with ClassCastException.
      return BuiltInsUtils.ArrayTypes.getArrayType((KotlinBuiltIns)value);
   }
}
