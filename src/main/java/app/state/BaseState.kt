/*
 * Abstract base holding a private enabled flag that starts true.
 */
package app.state

abstract class BaseState {

    private var enabled: Boolean = true

}
