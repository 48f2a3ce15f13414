package endpoints

import app.config2.UrlConfig

/**
 * Addresses of the app's HTTP backend that the withdraw page's view model reads, built as in
 * app.endpoints.ApiEndpoints (base URL + "service/" + path).
 */
object Endpoints {
    val verifyMobile: String get() = url("app/verify_mobile")
    val getWithdrawCoinDetailConfigV2: String get() = url("app/withdraw_coin_detail_config_v2")
    val reportTransaction: String get() = url("app/report_transaction")
    val getReceiptsDetainList: String get() = url("app/receipts_detain_list")
    val getUserBalance: String get() = url("app/user_balance")
    val getWithdrawExplain: String get() = url("app/withdraw_explain")
    val getWithdrawRecordDetail: String get() = url("app/withdraw_record_detail")
    val requestWithdrawSign: String get() = url("app/request_withdraw_sign")
    val signPlatformSub: String get() = url("app/sign_platform_sub")
}

private fun url(path: String): String = UrlConfig.BASE_URL + "service/" + path
