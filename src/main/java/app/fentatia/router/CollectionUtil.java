/*
 * Declares an empty final utility class that has no members.
 */
package app.fentatia.router;

public final class CollectionUtil {
}
