/*
 * Wraps another function; invoke casts its argument to DensityUtils and passes both the function
 * and the argument to ScrollTabTitleAdapter.applyTo.
 */
package type.adapters;

import functions.Function1;

class DelegateInvoker implements Function1 {
    private final Function1 delegate;
    public DelegateInvoker(Function1 delegate) { this.delegate = delegate; }
    @Override public Object invoke(Object arg0) { return ScrollTabTitleAdapter.applyTo(delegate, (DensityUtils) arg0); }
}
