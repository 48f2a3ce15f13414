/*
 * Binds a CalendarPool; invoke casts its argument to CalendarPool.Pair and returns
 * CalendarPool.mapPair of owner and pair.
 */
package type.adapters;

import functions.Function1;

class PairInvoker implements Function1 {
    private final CalendarPool owner;
    public PairInvoker(CalendarPool owner) { this.owner = owner; }
    @Override public Object invoke(Object arg0) { return CalendarPool.mapPair(owner, (CalendarPool.Pair) arg0); }
}
