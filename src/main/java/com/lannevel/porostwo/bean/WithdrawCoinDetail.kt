/*
 * Withdrawal page settings parsed by Gson from field names that match the JSON keys: binding
 * flags, coin options, platforms, channel codes and display texts.
 */
package com.lannevel.porostwo.bean

import com.lannevel.poros.entity.BaseBean

class WithdrawCoinDetail : BaseBean() {
    //绑定手机号
    var is_bind_phone: Boolean = false

    //绑定微信号
    var is_bind_wechat: Boolean = false

    //绑定支付宝账号
    var is_bind_alipay: Boolean = false

    //  渠道信息
    var wx_appid: String?=null
    // 提现比例
    var withdraw_coin_list: List<WithdrawCoin>?=null

    // 审核原因
    var withdraw_msg: String?=null

    // 提现平台
    var withdraw_platforms: List<WithdrawPlatform>?=null

    // 提现渠道
    var withdraw_channels: List<Int>?=null

    // 提现页的底部说明文字
    var note: String?=null

    // 提现二次确认
    var wechat_withdraw_confirm_content: String?=null

    // 提现白名单
    var withdraw_white: WithdrawWhite?=null

    /**用户解绑自己的手机号多少次以内，且仅绑定微信，没有绑定支付宝时需要进行二次确认*/
    var wechat_withdraw_confirm_max_count = 0

    /**
     * Starts true and keeps that value when the JSON omits the key, because Gson builds this class
     * through its no-argument constructor.
     */
    var withdraw_bt_gray = true
}
