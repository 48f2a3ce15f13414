/*
 * Turns an Rx `ApiCall<String>` into a suspend call that always returns a `RequestResult` holding
 * a `BaseBean`. The response is parsed as a code/msg/data envelope, and the data object goes to a
 * caller-supplied `parseData` that builds the bean. Network errors, parse failures (code -2) and a
 * 30-second timeout (code -1) all still yield a bean, built by calling `parseData` on an empty
 * object. The public box-list, receiver-list and send-response parsers are meant to be passed as
 * `parseData`. They rely on lenient private readers that accept JSON text where objects, arrays or
 * numbers are expected, fall back to alternate or camelCase keys, and treat a missing, JSON null
 * or blank value as absent.
 */
package com.lannevel.porostwo.business.normalgamegift.data

import com.blankj.utilcode.util.GsonUtils
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.entity.RequestResult
import com.lannevel.porostwo.bean.AvatarFrameInfo
import com.lannevel.porostwo.bean.RankTitleInfo
import app.gift.NormalGameGiftBox
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftBoxListResponse
import app.gift.NormalGameGiftGiftItem as NormalGameGiftItem
import app.gift.NormalGameGiftReceiver
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftReceiverListResponse
import com.lannevel.porostwo.business.normalgamegift.model.NormalGameGiftSendResponse
import app.gift.NormalGameGiftUnitResult
import app.net.request.ErrorMessageMapper
import reactive.ApiCall
import io.reactivex.rxjava3.observers.DisposableObserver
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeoutOrNull
import kotlin.coroutines.resume
import org.json.JSONArray
import org.json.JSONObject

// --- 统一异步请求入口 ---
suspend fun <T : BaseBean> requestNormalGameGift(
    requestCall: ApiCall<String>,
    parseData: (JSONObject) -> T
): RequestResult<T> {
    // 所有请求统一在 suspendCancellableCoroutine 中等待后端响应，超时设为 30 秒
    return withTimeoutOrNull(30_000) {
        // Only `onNext` and `onError` resume the continuation; a call that completes without
        // emitting keeps the coroutine waiting until the timeout turns it into the code -1 result.
        suspendCancellableCoroutine<RequestResult<T>> { continuation ->
            val observer = object : DisposableObserver<String>() {
                // Invalid JSON, or an exception thrown by `parseData`, is caught by `runCatching`
                // and becomes code -2. `isSuccess` is true only when the envelope code is 0, and a
                // missing code reads as -1, so such a response counts as a failure.
                override fun onNext(raw: String) {
                    // 收到成功数据后交给业务解析器转换为具体 Model
                    runCatching { parseEnvelope(raw, parseData) }
                        .onSuccess { parsed ->
                            continuation.resume(
                                RequestResult(
                                    isSuccess = parsed.code == 0, // 约定 0 为正常响应
                                    data = parsed
                                )
                            )
                        }
                        .onFailure { e ->
                            // 解析失败时构造一个带错误信息的 Bean 返回
                            continuation.resume(
                                RequestResult(
                                    isSuccess = false,
                                    data = errorBean(
                                        parseData = parseData,
                                        code = -2,
                                        msg = e.message ?: "解析牛盒响应失败"
                                    )
                                )
                            )
                        }
                }

                // Code and message come from `ErrorMessageMapper`; a blank message is replaced by
                // a fixed fallback text so the bean's `msg` is never blank here.
                override fun onError(e: Throwable) {
                    // 网络层出错时也转换为统一的错误 Bean，方便 UI 直接展示 msg
                    continuation.resume(
                        RequestResult(
                            isSuccess = false,
                            data = errorBean(
                                parseData = parseData,
                                code = ErrorMessageMapper.getErrorCode(e),
                                msg = ErrorMessageMapper.getErrorMessage(e).ifBlank { "请求失败，请稍后再试" }
                            )
                        )
                    )
                }

                // Completion needs no handling because the result was already delivered in
                // `onNext`.
                override fun onComplete() = Unit
            }

            // The subscription is kept so that it can be disposed if the coroutine is cancelled.
            val disposable = requestCall.subscribeWith(observer)
            // `withTimeoutOrNull` cancels this block when 30 seconds pass, and caller cancellation
            // does the same. Either way this handler disposes the Rx subscription, so the request
            // does not keep running after the coroutine stops waiting.
            continuation.invokeOnCancellation {
                disposable.dispose()
            }
        }
    } ?: RequestResult(
        // 超时后统一返回 code = -1
        isSuccess = false,
        data = errorBean(
            parseData = parseData,
            code = -1,
            msg = "请求超时"
        )
    )
}

// --- 请求层：返回值解析器（统一处理 code/msg/data）---

/** 生成一个“错误占位 Bean”（data={} 空对象）。 */
private fun <T : BaseBean> errorBean(
    parseData: (JSONObject) -> T,
    code: Int,
    msg: String
): T {
    // `parseData` is called with an empty `JSONObject`, so every parser passed in must accept a
    // missing data object. The parsers below do, because every read has a default.
    val bean = parseData(JSONObject())
    bean.code = code
    bean.msg = msg
    // Mirrors `parseEnvelope`, so error beans also carry a data JSON string, here an empty object.
    bean.dataJsonFromServer = "{}"
    return bean
}

/**
 * 统一 envelope 解析器：所有牛盒业务都会先走这里。
 * 输入示例（简化）：
 * {
 *   "code": 0,
 *   "msg": "ok",
 *   "data": { ... parseData 的具体结构 ... }
 * }
 */
private fun <T : BaseBean> parseEnvelope(raw: String, parseData: (JSONObject) -> T): T {
    // Throws on text that is not a JSON object; the caller turns that into the code -2 result.
    val root = JSONObject(raw)
    val code = root.optInt("code", -1)
    val msg = root.optStringValue("msg")
    // A data value that is absent, null, not an object, or a string that is not valid object JSON
    // becomes an empty object, and `parseData` still runs on it.
    val dataJson = root.optJsonObject("data") ?: JSONObject()
    val bean = parseData(dataJson)
    bean.code = code
    bean.msg = msg
    // Stores the re-serialized object, not the raw text, so data sent as a JSON string is kept in
    // its parsed form.
    bean.dataJsonFromServer = dataJson.toString()
    return bean
}

// --- 请求层：BOX ---
// 这里转换 gift_boxes 相关字段
fun parseNormalGameGiftBoxListResponse(data: JSONObject): NormalGameGiftBoxListResponse {
    // A missing `list` gives an empty list. Elements that are neither objects nor object JSON
    // strings are skipped.
    return NormalGameGiftBoxListResponse(
        list = data.optJsonArray("list").parseList(::parseNormalGameGiftBox)
    )
}

private fun parseNormalGameGiftBox(item: JSONObject): NormalGameGiftBox {
    return NormalGameGiftBox(
        // box_id 与 id 做兼容：个别接口返回 id，个别接口返回 box_id
        id = item.optInt("id", item.optInt("box_id", 0)),
        boxId = item.optInt("box_id", item.optInt("id", 0)),
        name = item.optStringValue("name"),
        icon = item.optStringValue("icon"),
        // price 为牛盒原始价格
        price = item.optInt("price", 0),
        // pay_price 为实际支付价格
        payPrice = item.optInt("pay_price", item.optInt("price", 0)),
        originPrice = item.optInt("origin_price", item.optInt("pay_price", item.optInt("price", 0))),
        // free_box=true 表示限免牛盒；cooldown_seconds>0 表示倒计时中
        freeBox = item.optBoolean("free_box", false),
        cooldownSeconds = item.optInt("cooldown_seconds", 0),
        cooldownTotalSeconds = item.optInt(
            "cooldown_total_seconds",
            item.optInt("cooldownTotalSeconds", item.optInt("cooldown_seconds", 0))
        ),
        assetGiftId = item.optInt("asset_gift_id", 0),
        unitTips = item.optStringValue("unit_tips") ?: item.optStringValue("unitTips"),
        // send_num_options 为可选的发送数量列表
        sendNumOptions = item.optFirstNonEmptyArray("send_num_options", "sendNumOptions")
            .parseIntList()
    )
}

// --- 请求层：候选接收人 ---
// 这里处理 selected + gender/avatar_frame_details 等多字段透传
fun parseNormalGameGiftReceiverListResponse(data: JSONObject): NormalGameGiftReceiverListResponse {
    return NormalGameGiftReceiverListResponse(
        list = data.optJsonArray("list").parseList(::parseNormalGameGiftReceiver),
        // selected 为服务端返回的默认接收人；userId 为空时视为未返回
        selected = data.optJsonObject("selected")
            ?.let(::parseNormalGameGiftReceiver)
            ?.takeIf { !it.userId.isNullOrBlank() },
        locked = data.optBoolean("locked", false),
        battleId = data.optStringValue("battle_id"),
        roomType = data.optIntegerValue("room_type"),
        supportTeamId = data.optInt("support_team_id", 0),
        supportTeamName = data.optStringValue("support_team_name"),
        supportFamilyId = data.optStringValue("support_family_id"),
        supportFamilyName = data.optStringValue("support_family_name"),
        supportSide = data.optStringValue("support_side")
    )
}

/**
 * Fields missing from the item fall back to null, 0, -1 or false rather than failing the whole
 * list.
 */
private fun parseNormalGameGiftReceiver(item: JSONObject): NormalGameGiftReceiver {
    return NormalGameGiftReceiver(
        userId = item.optStringValue("user_id"),
        nickName = item.optStringValue("nick_name"),
        // avatarUrl 用于前端头像渲染；当前请求层只负责透传，不做本地推断。
        avatarUrl = item.optStringValue("avatar_url"),
        gender = item.optIntegerValue("gender"),
        relationType = item.optStringValue("relation_type"),
        supportTeamId = item.optInt("support_team_id", 0),
        supportTeamName = item.optStringValue("support_team_name"),
        // position 缺省为 -1
        position = item.optInt("position", -1),
        // avatarFrameDetails 是结构化对象，若存在需要转成 AvatarFrameInfo
        avatarFrameInfo = item.optJsonObject("avatar_frame_details")
            ?.let { parseModel(it, AvatarFrameInfo::class.java) },
        // rank_title_info 未下发时保持 null。
        rankTitleInfo = item.optJsonObject("rank_title_info")
            ?.let { parseModel(it, RankTitleInfo::class.java) },
        // intimacy_heat_score 未下发时默认 0。
        intimacyHeatScore = item.optInt("intimacy_heat_score", 0),
        selected = item.optBoolean("selected", false),
        locked = item.optBoolean("locked", false)
    )
}

// --- 请求层：发送赠送 ---
// 这里处理上游 coin，牛盒 giftcoin，以及暴击相关字段
fun parseNormalGameGiftSendResponse(data: JSONObject): NormalGameGiftSendResponse {
    // Reads `unit_results`, falling back to `unitResults` when the first is missing or empty.
    val normalUnitResults = data.optFirstNonEmptyArray("unit_results", "unitResults")
        .parseList(::parseNormalGameGiftUnitResult)
    return NormalGameGiftSendResponse(
        // coin：上游金币余额；giftcoin：牛盒余额
        coin = data.optInt("coin", 0),
        giftcoin = data.optInt("giftcoin", 0),
        giftBoostSuccess = data.optBoolean("gift_boost_success", false),
        giftItem = data.optJsonObject("gift_item")?.let(::parseNormalGameGiftItem),
        spendCoins = data.optInt("spend_coins", 0),
        targetUserId = data.optStringValue("target_user_id"),
        orderId = data.optStringValue("order_id"),
        bullLevel = data.optInt("bull_level", 0),
        num = data.optInt("num", 1),
        bullLevelResults = data.optFirstNonEmptyArray("bull_level_results", "bullLevelResults")
            .parseIntList(),
        unitResults = normalUnitResults,
        coinFromCash = data.optStringValue("coin_from_cash"),
        cashCost = data.optInt("cash_cost", 0),
        cashCostOri = data.optInt("cash_cost_ori", 0)
    )
}

/**
 * Each field tries the snake_case key first, then camelCase. A blank snake_case string counts as
 * missing, because `optStringValue` returns null for it.
 */
private fun parseNormalGameGiftUnitResult(item: JSONObject): NormalGameGiftUnitResult {
    return NormalGameGiftUnitResult(
        unitTypeId = item.optStringValue("unit_type_id")
            ?: item.optStringValue("unitTypeId"),
        unitName = item.optStringValue("unit_name")
            ?: item.optStringValue("unitName"),
        unitIcon = item.optStringValue("unit_icon")
            ?: item.optStringValue("unitIcon"),
        bullLevel = item.optInt("bull_level", item.optInt("bullLevel", 0)),
        count = item.optInt("count", 1),
        intimacyHeat = item.optInt("intimacy_heat", item.optInt("intimacyHeat", 0)),
        totalIntimacyHeat = item.optInt(
            "total_intimacy_heat",
            item.optInt("totalIntimacyHeat", 0)
        )
    )
}

/**
 * Same field rules as `parseNormalGameGiftBox`, applied to the `gift_item` object of a send
 * response.
 */
private fun parseNormalGameGiftItem(item: JSONObject): NormalGameGiftItem {
    return NormalGameGiftItem(
        id = item.optInt("id", item.optInt("box_id", 0)),
        boxId = item.optInt("box_id", item.optInt("id", 0)),
        name = item.optStringValue("name"),
        icon = item.optStringValue("icon"),
        price = item.optInt("price", 0),
        payPrice = item.optInt("pay_price", item.optInt("price", 0)),
        originPrice = item.optInt("origin_price", item.optInt("pay_price", item.optInt("price", 0))),
        freeBox = item.optBoolean("free_box", false),
        cooldownSeconds = item.optInt("cooldown_seconds", 0),
        cooldownTotalSeconds = item.optInt(
            "cooldown_total_seconds",
            item.optInt("cooldownTotalSeconds", item.optInt("cooldown_seconds", 0))
        ),
        assetGiftId = item.optInt("asset_gift_id", 0),
        unitTips = item.optStringValue("unit_tips") ?: item.optStringValue("unitTips"),
        sendNumOptions = item.optFirstNonEmptyArray("send_num_options", "sendNumOptions")
            .parseIntList()
    )
}

// --- 工具函数区 ---
// JSONArray 扩展函数：把 JSONArray 逐项解析成业务 Model 列表
private fun <T> JSONArray.parseList(parseItem: (JSONObject) -> T): List<T> {
    // The result can be shorter than the array, because unusable elements are skipped. Exceptions
    // from `parseItem` are not caught here; they reach `parseEnvelope` and become code -2.
    return buildList {
        for (index in 0 until length()) {
            val item = optJSONObjectCompat(index) ?: continue
            add(parseItem(item))
        }
    }
}

// JSONArray 扩展：读取单个元素并尝试转为 JSONObject（兼容字符串格式化的 JSON）
private fun JSONArray.optJSONObjectCompat(index: Int): JSONObject? {
    // String elements are parsed as object JSON; an invalid string gives null, so `parseList`
    // skips it.
    return when (val value = opt(index)) {
        is JSONObject -> value
        is String -> runCatching { JSONObject(value) }.getOrNull()
        else -> null
    }
}

// JSONObject 扩展：读取 JSONObject，支持 String JSON
private fun JSONObject.optJsonObject(key: String): JSONObject? {
    // Returns null for an absent key, JSON null, a non-object value, or a string that is not valid
    // object JSON.
    val raw = optRawValue(key) ?: return null
    return when (raw) {
        is JSONObject -> raw
        is String -> runCatching { JSONObject(raw) }.getOrNull()
        else -> null
    }
}

// JSONObject 扩展：读取 JSONArray，支持 String JSON
private fun JSONObject.optJsonArray(key: String): JSONArray {
    // Never returns null: every unusable case gives a new empty array, so callers can chain
    // `parseList` directly.
    val raw = optRawValue(key) ?: return JSONArray()
    return when (raw) {
        is JSONArray -> raw
        is String -> runCatching { JSONArray(raw) }.getOrDefault(JSONArray())
        else -> JSONArray()
    }
}

// JSONObject 扩展：优先读取首个非空数组
private fun JSONObject.optFirstNonEmptyArray(vararg keys: String): JSONArray {
    // Key order sets priority, and an empty array under an earlier key does not stop the search:
    // `{"a":[],"b":[1]}` read with ("a","b") gives `[1]`.
    for (key in keys) {
        val array = optJsonArray(key)
        if (array.length() > 0) {
            return array
        }
    }
    return JSONArray()
}

// Gson 小工具：用于进一步把 JSONObject 转成任意 Model
private fun <T : Any> parseModel(json: JSONObject, clazz: Class<T>): T? {
    return runCatching {
        // Any Gson exception is swallowed and reported as null.
        GsonUtils.fromJson(json.toString(), clazz)
    }.getOrNull()
}

// 统一解析数组：既能读 Number 数值，也能读 String 数值
private fun JSONArray.parseIntList(): List<Int> {
    return buildList {
        for (index in 0 until length()) {
            // Numbers are truncated (2.9 becomes 2). Strings must be integer text, so `"2.5"` is
            // dropped. Other types, such as nested objects, are ignored.
            when (val value = opt(index)) {
                is Number -> add(value.toInt())
                is String -> value.toIntOrNull()?.let(::add)
            }
        }
    }
}

// JSONObject 扩展：读取 Int，既能接收 int 也能接收 "12" 这种字符串数字
private fun JSONObject.optIntegerValue(key: String): Int? {
    // The string form is tried first: 12 gives `"12"`, which yields 12. For 12.0 the text `"12.0"`
    // does not parse, so the Number branch below returns 12. A non-numeric string yields null.
    val stringValue = optStringValue(key)
    if (stringValue != null) {
        stringValue.toIntOrNull()?.let { return it }
    }
    return (optRawValue(key) as? Number)?.toInt()
}

// JSONObject 扩展：读取 String，兼容非 String 数字
private fun JSONObject.optStringValue(key: String): String? {
    // Non-string values are rendered as text, so `true` becomes `"true"` and a nested object
    // becomes its JSON. A blank result becomes null.
    val raw = optRawValue(key) ?: return null
    return when (raw) {
        is String -> raw.ifBlank { null }
        else -> raw.toString().ifBlank { null }
    }
}

// JSONObject 扩展：安全读取原始值，过滤 JSONObject.NULL
private fun JSONObject.optRawValue(key: String): Any? {
    // An explicit JSON null is treated the same as a missing key, so every reader above falls back
    // to its default for it.
    if (!has(key)) return null
    val raw = opt(key)
    if (raw == null || raw == JSONObject.NULL) return null
    return raw
}
