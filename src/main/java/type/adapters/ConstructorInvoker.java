/*
 * Binds a CalendarPool so that invoke forwards each ClassifierType argument, together with that
 * owner, to CalendarPool.checkClassifier.
 */
package type.adapters;

import functions.Function1;

class ConstructorInvoker implements Function1 {
    private final CalendarPool owner;
    public ConstructorInvoker(CalendarPool owner) { this.owner = owner; }
    @Override public Object invoke(Object arg0) { return CalendarPool.checkClassifier(owner, (ClassifierType) arg0); }
}
