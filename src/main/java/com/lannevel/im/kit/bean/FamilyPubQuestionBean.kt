/*
 * Plain holder for a question text plus sender and receiver names and avatars.
 */
package com.lannevel.im.kit.bean

class FamilyPubQuestionBean {
    var question: String? = null
    var fromName: String? = null
    var fromAvatarUrl: String? = null
    var toName: String? = null
    var toAvatarUrl: String? = null
}
