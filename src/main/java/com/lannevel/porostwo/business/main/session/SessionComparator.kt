/*
 * Orders session rows so that higher-weighted rows come first and, among equal weights, rows with
 * newer latest messages come first. The constructor splits the rule table into type rules (row 0)
 * and sort keys (row 1) and precomputes their counts. calculateWeight turns each row into an
 * integer from those, and compare calls it for both rows of every pair.
 */
package com.lannevel.porostwo.business.main.session

import com.lannevel.porostwo.bean.SessionCommBean

/**
 * A null or empty rule table gives zero rules. Every ordinary row then weighs 0, and ordering
 * falls back to timestamps.
 */
class SessionComparator(totalSortsRule: Array<Array<String>>?) : Comparator<SessionCommBean> {
    private var typeRules: Array<String>? = null
    private var sortKeys: Array<String>? = null

    private var typeRuleCount = 0
    private var sortKeyCount = 0
    private var totalRuleCount = 0

    private var typeRuleSet: HashSet<String>? = null

    init {
        if (!totalSortsRule.isNullOrEmpty()) {
            typeRules = totalSortsRule[0]
            if (totalSortsRule.size > 1) {
                sortKeys = totalSortsRule[1]
            }
        }
        typeRuleCount = typeRules?.size ?: 0
        sortKeyCount = sortKeys?.size ?: 0
        totalRuleCount = typeRuleCount + sortKeyCount
        typeRuleSet = typeRules?.toHashSet()
    }

    /**
     * 计算权重
     */
    private fun calculateWeight(bean: SessionCommBean): Int {
        var sum = 0

        // 固定优先级 Banner > 纪念日 > 纪念日用户 > 规则权重
        sum = when (bean.itemType) {
            "banner_looper" -> (totalRuleCount + 3) * (totalRuleCount + 3)
            "cp_mem_day" -> (totalRuleCount + 2) * (totalRuleCount + 2)
            else -> {
                if (bean.itemType == "normal" && bean.isCpMemDayUser) {
                    (totalRuleCount + 1) * (totalRuleCount + 1)
                } else {
                    if (typeRuleSet?.contains(bean.itemType) == true) {
                        typeRules?.let {
                            for (i in it.indices) {
                                if (!it[i].isNullOrEmpty() && it[i] == bean.itemType) {//类型 匹配规则中的一个项 进行计权
                                    // Weights are squares that stack from the bottom. With type
                                    // rules [a, b] and sort keys [pin, guard], the total is 4, so
                                    // banner weighs 49, cp_mem_day 36, a normal memorial-day user
                                    // 25, type a 16 and type b 9.
                                    val min = (typeRuleCount - i + sortKeyCount)
                                    sum += (min * min)
                                }
                            }
                        }
                    } else {
                        // Only rows whose type is not among the type rules get here. Each sort key
                        // flagged true adds its own square: in the example, pin adds 4 and guard
                        // adds 1, giving 5 when both are set.
                        sortKeys?.let {
                            for (i in it.indices) {
                                if (!it[i].isNullOrEmpty()) {
                                    if (bean.sortMap?.isNotEmpty() == true && bean.sortMap?.containsKey(it[i]) == true && bean.sortMap?.get(it[i]) == true) {
                                        // 越靠前的键权重越大
                                        val min = (sortKeyCount - i)
                                        sum += (min * min)
                                    }
                                }
                            }
                        }
                    }
                    sum
                }
            }
        }

        return sum
    }

    /**
     * 排序 权重一致的 按消息时间 倒序
     */
    override fun compare(obj1: SessionCommBean, obj2: SessionCommBean): Int {
        return calculateWeight(obj1).compareTo(calculateWeight(obj2)).let {
            // Weights sort descending because the result is negated. On a tie the later timestamp
            // sorts first, and a missing latest message counts as 0 and sinks to the end.
            if (it == 0) (obj2.newestMsg?.msgTimestamp ?: 0L).compareTo(obj1.newestMsg?.msgTimestamp ?: 0L)
            else -it
        }
    }

}
