/*
 * Passes a Boolean argument to CalendarPool.fromBoolean; a non-Boolean argument fails the cast.
 */
package type.adapters;

import functions.Function1;

class BooleanBoxer implements Function1 {
    public static final BooleanBoxer INSTANCE = new BooleanBoxer();
    @Override public Object invoke(Object arg0) { return CalendarPool.fromBoolean((Boolean) arg0); }
    public BooleanBoxer() {}
}
