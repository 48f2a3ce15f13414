/*
 * Describes a bubble: its layer and normal and selected resource descriptors.
 */
package bubble2

class Bubble2 {

    var layer: Int = 0

    var normal: Resource? = null

    var selected: Resource? = null

    class Resource(val url: String? = null, val md5: String? = null, val textColor: String? = null)
}
