/*
 * Evaluates a strategy string such as vad_ce30x800ms against one VadHeartData snapshot and returns
 * a single true/false verdict. parse wraps parseStrategy, which splits the string on "_", requires
 * a leading "vad" token, and folds each rule's result into a running value from left to right,
 * using the last seen and/or token. parseRule reads each rule's threshold and its duration or
 * count through parseScore and parseDurationMs. A ce rule stores its longest run in a list that a
 * later has rule in the same string counts from. Malformed pieces are logged through Reporter and
 * fall back to false or zero.
 */
package app.vad2

import app.cloud.log.Reporter
import app.vad2.VadYamnetUtil.VadHeartData

object VadStrategyParser {
    /*
    0，规则判定：
    0.1，sumXXxYYms
    0.2，ceXXxYYms
    0.3，hasXXxN
    协议以"vad"开头，各元素之间用"_"分隔，例如 vad_ce30x800ms

    1，规则符号：
    sum符号代表达标音频帧的占比：
        例:
        sum30x800ms:
            统计分数至少为30的音频帧数量，如果其占总帧数的比例大于 800/30000，结果为 true。
    ce符号代表音频帧的最长连续段：
        例:
        ce30x800ms:
            寻找不含连续3帧分数都不超过30的最长音频段，统计其中分数大于30的帧数，
            如果其占总帧数的比例大于 800/30000，结果为 true。
    has符号代表上一个ce规则得到的音频段中达标帧的数量：
        例：
        has25x5:
            统计该音频段中分数大于25的帧数，如果至少为5，结果为 true。
    时间支持 ms 和 s 两种单位。
    2，逻辑判定（从左到右依次计算）：
    且：and
    或：or
     */
    private fun parseStrategy(
        vadHeartData: VadHeartData, strategyProtocol: String
    ): Boolean {
        val elements = strategyProtocol.split("_")
        if (elements[0] != "vad") return false
        // Stays null until the first rule, so the first rule sets the value whatever logic token
        // came before it; a string with no rules ends as false.
        var curResult: Boolean? = null
        var curLogicSymbol: String? = null
        // Shared by all rules of one call: ce fills it and has reads it, so a has that comes
        // before any ce counts an empty list and passes only when its count is zero or less.
        val tmpList = arrayListOf<Int>()
        for (i in 1 until elements.size) {
            val curElement = elements[i]
            if (isRuleToken(curElement)) {
                val ruleResult = parseRule(vadHeartData, curElement, tmpList)
                if (curResult == null) {
                    curResult = ruleResult
                } else if (curLogicSymbol == "and") {
                    curResult = curResult && ruleResult
                } else if (curLogicSymbol == "or") {
                    curResult = curResult || ruleResult
                } else {
                    Reporter.log("VadStrategyProtocolError: strategyProtocol=$strategyProtocol curResult=$curResult curLogicSymbol=$curLogicSymbol")
                    return false
                }
            } else if (isLogicToken(curElement)) {
                // Only the latest symbol counts, so "and_or" acts as or.
                curLogicSymbol = curElement
            } else {
                Reporter.log("VadStrategyProtocolError: strategyProtocol=$strategyProtocol unknownElement:$curElement")
                return false
            }
        }
        // With vad_sum30x800ms_or_has25x5, a false sum and a true has give false || true = true.
        return curResult == true
    }

    private fun parseScore(keyScore: String, key: String): Int {
        var score = 0
        try {
            // For keyScore "ce30" and key "ce", the substring from index 2 is "30"; non-numeric
            // text leaves the score at 0.
            score = keyScore.substring(key.length).toInt()
        } catch (e: Exception) {
            Reporter.log("VadStrategyProtocolError: parseScoreError, keyScore=$keyScore key=$key")
        }
        return score
    }

    private fun parseRule(
        vadHeartData: VadHeartData, rule: String, tmpList: ArrayList<Int>
    ): Boolean {
        var result = false
        // "ce30x800ms" splits into ["ce30","800ms"]; a rule without "x" throws on elements[1], and
        // parse turns that into false.
        val elements = rule.split("x")
        // "sum" is checked before "ce" and "has", so a token containing several keys is handled as
        // the first match.
        if (rule.contains("sum")) {
            val scoreThreshold = parseScore(elements[0], "sum")
            val timeMs = parseDurationMs(elements[1])
            val scoreSum = vadHeartData.countAtLeast(scoreThreshold)
            result = VadYamnetUtil.isSpeakRatioExceeded(
                scoreSum, timeMs, vadHeartData.speakData.size
            )
        } else if (rule.contains("ce")) {
            val scoreThreshold = parseScore(elements[0], "ce")
            val timeMs = parseDurationMs(elements[1])
            tmpList.clear()
            // Copies the run into the shared list so that a following has rule can count it.
            tmpList.addAll(vadHeartData.findLongestSpeechRun(scoreThreshold))
            // Uses a strict >, unlike the >= used by countAtLeast for sum rules.
            val scoreSum = tmpList.count { it > scoreThreshold }
            result = VadYamnetUtil.isSpeakRatioExceeded(
                scoreSum, timeMs, vadHeartData.speakData.size
            )
        } else if (rule.contains("has")) {
            val scoreThreshold = parseScore(elements[0], "has")
            var countToIn = 0
            try {
                // In "has25x5", elements[1] is "5".
                countToIn = elements[1].toInt()
            } catch (e: Exception) {
                Reporter.log("VadStrategyProtocolError: toInError, rule:$rule")
            }
            val scoreSum = tmpList.count { it > scoreThreshold }
            result = scoreSum >= countToIn
        } else {
            Reporter.log("VadStrategyProtocolError: ruleError:$rule")
        }
        return result
    }

    private fun parseDurationMs(str: String): Long {
        try {
            // "ms" must be tested before "s", because "800ms" also ends with "s" and "800m" would
            // not parse; "800ms" gives 800, "2s" gives 2000, and any other text gives 0.
            if (str.endsWith("ms")) {
                return str.substring(0, str.length - 2).toLong()
            }
            if (str.endsWith("s")) {
                return str.substring(0, str.length - 1).toLong() * 1000
            }
        } catch (e: Exception) {
            Reporter.log("VadStrategyProtocolError: parseTimeError, str=$str")
        }
        return 0L
    }

    private fun isRuleToken(str: String): Boolean {
        return str.contains("sum") || str.contains("ce") || str.contains("has")
    }

    private fun isLogicToken(str: String): Boolean {
        return str == "and" || str == "or"
    }


    /**
     * Entry point: any exception thrown while parsing, such as an index error from a rule without
     * "x", is logged and becomes false.
     */
    fun parse(vadHeartData: VadHeartData, strategyProtocol: String): Boolean {
        return try {
            parseStrategy(vadHeartData, strategyProtocol)
        } catch (e: Exception) {
            Reporter.log("VadStrategyProtocolError: parse strategyProtocol exception: $e")
            false
        }
    }
}
