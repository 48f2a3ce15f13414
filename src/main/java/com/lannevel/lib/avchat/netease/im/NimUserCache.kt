package com.lannevel.lib.avchat.netease.im

/** What the 1:1 chat learnt of the user it talks to: the app that user is on (target_user_app). */
object NimUserCache {
    var targetUserApp: String? = null
}
