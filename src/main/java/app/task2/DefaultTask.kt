/*
 * A BaseState subclass that adds no members of its own.
 */
package app.task2

import app.state.BaseState

class DefaultTask: BaseState() {
}
