/*
 * A shared function with no state that casts its argument to DensityUtils and returns
 * ScrollTabTitleAdapter.mapType of it.
 */
package type.adapters;

import functions.Function1;

class ParamMapper implements Function1 {
    public static final ParamMapper INSTANCE = new ParamMapper();
    @Override public Object invoke(Object arg0) { return ScrollTabTitleAdapter.mapType((DensityUtils) arg0); }
    public ParamMapper() {}
}
