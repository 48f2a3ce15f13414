/*
 * Shows saved accounts as a SimpleRecyclerView list. Each row shows the avatar, the nickname and
 * "ID" followed by displayUid. A tap on the row's login button passes that row's PorosUserInfo to
 * onLoginBtClickListener.
 */
package com.lannevel.porostwo.business.login.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.databinding.ItemAccountBinding
import com.lannevel.poros.entity.PorosUserInfo
import com.lannevel.porostwo.utils.loadRoundedWithPlaceholder
import com.lannevel.porostwo.widgets.SimpleRecyclerView

/**
 * 这是一个展示账户列表的view，需要设置[onLoginBtClickListener]业务回调进行响应处理
 */
class AccountListView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, def: Int = 0
) : SimpleRecyclerView<PorosUserInfo, ItemAccountBinding>(context, attrs, def) {

    /** 当点击“登录”按钮时 */
    var onLoginBtClickListener: ((PorosUserInfo) -> Unit)? = null

    /**
     * The lint warning is suppressed because the UID label is built by string concatenation.
     */
    @SuppressLint("SetTextI18n")
    override fun onBindItem(
        itemViewBinding: ItemAccountBinding, data: PorosUserInfo, position: Int
    ) {
        itemViewBinding.apply {
            ivAvatar.loadRoundedWithPlaceholder(data.avatar_url)
            tvNickname.text = data.nick_name
            tvUid.text = "ID ${data.displayUid}"

            // The listener is read when the click happens, so it can be set after binding; while
            // it is null, a tap does nothing.
            btLogin.setClickListenerGuarded { onLoginBtClickListener?.invoke(data) }
        }
    }
}
