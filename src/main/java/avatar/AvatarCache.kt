package avatar

import com.lannevel.poros.helper.cache.NimUserInfoCache

/** A user's avatar address: the one given, else the one the IM user cache holds for the user. */
object AvatarCache {

    fun getAvatarUrl(userId: String?, avatarUrl: String?): String? {
        if (!avatarUrl.isNullOrEmpty() || userId.isNullOrEmpty()) return avatarUrl
        return NimUserInfoCache.getInstance().getCachedUserInfo(userId)?.avatar ?: avatarUrl
    }
}
