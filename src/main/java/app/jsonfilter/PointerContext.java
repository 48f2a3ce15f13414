package app.jsonfilter;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonStreamContext;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.core.filter.TokenFilter;

/**
 * One context per open root, object or array along the parser's current path. It holds the active
 * filter and any start or field-name token that is owed to the output but not yet emitted.
 */
public class PointerContext extends JsonStreamContext {
    // // // Simple tree aspects

    protected final PointerContext _parent;

    /**
     * Each level caches a single child and reuses it through reset(). A context obtained for an
     * earlier sibling is overwritten when the next child of the same type is created.
     */
    protected PointerContext _child;

    // // // Filter configuration

    protected TokenFilter filter;

    // // // Location information (minus source reference)

    protected String _currentName;

    /**
     * When false, the START token for this scope is still owed to the output, and nextToken()
     * returns it exactly once.
     */
    protected boolean _startHandled;

    protected boolean _needToHandleName;

    protected PointerContext(int type, PointerContext parent, TokenFilter filter, boolean startHandled) {
        super();
        _type = type;
        _parent = parent;
        this.filter = filter;
        // Starts at -1 so the first filterForNextValue() call advances it to element 0.
        _index = -1;
        this._startHandled = startHandled;
        _needToHandleName = false;
    }

    /**
     * Factory method to call to create the root context for collecting path segments
     */
    public static PointerContext createRootContext(TokenFilter filter) {
        // The root has no start token of its own, so it is created already handled.
        return new PointerContext(JsonStreamContext.TYPE_ROOT, null, filter, true);
    }

    /*
    /**********************************************************************
    /* Random access
    /**********************************************************************
     */

    @Override
    public final String getCurrentName() {
        return _currentName;
    }

    @Override
    public Object getCurrentValue() {
        return null;
    }

    @Override
    public void setCurrentValue(Object v) {
    }

    /**
     * Appends a description of the parent contexts and this context to the builder.
     */
    protected void appendDesc(StringBuilder sb) {
        // Prints from the root down. A root holding an object positioned on name "a" gives /{"a"};
        // before any name is set it gives /{?}.
        if (_parent != null) {
            _parent.appendDesc(sb);
        }
        if (_type == JsonStreamContext.TYPE_OBJECT) {
            sb.append('{');
            if (_currentName != null) {
                sb.append('"');
                sb.append(_currentName);
                sb.append('"');
            } else {
                sb.append('?');
            }
            sb.append('}');
        } else if (_type == JsonStreamContext.TYPE_ARRAY) {
            sb.append('[');
            sb.append(getCurrentIndex());
            sb.append(']');
        } else {
            sb.append("/");
        }
    }

    /*
    /**********************************************************************
    /* Extended API
    /**********************************************************************
     */

    public PointerContext createChildArrayContext(TokenFilter filter, boolean writeStart) {
        PointerContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new PointerContext(JsonStreamContext.TYPE_ARRAY, this, filter, writeStart);
        } else {
            ctxt.reset(JsonStreamContext.TYPE_ARRAY, filter, writeStart);
        }
        return ctxt;
    }

    /**
     * Method called to check whether parser state positioned on
     * a value event (scalar value, START_OBJECT or START_ARRAY) should
     * be included in output or not. Word "check" is used to
     * highlight that this may need to be called multiple times; for
     * structured values only once, but separate calls made for
     * scalars.
     *<p>
     * Method's return value indicates whether this context should include
     * the value event; as well as updates internal state to know if
     * values of this scope are to be processed.
     *<p>
     * Note, too, that in case of "not included", caller will need to
     * skip value event; this because filtering always operates on one "unit"
     * at a time (scalar value with needed field name, Object, Array) and
     * never on partial structures.
     */
    public TokenFilter filterForNextValue(TokenFilter filter) {
        // Object members are filtered per property through setFieldName(), so the index is not
        // advanced here.
        if (_type == JsonStreamContext.TYPE_OBJECT) { // for objects only check property
            return filter;
        }
        // Incremented before the check, so array elements are numbered from 0.
        ++_index;
        if (_type == JsonStreamContext.TYPE_ARRAY) { // for arrays only array values
            return filter.includeElement(_index);
        }
        // Root-level values are counted as well, so successive top-level values get indices 0, 1,
        // and so on.
        return filter.includeRootValue(_index); // for root:
    }

    public PointerContext createChildObjectContext(TokenFilter filter, boolean writeStart) {
        PointerContext ctxt = _child;
        if (ctxt == null) {
            _child = ctxt = new PointerContext(JsonStreamContext.TYPE_OBJECT, this, filter, writeStart);
        } else {     
            ctxt.reset(JsonStreamContext.TYPE_OBJECT, filter, writeStart);
        }
        return ctxt;
    }

    /**
     * Accessor for current filter (Filter in effect for the current array or
     * Object)
     *
     * @return Filter in effect for the current Object or array
     */
    public TokenFilter getFilter() {
        return filter;
    }

    /**
     * Returns the context on this chain whose parent is the given one, including this context
     * itself, or null when the given parent is not an ancestor.
     */
    public PointerContext findChildOf(PointerContext parent) {
        if (_parent == parent) {
            return this;
        }
        PointerContext curr = _parent;
        while (curr != null) {
            PointerContext p = curr._parent;
            if (p == parent) {
                return curr;
            }
            curr = p;
        }
        return null;
    }

    @Override
    public final PointerContext getParent() {
        return _parent;
    }

    /**
     * Emits the deferred START token first, then for objects one FIELD_NAME per setFieldName()
     * call. Returns null when nothing is pending.
     */
    public JsonToken nextToken() {
        if (!_startHandled) {
            _startHandled = true;
            if (_type == TYPE_OBJECT) {
                return JsonToken.START_OBJECT;
            }
            return JsonToken.START_ARRAY;
        }
        if (_needToHandleName && _type == TYPE_OBJECT) {
            _needToHandleName = false;
            return JsonToken.FIELD_NAME;
        }
        return null;
    }

    public boolean isStartHandled() {
        return _startHandled;
    }

    protected PointerContext reset(int type, TokenFilter filter, boolean includePath) {
        _type = type;
        this.filter = filter;
        _index = -1;
        _currentName = null;
        // Every field is cleared so that no name, index or pending token carries over from the
        // previous sibling that used this instance.
        _startHandled = includePath;
        _needToHandleName = false;
        return this;
    }

   
    /**
     * Records the name as pending output and returns this context's filter unchanged. Any property
     * check is left to the caller.
     */
    public TokenFilter setFieldName(String name) throws JsonProcessingException {
        _currentName = name;
        _needToHandleName = true;
        return filter;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder(64);
        appendDesc(sb);
        return sb.toString();
    }
}
