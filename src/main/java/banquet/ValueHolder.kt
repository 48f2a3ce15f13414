/*
 * Keeps one nullable string in a process-wide singleton object.
 */
package banquet

object ValueHolder {

  var value: String? = null
}
