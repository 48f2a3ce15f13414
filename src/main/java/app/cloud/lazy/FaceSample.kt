/*
 * Declares an empty generic interface, covariant in R, with no members.
 */
package app.cloud.lazy

public interface FaceSample<out R>
