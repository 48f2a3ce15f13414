/*
 * Shows a banner at the top of the screen that announces a couple's ceremony described by a
 * CpCeremonyAttachment. onGiftShow loads an SVGA animation, the two avatars and a marquee text,
 * then shows the popup. The popup slides in from the right and dismisses itself when the SVGA
 * animation finishes. Once the show animation ends, a separate watch image is added to the
 * activity's content frame at the placeholder's position, because the popup itself ignores
 * touches. Tapping that image may leave the current voice room, then routes to the ceremony room
 * and fetches room details only to report an analytics event. attachment must be set before
 * onGiftShow, because the nicknames and level text are force-unwrapped.
 */
package com.lannevel.porostwo.business.live.dialog

import analytics.EventReporter
import android.content.Context
import android.graphics.Color
import android.text.SpannableStringBuilder
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.interpolator.view.animation.FastOutSlowInInterpolator
import app.cloud.CloudManager
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.im.kit.custom.CpCeremonyAttachment
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogCpCereminyBinding
import com.lannevel.poros.entity.RoomDetailsInfo
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.gift.GiftAnimAbstract
import com.lannevel.porostwo.business.gift.dialog.BsSvgaAninDialog
import com.lannevel.porostwo.business.gift.impl.SimpleSVGACallback
import com.lannevel.porostwo.business.live.tencent.LiveVoiceActivity
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptivePlaceholder
import com.lannevel.porostwo.widgets.setClickListener
import app.endpoints.ApiEndpoints
import app.http.ApiClient
import app.liveroom.blockJumpIfOnMic
import app.cloud.log.Reporter
import razerdp.util.animation.AnimationHelper
import razerdp.util.animation.Direction
import razerdp.util.animation.TranslationConfig
import app.net.request.RequestExtensions
import app.media.utils.AppUtils
import java.util.HashMap

class CpCeremonyAnimDialog(contxt: Context) : GiftAnimAbstract(contxt) {
    var attachment: CpCeremonyAttachment? = null // 关联的数据信息

    private lateinit var binding: DialogCpCereminyBinding
    /**
     * Holds the floating icon only while it is added to contentParent; null means there is none to
     * remove.
     */
    private var watchIconView: ImageView? = null
    /**
     * This is the host frame for the floating watch icon, resolved on first use.
     */
    private val contentParent by AppUtils.lazyNone {
        context.window.decorView.findViewById(android.R.id.content) as FrameLayout
    }

    init {
        // The banner passes touches through and ignores outside taps and back presses, so it
        // leaves only through explicit dismiss calls such as the SVGA finish callback.
        setOutSideTouchable(true)
        setTouchable(false)
        setPopupGravity(Gravity.TOP)
        setBackgroundColor(Color.alpha(0))
        setOutSideDismiss(false)
        setBackPressEnable(false)
        hideKeyboardOnDismiss(false)

        setContentView(R.layout.dialog_cp_cereminy)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogCpCereminyBinding.bind(contentView)
        // The end of SVGA playback is the normal way the banner closes.
        binding.svgaAnim.setCallback(object : SimpleSVGACallback(binding.svgaAnim) {
            override fun onFinished() {
                super.onFinished()
                dismiss()
            }
        })
    }

    //构建隆重仪式文本
    private fun buildCeremonyText(male:String, female: String): SpannableStringBuilder {
        // For example, male "A", female "B" and level text "L" give "A和B正在举行L仪式" with A, B and L
        // highlighted; cp_level_text must be non-null.
        val builder = SpanUtils.with(null as TextView?)
            .append(male)
            .setForegroundColor(Color.parseColor("#FFEA80"))
            .append("和")
            .append(female)
            .setForegroundColor(Color.parseColor("#FFEA80"))
            .append("正在举行")
            .append(attachment?.cp_level_text!!)
            .setForegroundColor(Color.parseColor("#FFEA80"))
            .append("仪式")
            .create()
        return builder
    }

    override fun onGiftShow() {
        BsSvgaAninDialog.loadSvga(
            binding.svgaAnim,
            "cp_exclusive_ceremony"
        )
        binding.ivLeftHead.loadAdaptivePlaceholder(attachment?.male_avatar_url, isBitmap = true)
        binding.ivRightHead.loadAdaptivePlaceholder(attachment?.female_avatar_url, isBitmap = true)
        val ceremonyTxt = buildCeremonyText(attachment?.male_nick_name!!, attachment?.female_nick_name!!)
        binding.tvContent.text = ceremonyTxt
        binding.tvContent.postDelayed({
            binding.tvContent.enableMarquee()
        }, 1000)

        // INVISIBLE keeps the placeholder laid out, so showWatchIcon can still read a valid x and
        // y from it.
        binding.ivToWatch.visibility =
            if (attachment?.is_watch == true)  View.VISIBLE else View.INVISIBLE

        showPopupWindow()
    }

    //展示去围观按钮
    private fun showWatchIcon() {
        // These guards stop a second icon being added and skip the icon when watching is not
        // offered.
        if (watchIconView != null) {
            return
        }
        if(attachment?.is_watch != true){
            return
        }
        watchIconView = ImageView(context).apply {
            setImageResource(R.mipmap.iv_to_watch)
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            // The placeholder's coordinates relative to its own parent are reused as coordinates
            // inside the content frame.
            x = binding.ivToWatch.x
            y = binding.ivToWatch.y
        }
        watchIconView?.setClickListener {

            if(context is LiveVoiceActivity){
                //如果是cp围观房，与当前点击的是同一个房间，则不需要动作
                val roomId6 = (context as LiveVoiceActivity).getRoomId6()
                if(roomId6 ==  attachment?.room_id){
                    return@setClickListener
                }
                //判断是否在麦上
                if (AvKitManager.isImLoginAs(
                        (context as LiveVoiceActivity).getTalteTorId()
                    ) && CloudManager.isInTalteTor(
                        AccountUtil.getUserIdOrEmpty()
                    )
                ) {
                    ToastUtils.showShort("您正在麦上，暂不能围观")
                    return@setClickListener
                }
                (context as LiveVoiceActivity).exitRoom(false, from = "CpCeremonyAnimDialog")
            }
            // This mic check runs for every host, including hosts that are not a
            // LiveVoiceActivity.
            if (blockJumpIfOnMic(attachment?.room_id)) return@setClickListener
            // After routing, the callback finishes the host unless it is MainActivity.
            routeToCeremonyRoom {
                if (context !is MainActivity) {
                    context.finish()
                }
            }
        }
        contentParent.addView(watchIconView)
    }

    //移除去围观按钮
    private fun removeWatchIcon() {
        // The membership check skips removal when the icon was never added or was already removed.
        // Resetting to null lets showWatchIcon build a fresh icon next time.
        watchIconView?.let {
            if (contentParent.indexOfChild(it) != -1) {
                contentParent.removeView(it)
            }
        }
        watchIconView = null
    }

    private fun routeToCeremonyRoom(block: () ->Unit) {
        val cpCeremonyAttachment = attachment
        // Only room types 0 and 6 are routed. Any other type or a null attachment does nothing,
        // and no details request is sent.
        when(cpCeremonyAttachment?.room_type){
            0, 6 -> {
                AppRouter.routeToCpRoom(roomId = cpCeremonyAttachment?.im_room_id, roomIdX = cpCeremonyAttachment?.room_id, block = block, entrance = "cp_light_click")
                // The details request exists only to obtain anchor_id for the b_go_voice_room
                // event.
                requestRoomDetails()
            }
            else -> {
                //不支持
            }
        }
    }

    private fun requestRoomDetails() {
        RequestExtensions.getWithToken(
            ApiClient.Api.request(ApiEndpoints.roomDetailsUrl())
                .addParam("room_id", attachment?.room_id)
        ).subscribe(CpCeremonyTrackCallback())
    }

    /**
     * As a plain nested class it holds no reference to the dialog. Success reports the entrance
     * and anchor_id, while failure only logs the code and message.
     */
    class CpCeremonyTrackCallback : ObjectObserver<RoomDetailsInfo>() {

        override fun success(result: RoomDetailsInfo) {
            val map = HashMap<String, String?>()
            map["entrance"] = "cp_light_click"
            map["anchor_id"] = result.anchor_id
            EventReporter.reportEventWithParams("b_go_voice_room", map)
        }

        override fun failed(result: RoomDetailsInfo) {
            Reporter.log("CpCeremonyAnimDialog: trackFailed, code=${result.code} msg=${result.msg}")
        }
    }

    override fun getGiftCoin(): Int {
        return 100
    }


    /**
     * The banner slides in from the right over the system long-animation duration. The end
     * listener adds the watch icon only after the banner has settled.
     */
    override fun onCreateShowAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .from(Direction.RIGHT)
                    .interpolator(FastOutSlowInInterpolator())
                    .duration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            )
            .toShow()
            .apply {
                setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(p0: Animation?) {

                    }

                    override fun onAnimationEnd(p0: Animation?) {
                        //展示动画结束后添加图标
                        showWatchIcon()
                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })
            }
    }

    /**
     * The banner slides out to the left. The icon is removed as soon as the exit starts, so it
     * does not linger while the banner moves away.
     */
    override fun onCreateDismissAnimation(): Animation {
        return AnimationHelper.asAnimation()
            .withTranslation(
                TranslationConfig()
                    .to(Direction.LEFT)
                    .interpolator(FastOutSlowInInterpolator())
                    .duration(context.resources.getInteger(android.R.integer.config_longAnimTime).toLong())
            )
            .toDismiss()
            .apply {
                setAnimationListener(object : Animation.AnimationListener{
                    override fun onAnimationStart(p0: Animation?) {
                        //隐藏动画开始时移除图标
                        removeWatchIcon()
                    }

                    override fun onAnimationEnd(p0: Animation?) {

                    }

                    override fun onAnimationRepeat(p0: Animation?) {
                    }
                })
            }
    }

    override fun onDismiss() {
        super.onDismiss()
        // This repeats the removal done at the start of the dismiss animation; removeWatchIcon
        // tolerates repeated calls because it checks for null and for membership.
        removeWatchIcon()
    }

    override fun onShowing() {
        super.onShowing()
        // An exposure event is reported each time the banner starts showing, and related_id may be
        // null.
        val map = HashMap<String, String?>()
        map["related_id"] = attachment?.related_id
        map["type"] = "cp"
        EventReporter.reportEventWithParams("b_marquee_light_exposure", map)
    }
}
