package com.lannevel.porostwo.utils

import app.utils.GsonUtils

/**
 * 列表匹配 predicate ，从 fromIndex 开始查找满足条件的元素 index ，找不到返回 null
 * @param fromIndex 从哪个 index 开始查找
 * @param predicate 判断是否查找到的匹配器
 *
 * @return 匹配的元素在列表中的 index
 */
fun List<Any?>?.findIndexFrom(fromIndex: Int, predicate: (Any?) -> Boolean): Int? {
    if (this == null) return null
    val collection = this
    // fromIndex must not be negative; a value at or beyond size returns null.
    for (index in fromIndex until collection.size) {
        val element: Any? = collection[index]
        if (predicate(element)) {
            return index
        }
    }
    return null
}

val <T> Collection<T>?.sizeOrZero: Int get() = this?.size ?: 0

fun <T> List<T>?.safeListOfNullable(): List<T>? {
    // An empty list becomes null, so callers only need a null check.
    return if(this.isNullOrEmpty()) null else this
}

/**
 * 查找 targets 中的元素在本集合中的下标，找不到不作为结果
 */
fun <T> Collection<T>?.indexesOf(targets: Collection<T>?): List<Int>? {
    if (this == null || targets == null) return null
    val result: MutableList<Int> = mutableListOf()
    // Indices follow the order of targets, not list order; a target matching several elements adds
    // each index, and a repeated target adds them again.
    for (t in targets) {
        this.forEachIndexed { index, element ->
            if (t == element) {
                result.add(index)
            }
        }
    }
    return result
}

/**
 * 列表持有 T ，匹配 predicate 返回 true ，返回满足 predicate 的下标，下标有序，如果没有返回空列表
 */
fun <T> Collection<T>?.indicesWhere(predicate: (T) -> Boolean): List<Int>? {
    if (this == null) return null
    val result: MutableList<Int> = mutableListOf()
    this.forEachIndexed { index, element ->
        if (predicate(element)) {
            result.add(index)
        }
    }
    return result
}

/**
 * 如果集合为 null 或者空，return true，否则 return false
 */
val <E> Collection<E>?.isNullOrEmpty get() = this == null || this.isEmpty()

/**
 * 如果集合不为空，return true，否则 return false
 */
val <E> Collection<E>?.isNotEmpty get() = !this.isNullOrEmpty

/**
 * 判断是否内容相同，包含 null 检查
 * @param ignoreIndex 为 true 时按相同下标逐一比较元素，为 false 时只判断两个集合是否互相包含对方的全部元素，默认 false
 * @param equalsCompareFun 比较方法，如果传入该方法，将不采用泛型自己的比较方法
 */
fun <T> Collection<T>?.contentEquals(
    other: Collection<T>?,
    ignoreIndex: Boolean = false,
    equalsCompareFun: ((item1: T, item2: T) -> Boolean)? = null,
): Boolean {
    if (this == null && other == null) return true
    if (this == null || other == null) return false
    if (this.isEmpty() && other.isEmpty()) return true
    if (this.size != other.size) return false
    if (ignoreIndex) {
        for ((indexOfA, itemA) in this.withIndex()) {
            for ((indexOfB, itemB) in other.withIndex()) {
                // Only items at the same position are compared, so the nested loops cost size
                // squared.
                if (indexOfA == indexOfB) {
                    if (equalsCompareFun == null) {
                        if (itemA != itemB) {
                            return false
                        }
                    } else {
                        if (!equalsCompareFun(itemA, itemB)) {
                            return false
                        }
                    }
                }
            }
        }
    } else {
        // Order is ignored on this path, and equalsCompareFun is not consulted.
        return this.containsAll(other) && other.containsAll(this)
    }
    return true
}

/**
 * 从 Map 中移除满足条件的 Entry
 */
fun <K, V> MutableMap<K, V>?.removeEntriesWhere(predicate: (Map.Entry<K, V>) -> Boolean) {
    if (this == null) return

    // Removing through the iterator avoids the ConcurrentModificationException that removing from
    // the map during iteration would raise.
    val iterator = this.iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }
}

/**
 * 集合的长度是否超过 size
 */
fun Collection<Any?>?.sizeExceeds(size: Int): Boolean {
    // A null collection never counts as exceeding any size.
    return this?.let { it.size > size } ?: false
}

fun Map<*, *>?.toJsonOrDefault(default: String = ""): String = if (this.isNullOrEmpty()) default else GsonUtils.toJson(
            this)

/** Null for a null or empty collection, so callers can chain `?.`. */
fun <C : Collection<*>> C?.nullIfEmpty(): C? = if (isNullOrEmpty()) null else this

fun Collection<*>?.isNotNullOrEmpty(): Boolean = !isNullOrEmpty()

fun nullIfEmpty(text: String?): String? = if (text.isNullOrEmpty()) null else text
