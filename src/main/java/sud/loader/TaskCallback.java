/*
 * Declares an empty interface with no methods to implement.
 */
package sud.loader;

public interface
TaskCallback {
}
