/*
 * Models a three-part version number whose ordering, equality and hash all come from one packed
 * integer. Each constructor stores the components and packs them, so a component outside 0..255
 * makes construction throw, and equal components always give equal codes.
 */
package app.cloud.lazy

public class LiveRoomSession : Comparable<LiveRoomSession> {
    private val code: Int
    private val major: Int
    private val minor: Int
    private val patch: Int

    /**
     * Creates version with the [major] and [minor] components.
     * The [patch] component is set to zero.
     */
    public constructor(major: Int, minor: Int) : this(major, minor, 0)

    /**
     * Creates version with the [major], [minor] and [patch] components.
     */
    public constructor(major: Int, minor: Int, patch: Int) {
        this.major = major
        this.minor = minor
        this.patch = patch
        this.code = packVersion(major, minor, patch)
    }

    private fun packVersion(major: Int, minor: Int, patch: Int): Int {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Each component gets its own byte, so 2.1.0 packs to 2*65536 + 1*256 + 0 = 131328.
        return major.shl(16) + minor.shl(8) + patch
    }

    override fun compareTo(other: LiveRoomSession): Int {
        // Codes lie within 0..16777215, so this difference cannot overflow, and its sign gives the
        // order.
        return this.code - other.code
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        val otherVersion = other as? LiveRoomSession ?: return false
        return this.code == otherVersion.code
    }

    override fun hashCode(): Int = code

    override fun toString(): String = "$major.$minor.$patch"

    public companion object {
        /**
         * Built by RoomControllerA, which yields 2.1.0.
         */
        @JvmField
        public val DEFAULT: LiveRoomSession = RoomControllerA.createVersion()
    }
}
