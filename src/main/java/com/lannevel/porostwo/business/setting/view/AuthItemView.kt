/*
 * Renders one row of an authentication list: the icon, title and description come from an
 * AuthCenterItem entry, and the right-hand text view tvRight serves as either a status label or an
 * action button. bind puts tvRight in its selected verified state, while setBindClickListener,
 * setClickListener and setChangeClickListener each turn it into an action with its own text. Every
 * one of these methods replaces the text and click listener left by an earlier call, so the last
 * call decides what the row shows. Only setChangeClickListener changes the background and text
 * color, and none of the other methods restores them.
 */
package com.lannevel.porostwo.business.setting.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ViewAuthCenterItemBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.UserRoleEnum
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.widgets.setClickListener
import app.cloud.log.Reporter

@SuppressLint("SetTextI18n")
class AuthItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attributeSet, defStyle) {
    /**
     * Inflated with attachToRoot set to true, so the layout becomes this FrameLayout's child and
     * the binding is ready before any method runs.
     */
    private val viewBinding = ViewAuthCenterItemBinding.inflate(layoutInflater, this, true)

    /**
     * The optional name is put in front of the status text, and an empty name leaves only the
     * status text. A null callback still installs a listener, but clicking it does nothing.
     */
    fun bind(data: AuthCenterItem, name: String = "", callback: (() -> Unit)? = null) {
        viewBinding.ivIcon.setImageResource(data.iconRes)
        viewBinding.tvTitle.setText(data.title)
        viewBinding.tvDesc.setText(data.desc)
        // Selected marks the verified look. setBindClickListener and setClickListener clear it,
        // but setChangeClickListener leaves it as it is.
        viewBinding.tvRight.isSelected = true
        // Only non-USER_C roles get a clickable entry
        if (AccountUtil.userRole != UserRoleEnum.USER_C) {
            viewBinding.tvRight.text = name + "已认证>"
            viewBinding.tvRight.setClickListener {
                callback?.invoke()
            }
        } else {
            // Any listener set by an earlier call is removed, so the entry is not clickable.
            viewBinding.tvRight.text = name + "已认证"
            viewBinding.tvRight.setOnClickListener(null)
        }
    }

    /**
     * Both the callback call and a log entry run on each click, and the log records whether the
     * callback was null.
     */
    fun setBindClickListener(callback: (() -> Unit)?) {
        viewBinding.tvRight.isSelected = false
        viewBinding.tvRight.text = "去绑定"
        viewBinding.tvRight.setClickListener {
            callback?.invoke()
            Reporter.log(
                 "AuthItemView setBindClickListener clickListener:${callback == null}",true
            )
        }
    }

    fun setChangeClickListener(callback: (() -> Unit)?) {

        // This background and color stay after a later bind or set call, because those methods
        // change only the text, selection and listener.
        viewBinding.tvRight.setBackgroundResource(R.drawable.ic_cfffffff)
        viewBinding.tvRight.setTextColor(Color.parseColor("#25D4D0"))
        viewBinding.tvRight.text = "更换"
        viewBinding.tvRight.setClickListener {
            callback?.invoke()
        }
    }

    fun setClickListener(callback: (() -> Unit)?) {
        viewBinding.tvRight.isSelected = false
        viewBinding.tvRight.text = "去认证"
        viewBinding.tvRight.setClickListener {
            callback?.invoke()
        }
    }

    /**
     * Each entry holds the icon resource and the fixed title and description texts that bind
     * shows.
     */
    enum class AuthCenterItem(@DrawableRes val iconRes: Int, val title: String, val desc: String) {
        PhoneBind(R.drawable.icon_bind_phone, "绑定登录手机号", "防止账号丢失，提供更好的产品服务"),
        RealName(R.drawable.icon_real_name, "实名认证", "维护未成年人模式")
    }
}
