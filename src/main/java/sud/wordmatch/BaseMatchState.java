/*
 * Declares an empty abstract base type for word-match state classes.
 */
package sud.wordmatch;

public abstract class BaseMatchState {

}
