/*
 * Null-tolerant collection helpers for size defaults, content comparison, conditional map removal
 * and size threshold checks. Each treats a null receiver as empty or false instead of throwing.
 */
package com.lannevel.base.ext

// 输入空指针，返回0
fun Collection<*>?.sizeOr0(): Int = ((this?.size) ?: 0)

/**
 * 判断两个Collection是否包含相同元素，或内容相同。
 * 两个都是空指针时，或两个都是非空但都是空集合时，返回true；其他情况，只有一个是空指针返回false，都非空但内容不同返回false；
 * 如果 needSameOrder = true 表示要同序比较，传了 custom 时用它判断同一位置的内容是否相同，没传则判断内容是否同序相等；否则只判断是否包含相同元素
 *
 * @param other         待比较的集合
 * @param needSameOrder  默认false可以无序比较，true要同序比较
 * @param custom        指定的内容是否相同比较方法，只在同序比较时使用
 * @return true 两个集合内容相同，其他（比如只有某个集合是null） false
 */
inline fun <E> Collection<E>?.isSameContent(
    other: Collection<E>?,
    needSameOrder: Boolean = false,
    noinline custom: ((E, E) -> Boolean)? = null
): Boolean {
    return if (this == null && other == null) {
        true
    } else if (this == null || other == null) {
        false
    } else if (this.isEmpty() && other.isEmpty()) {
        // 空集合都认为相同
        true
    } else if (this.size != other.size) {
        false
    } else {
        // Ordered mode walks both collections in nested loops and compares only equal indices, so
        // cost grows with the square of the size; it returns false at the first mismatching
        // position.
        if (needSameOrder) {
            this.forEachIndexed { index, value ->
                other.forEachIndexed { index2, value2 ->
                    if (index == index2) {//同序对比同一个位置
                        if (custom == null) {
                            if (value != value2) {//内容判等（指向同一个的情况也是，肯定可以相同）
                                return false
                            }
                        } else if (!custom.invoke(value, value2)) {
                            return false
                        }
                    }
                }
            }
            true
        } else {
            // Membership is checked in both directions, but occurrence counts are never compared.
            if (this.containsAll(other) && other.containsAll(this)) {//可以不同序，只要求包含元素相同，注：contains内部就是用了equals比较
                // 比如[a, a, b] 和 [a, b, b] 也认为相同
                true
            } else {
                false
            }
        }
    }
}

/**
 * 删除集合中满足条件的，如果集合是null，也不会抛异常
 */
inline fun <K, V> MutableMap<K, V>?.removeEntriesIf(predicate: (MutableMap.MutableEntry<K, V>) -> Boolean) {
    if (null == this) return
    // Removing through the iterator is what lets entries be deleted during the loop without a
    // ConcurrentModificationException.
    val iterator = this.entries.iterator()
    while (iterator.hasNext()) {
        if (predicate(iterator.next())) {
            iterator.remove()
        }
    }
}

/**
 * 集合长度是否大于某个值，一般是至少需要某些个数时用
 * @param len 需要超过的长度
 * @return 手为null或不大于len时false，其他true
 */
fun Collection<*>?.sizeGreaterThan(len: Int): Boolean {
    // For a list of 3 elements, sizeGreaterThan(2) is true and sizeGreaterThan(3) is false.
    return if (null == this) {
        false
    } else {
        size > len
    }
}
