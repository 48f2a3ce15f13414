package userinfo.nim

import com.netease.nim.uikit.api.model.user.IUserInfoProvider
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo

/**
 * The user info the IM server holds for an account (its name and avatar), as the chat rows show
 * them. Null for an empty account or one the server does not know.
 */
class NimUserInfoProvider : IUserInfoProvider<NimUserInfo> {
    override fun getUserInfo(account: String?): NimUserInfo? {
        if (account.isNullOrEmpty()) return null
        return NIMClient.getService(UserService::class.java).getAllUserInfo()
            .firstOrNull { it.account == account }
    }
}
