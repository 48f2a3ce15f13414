/*
 * Renders one task row: the title, an HTML description whose inline images are scaled to text
 * height, level and reward icons, and an action button. The button's label, colours and click
 * behaviour depend on the task's complete value and buttonType. bindData fills the views, then
 * updateButtonState either shows a fixed read-only label or styles the button and attaches a
 * listener that dispatches to the callbacks inherited from BindingViewHolder.
 */
package app.romantic.holder

import android.content.Context
import android.graphics.Color
import android.view.View
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.RomanticTaskItemBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.romantic.bean.RomanticBean
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.porostwo.widgets.setClickListener
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import com.zzhoujay.richtext.callback.ImageFixCallback
import app.livedata.orDefault as intOrDefault

class RomanticTaskHolder(private val context: Context, view: View) :
    BindingViewHolder<RomanticTaskItemBinding, RomanticBean.RomanticTaskItemBean>(context, view) {

    override fun initBinding(view: View) {
        mBinding = RomanticTaskItemBinding.bind(view)
    }


    override fun bindData(data: RomanticBean.RomanticTaskItemBean) {
        mBinding.taskTitle.text = data.taskName
        mBinding.taskDesc.visibility =
            if (data.taskDesc.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        // Descriptions that are null or contain an img tag get a 1.1 line-spacing multiplier, and
        // plain text gets 1.5.
        if (data.taskDesc == null || data.taskDesc!!.contains("<img")) {
            mBinding.taskDesc.setLineSpacing(0f, 1.1f)
        } else {
            mBinding.taskDesc.setLineSpacing(0f, 1.5f)
        }
        RichText.fromHtml(data.taskDesc).OooO0OO(true).OooO0oo(false).OooO0Oo(true)
            .OooO0O0(false).fix(object : ImageFixCallback {
                // Each inline image is fixed at 16dp high, with its width scaled by the aspect
                // ratio; for example, a 40x20 image gives radio 2, so it is drawn 16dp high and
                // 32dp wide.
                override fun onImageReady(holder: ImageHolder?, width: Int, height: Int) {
                    holder?.setScaleType(ImageHolder.ScaleType.center_inside)
                    val defaultWidth = 16.dpToPxInt()
                    val radio = width.toFloat() / height
                    val ht = (defaultWidth * radio)
                    holder?.setHeight(defaultWidth)
                    holder?.setWidth(ht.toInt())
                }

                override fun onFailure(holder: ImageHolder?, exception: Exception?) {

                }

                override fun onInit(holder: ImageHolder?) {

                }

                override fun onSizeReady(
                    holder: ImageHolder?,
                    width: Int,
                    height: Int,
                    sizeHolder: ImageHolder.SizeHolder?
                ) {

                }

                override fun onLoading(holder: ImageHolder?) {
                }

            }).OooO(true).into(mBinding.taskDesc)

        mBinding.taskLv.loadWithPlaceholderAndRounded(
            data.levelIcon,
            placeholder = R.mipmap.romantic_lv1
        )
        mBinding.taskReward.visibility =
            if (data.reward.isNullOrEmpty().not()) View.VISIBLE else View.GONE
        mBinding.taskReward.text = data.reward
        mBinding.rewardIcon.loadWithPlaceholderAndRounded(
            data.dressIcon,
            placeholder = R.mipmap.ic_ynyq
        )
        mBinding.rewardTv.text = data.dressDesc
        updateButtonState(data)
    }

    private fun updateButtonState(bean: RomanticBean.RomanticTaskItemBean) {
        // In read-only mode the button only gets the pending or done label and the pink style, and
        // no click listener is attached here.
        if (readOnly) {
            showCompletedState(bean)
            return
        }

        when {
            // Complete values 3 and 2 get white text on filled backgrounds, and any other value
            // falls to the else branch, where buttonType picks the label.
            bean.complete == 3 -> {
                mBinding.taskBtn.visibility = View.VISIBLE
                mBinding.taskBtn.text = "已领取"
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.bg_ff51c9_a05_16)
            }

            bean.complete == 2 -> {
                mBinding.taskBtn.visibility = View.VISIBLE
                mBinding.taskBtn.text = "领取奖励"
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.bg_ff56cb_16)
            }

            else -> {
                mBinding.taskBtn.text = when (bean.buttonType) {
                    1 -> "邀请加入"
                    2 -> "去晋级"
                    4 -> "去赠送"
                    5 -> "砸金虎"
                    else -> "待完成"
                }
                // buttonType 1 hides the button, while every other type is shown, including 3 and
                // unknown values that take the default label.
                mBinding.taskBtn.visibility =
                    if (bean.buttonType != 1) View.VISIBLE else View.GONE
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.bg_ff8fdc_16)
            }
        }
        // The listener captures this bean, so it is replaced on every bind that is not read-only.
        mBinding.taskBtn.setClickListener { view ->
            onButtonClick(bean, view)
        }
    }

    private fun showCompletedState(bean: RomanticBean.RomanticTaskItemBean) {
        mBinding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
        mBinding.taskBtn.setBackgroundResource(R.drawable.bg_ff8fdc_16)
        // complete 1 gets the unfinished label, and every other value, including 2, is shown as
        // done.
        mBinding.taskBtn.text = if (bean.complete == 1) "未完成" else "已完成"
    }

    /**
     * Only complete 1 and 2 do anything. With complete 1, buttonType 1 invites the user id from
     * AccountUtil.getCpUserId, 4 and 5 pass the type to onDressClick, 3 toasts buttonTipText and 2
     * calls onUpgradeClick. With complete 2, onLevelClick gets level, or 0 when it is null. A null
     * callback makes the click do nothing.
     */
    private fun onButtonClick(bean: RomanticBean.RomanticTaskItemBean, view: View) {
        when {
            bean.complete == 1 -> when (bean.buttonType) {
                1 -> inviteJoinFamily(AccountUtil.getCpUserId())
                4, 5 -> onDressClick?.invoke(bean.buttonType.intOrDefault())
                3 -> ToastUtils.showShort(bean.buttonTipText)
                2 -> onUpgradeClick?.invoke()
            }
            bean.complete == 2 -> onLevelClick?.invoke(bean.level ?: 0)
        }
    }

}
