/*
 * Exposes the signed-in user's comma-separated metal list as a MetalMessageExt value and computes
 * edited copies of it. updateMetalList returns the new string and stores nothing itself.
 */
package app.resource.cache

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.im.extension.MetalMessageExt

object MetalList : MetalMessageExt {

    override fun metalName(): String = "remote_metal_list"

    override fun value(): String {
        // Missing user info or a missing list gives an empty string.
        return AccountUtil.getUserInfo()?.metalList ?: ""
    }

    fun updateMetalList(metal: String?, delete: Boolean): String {
        val currentList = value()
        if (metal.isNullOrEmpty()) return currentList
        val isIn = currentList.split(",").contains(metal)
        return when {
            // Removes every entry equal to metal, so "a,b,a" without a gives "b".
            delete && isIn -> {
                val builder = StringBuilder()
                val oldList = currentList.split(",")
                oldList.forEachIndexed { index, item ->
                    if (item != metal) {
                        if (builder.isNotEmpty()) builder.append(",")
                        builder.append(item)
                    }
                }
                builder.toString()
            }
            // New entries go first, so "b,c" plus a gives "a,b,c", and an empty list gives "a".
            // Deleting a missing entry or adding an existing one returns the list unchanged.
            !isIn && !delete -> if (currentList.isNotEmpty()) "$metal,$currentList" else metal
            else -> currentList
        }
    }
}
