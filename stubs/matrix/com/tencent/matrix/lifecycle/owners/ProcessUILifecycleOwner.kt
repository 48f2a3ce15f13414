// Stand-in for Tencent Matrix (com.tencent.matrix): the name of the fragment in front, which the monitors tag issues with.
package com.tencent.matrix.lifecycle.owners

object ProcessUILifecycleOwner {
    private var currentFragmentName: String? = null

    @JvmStatic
    fun setCurrentFragmentName(name: String?) {
        currentFragmentName = name
    }

    /** The scene in front: the fragment name last set, or "" before any. */
    @JvmStatic
    fun getVisibleScene(): String = currentFragmentName.orEmpty()
}
