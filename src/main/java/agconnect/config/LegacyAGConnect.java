/*
 * An empty deprecated abstract type that gives subclasses no members.
 */
package agconnect.config;

@Deprecated
public abstract class LegacyAGConnect {
}
