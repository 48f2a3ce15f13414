/*
 * A Jackson token filter that keeps only the part of a JSON document addressed by a JSON Pointer.
 * Each property name or array index is tested against the pointer's first segment. A mismatch
 * returns null, which drops that value. A match that uses up the pointer returns INCLUDE_ALL,
 * which keeps the whole value. Any other match returns a new filter holding the remaining
 * segments.
 */
package app.jsonfilter;

import com.fasterxml.jackson.core.JsonPointer;
import com.fasterxml.jackson.core.filter.TokenFilter;

public class PointerFilter extends com.fasterxml.jackson.core.filter.TokenFilter {
    protected final JsonPointer _pointer;

    public PointerFilter(String ptrExpr) {
        // JsonPointer.compile rejects a malformed expression, so a bad expression fails here at
        // construction.
        this(JsonPointer.compile(ptrExpr));
    }

    @Override
    protected boolean _includeScalar() {
        // A scalar reached under this filter is kept only when no pointer segments remain.
        return _pointer.matches();
    }

    @Override
    public com.fasterxml.jackson.core.filter.TokenFilter filterStartArray() {
        return this;
    }

    @Override
    public com.fasterxml.jackson.core.filter.TokenFilter filterStartObject() {
        return this;
    }

    @Override
    public TokenFilter includeProperty(String name) {
        // For example, with pointer "/a/0", property "a" gives a filter for "/0", and index 0 then
        // gives INCLUDE_ALL; property "b" gives null.
        JsonPointer next = _pointer.matchProperty(name);
        if (next == null) {
            return null;
        }
        if (next.matches()) {
            return com.fasterxml.jackson.core.filter.TokenFilter.INCLUDE_ALL;
        }
        return new PointerFilter(next);
    }

    @Override
    public com.fasterxml.jackson.core.filter.TokenFilter includeElement(int index) {
        JsonPointer next = _pointer.matchElement(index);
        if (next == null) {
            return null;
        }
        if (next.matches()) {
            return com.fasterxml.jackson.core.filter.TokenFilter.INCLUDE_ALL;
        }
        return new PointerFilter(next);
    }

    @Override
    public String toString() {
        return "[JsonPointerFilter at: " + _pointer + "]";
    }

    public PointerFilter(JsonPointer pointer) {
        _pointer = pointer;
    }
}
