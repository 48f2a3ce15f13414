/*
 * Describes one selectable environment entry and is Serializable with a fixed serialVersionUID.
 * Equality and hash use title, imTest and type but not selected, so distinct() treats the same
 * entry as equal whatever its selection.
 */
package com.lannevel.poros.ui.activity.setting.magic

import java.io.Serializable

/**
 * 魔盒
 */
class MagicBeanNew @JvmOverloads constructor(
    val title: String,
    var imTest: Boolean,
    var type: String,
    var selected: Boolean = false
) : Serializable {
    companion object {
        private const val serialVersionUID: Long = -7086161337227547743L
    }

    override fun equals(`object`: Any?): Boolean {
        if (this === `object`) {
            return true
        }
        // The check requires the exact class, so a subclass instance never equals a MagicBeanNew.
        if (MagicBeanNew::class.java != `object`?.javaClass) {
            return false
        }
        val another = `object` as MagicBeanNew
        if (title != another.title) {
            return false
        }
        if (imTest != another.imTest) {
            return false
        }
        return type == another.type
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + imTest.hashCode()
        result = 31 * result + type.hashCode()
        return result
    }
}
