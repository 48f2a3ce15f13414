/*
 * Answers IdProvider by reading the user id from AccountUtil on every call, with no caching here.
 */
package app.host.routes

import app.contract.IdProvider
import com.lannevel.poros.utils.AccountUtil

class AccountIdProvider : IdProvider {
    override fun getUserId(): String = AccountUtil.getUserIdOrEmpty()
}
