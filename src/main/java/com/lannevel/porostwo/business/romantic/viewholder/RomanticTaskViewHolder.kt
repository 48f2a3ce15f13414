/*
 * Binds one romantic task row: bindData fills the title, HTML description, level icon, reward text
 * and dress reward, then bindActionButton sets the action button's label, colours and visibility
 * from complete and buttonType. When isFinishedState() is true, the button only shows an
 * unfinished or finished label and no click listener is attached in that pass. Otherwise, clicks
 * go to the onBuyClick, onGiftClick or onLevelClick callbacks, start a login, or show a toast.
 * ImageSizeCallback resizes images inside the description.
 */
package com.lannevel.porostwo.business.romantic.viewholder

import android.content.Context
import android.graphics.Color
import android.view.View

import com.lannevel.poros.R
import com.lannevel.poros.databinding.RomanticTaskItemBinding
import com.lannevel.poros.utils.AccountUtil as GlobalStateHolder
import com.lannevel.porostwo.business.romantic.bean.RomanticBean
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.widgets.setOnSafeClickListener
import com.lannevel.base.ext.dp2px
import com.lannevel.porostwo.utils.ext.orDefault
import com.blankj.utilcode.util.ToastUtils
import com.zzhoujay.richtext.ImageHolder
import com.zzhoujay.richtext.RichText
import richimage.RichImageListener

class RomanticTaskViewHolder(private val context: Context, view: View) : BaseViewHolder<RomanticTaskItemBinding, RomanticBean.RomanticTaskItemBean>(context, view) {
    
    /**
     * bindData reads mBinding, so this binding must exist before any bindData call.
     */
    override fun bindView(view: View) {
        mBinding = RomanticTaskItemBinding.bind(view)
    }
    
    override fun bindData(data: RomanticBean.RomanticTaskItemBean) {
        mBinding.taskTitle.text = data.taskName
        mBinding.taskDesc.visibility = if (data.taskDesc.isNullOrEmpty()) View.GONE else View.VISIBLE
        // A null description makes contains return null, which is not equal to false, so a null
        // description and text with "<img" both get the 1.1 multiplier. Only text without "<img"
        // gets 1.5.
        if (data.taskDesc?.contains("<img") == false) {
            mBinding.taskDesc.setLineSpacing(0f, 1.5f)
        } else {
            mBinding.taskDesc.setLineSpacing(0f, 1.1f)
        }
        // The HTML is rendered straight into taskDesc, and ImageSizeCallback is passed to fix so
        // each inline image is sized once its dimensions are known.
        RichText.fromHtml(data.taskDesc).OooO0OO(true).OooO0oo(false).OooO0Oo(true)
            .OooO0O0(false).fix(ImageSizeCallback()).OooO(true)
            .into(mBinding.taskDesc)
        mBinding.taskLv.loadImage(data.levelIcon, R.mipmap.iv_default_type_0)
        // The reward text is hidden when null or empty but is still assigned on the next line.
        mBinding.taskReward.visibility = if (data.reward.isNullOrEmpty()) View.GONE else View.VISIBLE
        mBinding.taskReward.text = data.reward
        mBinding.rewardIcon.loadImage(data.dressIcon, R.mipmap.img_default_dress)
        mBinding.rewardTv.text = data.dressDesc
        bindActionButton(data)
    }
    
    private fun bindActionButton(bean: RomanticBean.RomanticTaskItemBean) {
        // The finished state overrides complete and buttonType and returns before the click
        // listener is set.
        if (isFinishedState()) {
            bindFinishedState(bean)
            return
        }
        when {
            // complete 3 shows a grey claimed label and 2 a gradient claim-reward button. Any
            // other value falls through to the buttonType labels with a pink outline.
            bean.complete == 3 -> {
                mBinding.taskBtn.visibility = View.VISIBLE
                mBinding.taskBtn.text = "已领取"
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.shape_solid_e1e1e1_radius_30dp)
            }
            bean.complete == 2 -> {
                mBinding.taskBtn.visibility = View.VISIBLE
                mBinding.taskBtn.text = "领取奖励"
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFFFFFF"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.shape_gradient_fa46c2_170_70_radius_30dp_select)
            }
            else -> {
                mBinding.taskBtn.text = when (bean.buttonType) {
                    1 -> "邀请加入"
                    2 -> "去晋级"
                    4 -> "去赠送"
                    5 -> "砸金虎"
                    else -> "待完成"
                }
                // buttonType 1 gets a label but the button is hidden.
                mBinding.taskBtn.visibility =
                    if (bean.buttonType == 1) View.GONE else View.VISIBLE
                mBinding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
                mBinding.taskBtn.setBackgroundResource(R.drawable.shape_stroke_fa46c2_30dp)
            }
        }
        // Clicks act only for complete 1 and 2, so complete 3 or any other value does nothing.
        // Under complete 1, buttonType 3 shows buttonTipText and any unlisted type is ignored.
        mBinding.taskBtn.setOnSafeClickListener {
            if (bean.complete == 1) {
                when (bean.buttonType) {
                    1 -> {
                        startLogin(GlobalStateHolder.getContext())
                    }
                    4, 5 -> {
                        // Types 4 and 5 share onBuyClick, which receives the type so the handler
                        // can tell them apart.
                        onBuyClick?.invoke(bean.buttonType.orDefault())
                    }
                    3 -> {
                        ToastUtils.showShort(bean.buttonTipText)
                    }
                    2 -> {
                        onGiftClick?.invoke()
                    }
                }
            } else if (bean.complete == 2) {
                // A missing level is passed as 0.
                onLevelClick?.invoke(bean.level ?: 0)
            }
        }
    }
    
    private fun bindFinishedState(bean: RomanticBean.RomanticTaskItemBean) {
        mBinding.taskBtn.setTextColor(Color.parseColor("#FFFA46C2"))
        mBinding.taskBtn.setBackgroundResource(R.drawable.shape_stroke_fa46c2_30dp)
        // Only complete 1 reads as unfinished, and every other value, including null, shows as
        // finished.
        mBinding.taskBtn.text = when (bean.complete) {
            1 -> "未完成"
            else -> "已完成"
        }
    }
    
    // Fits inline rich-text images to a fixed 16dp side, keeping their aspect ratio.
    private class ImageSizeCallback : RichImageListener {
        
        override fun onImageLoaded(imageHolder: ImageHolder?) {
        
        }
        
        override fun onImageFailed(imageHolder: ImageHolder?, e: Exception?) {
        
        }
        
        override fun onImageSizeReady(
            imageHolder: ImageHolder?,
            mWidth: Int,
            mHeight: Int
        ) {
            imageHolder?.setScaleType(ImageHolder.ScaleType.center_inside)
            // The height is fixed at dp2px(16) and the width follows the source ratio. For
            // example, a 48x24 image gets a width of twice that fixed height in pixels.
            val fixedSize = dp2px(16)
            val size = fixedSize * (mWidth.toFloat() / mHeight)
            imageHolder?.setHeight(fixedSize)
            imageHolder?.setWidth(size.toInt())
        }
        
        override fun onImageDone(
            imageHolder: ImageHolder?,
            width: Int,
            height: Int,
            sizeHolder: ImageHolder.SizeHolder?,
        ) {
        }
        
        override fun onImageStart(imageHolder: ImageHolder?) {
        
        }
    }
}
