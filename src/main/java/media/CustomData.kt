package media

/** A custom message's payload must be a JSON object; anything else throws (the parser logs it as a parse error). */
fun checkCustomData(customData: String) {
    require(customData.trimStart().startsWith("{")) { "custom data is not a JSON object: $customData" }
}
