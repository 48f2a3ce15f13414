/*
 * Remembers up to 64 recent non-empty strings in insertion order so repeats can be skipped; once
 * full, each new string evicts the oldest.
 */
package app.announce

/**
 * 最近字符串去重
 */
object RecentStringSet {
    private const val MAX_SIZE = 64
    private val recent = LinkedHashSet<String>()

    @Synchronized
    fun clear() {
        recent.clear()
    }

    /**
     * @return true 表示在最近列表中已存在，应跳过；false 表示本次新加入
     */
    @Synchronized
    fun addRecent(value: String?): Boolean {
        // Null or empty values are never stored and always count as new.
        if (value.isNullOrEmpty()) {
            return false
        }
        if (recent.contains(value)) {
            return true
        }
        recent.add(value)
        while (recent.size > MAX_SIZE) {
            val first = recent.firstOrNull() ?: break
            recent.remove(first)
        }
        return false
    }
}
