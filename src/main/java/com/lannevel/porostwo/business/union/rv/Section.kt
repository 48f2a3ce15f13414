/*
 * Abstract base for a list section that keeps a title bound to ISection and an optional content
 * list. Subclasses supply getContentList, and expand reports whether the section can be expanded,
 * based on an isNotEmpty check of the content passed to the constructor.
 */
package com.lannevel.porostwo.business.union.rv

import com.lannevel.porostwo.utils.isNotEmpty

/** @Description: Section */
abstract class Section<TITLE : ISection>(
    private val title: TITLE,
    private val content: List<Any>? = null
) {
    /** 是否可以被展开 */
    private val expandable: Boolean get() = content.isNotEmpty

    /** 子节组List */
    fun subSectionList(): List<Section<*>>? {
        return null
    }

    /**
     * 内容列表
     */
    abstract fun getContentList(): List<Any>

    /** true（成功） false（失败） */
    fun expand(expand: Boolean): Boolean {
        if (!expandable) {
            return false
        }

        return true
    }

    /** 获取标题信息 */
    fun getTitleBean(): TITLE = title
}
