/*
 * A singleton with no members, told apart from other values only by identity.
 */
package app.cloud.lazy

public object UNINITIALIZED_VALUE
