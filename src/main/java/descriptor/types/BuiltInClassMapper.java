/*
 * Function1 adapter whose shared INSTANCE casts its argument to KotlinBuiltIns and returns
 * BuiltInsUtils.NumberTypes.getNumberType for it.
 */
package descriptor.types;

import kotlin.reflect.jvm.internal.impl.builtins.KotlinBuiltIns;

import functions.Function1;

class BuiltInClassMapper implements Function1 {
   public static final BuiltInClassMapper INSTANCE = new BuiltInClassMapper();

   public BuiltInClassMapper() {
   }

   @Override
   public Object invoke(Object value) {
      // Any other argument type fails the cast with ClassCastException.
      return BuiltInsUtils.NumberTypes.getNumberType((KotlinBuiltIns)value);
   }
}
