/*
 * Holds a single mutable flag telling whether a match hit.
 */
package sud.wordmatch;

public final class HitFlag {
    public boolean isHit;
}
