/*
 * Function1 that resolves String keys through StringLookupTable.lookupValue against the table
 * fixed at construction.
 */
package descriptor.types;

import functions.Function1;

class StringLookupFunction implements Function1 {
   private final StringLookupTable lookup;

   public StringLookupFunction(StringLookupTable lookup) {
      this.lookup = lookup;
   }

   @Override
   public Object invoke(Object key) {
      // A key that is not a String fails this cast with ClassCastException.
      return StringLookupTable.lookupValue(this.lookup, (String)key);
   }
}
