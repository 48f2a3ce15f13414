/*
 * Binds a CalendarPool; invoke casts its argument to ClassifierType and returns
 * CalendarPool.mapClassifier of owner and argument.
 */
package type.adapters;

import functions.Function1;

class ObjectArgInvoker implements Function1 {
    private final CalendarPool owner;
    public ObjectArgInvoker(CalendarPool owner) { this.owner = owner; }
    @Override public Object invoke(Object arg0) { return CalendarPool.mapClassifier(owner, (ClassifierType) arg0); }
}
