/*
 * A no-argument callback that fixes both a CalendarPool.Owner and a CalendarPool at construction
 * and, on each invoke, returns CalendarPool.Owner.resolve applied to the two.
 */
package type.adapters;

import callback.Callback2;

class ThisBoundInvoker implements Callback2 {
    private final CalendarPool.Owner receiverOwner;
    private final CalendarPool receiver;
    public ThisBoundInvoker(CalendarPool.Owner receiverOwner, CalendarPool receiver) {
        this.receiverOwner = receiverOwner;
        this.receiver = receiver;
    }
    @Override public Object invoke() { return CalendarPool.Owner.resolve(receiverOwner, receiver); }
}
