/*
 * Turns an API reply into a code, a message and typed data, either by parsing the response text or
 * from a thrown error. The private constructor leaves the two factory methods as the only way to
 * build one.
 */
package app.tracking

import com.bytedance.bdtracker.j3
import org.json.JSONObject

class ApiResponse<T : JsonModel> private constructor() {

    var code: Int? = null
    var message: String? = null
    var data: T? = null

    companion object Factory {
        fun <T : JsonModel> parse(text: String?, clazz: Class<T>): ApiResponse<T> {
            // Malformed text makes JSONObject throw here.
            val jsonObject = JSONObject(text)
            return ApiResponse<T>().apply {
                // A missing code parses as 0 and a missing message as an empty string.
                code = jsonObject.optInt("code")
                message = jsonObject.optString("message")
                data = JsonModel.fromJson(jsonObject.optJSONObject("data"), clazz)
            }
        }

        /**
         * Code and data stay null, so error results are told apart from parsed ones.
         */
        fun <T : JsonModel> fromError(throwable: Throwable): ApiResponse<T> {
            return ApiResponse<T>().apply {
                // A j3 gets a fixed timeout text; any other throwable gets its string form plus
                // its message.
                message = when (throwable) {
                    is j3 -> {
                        "DDL request timeout"
                    }
                    else -> {
                        "$throwable message:${throwable.message}"
                    }
                }
            }
        }
    }

}
