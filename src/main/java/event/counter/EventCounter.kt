/*
 * Holds an Int event code with a mutable, nullable count starting at zero.
 */
package event.counter

class EventCounter(val event: Int) {

    var count: Int? = 0

}
