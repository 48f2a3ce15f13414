/*
 * A no-argument callback that returns CalendarPool.compute applied to the CalendarPool bound at
 * construction.
 */
package type.adapters;

import callback.Callback2;

class NoArgInvoker implements Callback2 {
    private final CalendarPool owner;
    public NoArgInvoker(CalendarPool owner) { this.owner = owner; }
    @Override public Object invoke() { return CalendarPool.compute(owner); }
}
