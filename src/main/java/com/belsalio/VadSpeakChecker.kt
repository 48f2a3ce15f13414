/*
 * Splits a strategy string on underscores, evaluates each rule against the heart data through
 * isRuleSpeak, and folds the results left to right using the latest and/or symbol. Rules within
 * one evaluation share a single list: a ce rule refills it and a later has rule counts from it, so
 * rule order matters. Malformed input is logged and mostly yields false, and isVadSpeak turns any
 * exception thrown into false.
 */
package com.belsalio

import logging.ZmLog as AppLog

/**
 * Evaluates a VAD strategy protocol such as "vad_<rule>_<and|or>_<rule>..." against heart data.
 * Each rule is "<sum|ce|has><score>x<param>".
 */
object VadSpeakChecker {

    private fun isRuleSpeak(
        data: VadHeart.Data,
        rule: String,
        ceSpeakListCache: ArrayList<Int>
    ): Boolean {
        val getScore = { keyScore: String, key: String ->
            var result = 0
            try {
                // Strips the prefix, so "sum3" with key "sum" gives 3; a non-numeric remainder is
                // logged and leaves 0.
                result = keyScore.substring(key.length).toInt()
            } catch (e: Exception) {
                AppLog.e("VadStrategyProtocolError: parseScoreError, keyScore=${keyScore} key=${key}")
            }
            result
        }

        val getTimeMs = { str: String ->
            var result = 0L
            try {
                // The "ms" check comes first because "500ms" also ends in s: "500ms" gives 500,
                // "2s" gives 2000, and any other suffix gives 0.
                if (str.endsWith("ms")) {
                    result = str.substring(0, str.length - 2).toLong()
                } else if (str.endsWith("s")) {
                    result = str.substring(0, str.length - 1).toLong() * 1000L
                }
            } catch (e: Exception) {
                AppLog.e("VadStrategyProtocolError: parseTimeError, str=${str}")
            }
            result
        }

        var result = false
        // "sum3x2s" splits into ["sum3", "2s"]; a rule without an x has no params[1], and the
        // thrown exception makes isVadSpeak return false.
        val params = rule.split("x")
        if (rule.startsWith("sum")) {
            val score = getScore(params[0], "sum")
            val curTime = getTimeMs(params[1])
            result = VadHeart.checkCount(
                data.getSum(score),
                curTime,
                data.getHeartValues().size
            )
        } else if (rule.startsWith("ce")) {
            val score = getScore(params[0], "ce")
            val curTime = getTimeMs(params[1])
            // Refilled on each ce rule so that a following has rule counts these values.
            ceSpeakListCache.clear()
            ceSpeakListCache.addAll(data.getCeSpeakList(score))
            val count = ceSpeakListCache.count { it > score }
            result = VadHeart.checkCount(
                count,
                curTime,
                data.getHeartValues().size
            )
        } else if (rule.startsWith("has")) {
            val score = getScore(params[0], "has")
            var openCnt = 0
            try {
                openCnt = params[1].toInt()
            } catch (e: Exception) {
                AppLog.e("VadStrategyProtocolError: toInError, rule:${rule}")
            }
            // Counts the list left by the latest ce rule; with no earlier ce rule the list is
            // empty, so cnt is 0 and only an openCnt of 0 or less passes.
            val cnt = ceSpeakListCache.count { it > score }
            result = cnt >= openCnt
        } else {
            AppLog.e("VadStrategyProtocolError: ruleError:${rule}")
        }
        return result
    }

    private fun isVadSpeakInner(data: VadHeart.Data, strategyProtocol: String): Boolean {
        val vadArr = strategyProtocol.split("_")
        val isRule = { rule: String ->
            rule.startsWith("sum") || rule.startsWith("ce") || rule.startsWith("has")
        }
        val isLogic = { logicSymbol: String ->
            "and" == logicSymbol || "or" == logicSymbol
        }

        if ("vad" != vadArr[0]) {
            return false
        }
        val ceSpeakListCache = ArrayList<Int>()
        var result: Boolean? = null
        var curLogicSymbol: String? = null
        // There is no precedence: "vad_a_or_b_and_c" evaluates as (a or b) and c. Every rule is
        // evaluated without short-circuiting, and a symbol stays in effect until the next one.
        for (i in 1 until vadArr.size) {
            val ele = vadArr[i]
            if (isRule.invoke(ele)) {
                val ruleRes = isRuleSpeak(data, ele, ceSpeakListCache)
                if (result == null) {
                    result = ruleRes
                } else {
                    if ("and" == curLogicSymbol) {
                        result = result and ruleRes
                    } else if ("or" == curLogicSymbol) {
                        result = result or ruleRes
                    } else {
                        // Reached when a second rule arrives before any and/or symbol has been
                        // seen.
                        AppLog.e("VadStrategyProtocolError: strategyProtocol=${strategyProtocol} curResult=${result} curLogicSymbol=${curLogicSymbol}")
                        return false
                    }
                }
            } else if (isLogic.invoke(ele)) {
                curLogicSymbol = ele
            } else {
                AppLog.e("VadStrategyProtocolError: strategyProtocol=${strategyProtocol} unknownElement:${ele}")
                return false
            }
        }
        // Null means no rule appeared, as in "vad" alone, which gives false.
        return result ?: false
    }

    fun isVadSpeak(data: VadHeart.Data, strategyProtocol: String): Boolean {
        try {
            return isVadSpeakInner(data, strategyProtocol)
        } catch (e: Exception) {
            AppLog.e("VadStrategyProtocolError: parse strategyProtocol exception: $e")
        }
        return false
    }
}
