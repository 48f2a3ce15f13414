package unity.service;

/**
 * Marker type with no methods; implementers declare their own callbacks.
 */
public interface ActivityCallbacks {
}
