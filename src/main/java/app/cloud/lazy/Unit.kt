/*
 * A singleton whose toString prints kotlin.Unit, like the standard Unit.
 */
package app.cloud.lazy

public object Unit {
    override fun toString(): String = "kotlin.Unit"
}
