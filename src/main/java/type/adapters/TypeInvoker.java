/*
 * Binds a CalendarPool; invoke casts its argument to DensityUtils and returns CalendarPool.mapType
 * of owner and argument.
 */
package type.adapters;

import functions.Function1;

class TypeInvoker implements Function1 {
    private final CalendarPool owner;
    public TypeInvoker(CalendarPool owner) { this.owner = owner; }
    @Override public Object invoke(Object arg0) { return CalendarPool.mapType(owner, (DensityUtils) arg0); }
}
