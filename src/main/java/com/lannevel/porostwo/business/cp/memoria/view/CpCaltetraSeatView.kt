/*
 * Floating view with the two users' avatars, each paired with a voice animation that plays once
 * for each volume report above zero for that user's uid. It drags itself from
 * onInterceptTouchEvent. Down records the touch point, and each move shifts the view by the
 * finger's offset, with Y held between minY and the parent height minus the view height and
 * bottomMargin. Up animates the view to the left or right edge. onLayout reads the parent size,
 * sets minY and bottomMargin on the first pass, and calls clampToBounds, which snaps the view to
 * its docked edge and vertical range.
 */
package com.lannevel.porostwo.business.cp.memoria.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.animation.OvershootInterpolator
import android.widget.FrameLayout
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.databinding.CpCaltetraSeatViewLayoutBinding
import com.lannevel.porostwo.bean.CaltetraBean
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import kotlin.math.sqrt
import org.libpag.PAGImageView

class CpCaltetraSeatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var mBinding: CpCaltetraSeatViewLayoutBinding
    private var isMoving = false
    private var parentHeight: Int = 0
    private var parentWidth: Int = 0
    private var touchEnabled = true
    /**
     * Starts false, so layouts before the first drag place the view at the right edge.
     */
    private var isDockedLeft = false
    /**
     * Set once the finger has moved at least 2 px from the down point; it decides whether the up
     * event is taken from the children.
     */
    private var isDragging: Boolean = false
    private var downX: Float = 0f
    private var downY: Float = 0f
    private var dockEnabled = true

    // 顶部允许可点击最小距离
    private var minY = -1f

    // 底部距离
    private var bottomMargin = -1f
    val cpVoiceViews = mutableMapOf<String, PAGImageView>()

    init {

        mBinding = CpCaltetraSeatViewLayoutBinding.inflate(LayoutInflater.from(context), this, true)
        mBinding.root.setDebouncedClick { }
        initVoiceAnims()
    }

    fun updateUsers(mCaltetraBean: CaltetraBean?) {
        mCaltetraBean?.user_info?.let {
            mBinding.userLeftAvatarIv.loadAdaptive(it.avatar_url)
            cpVoiceViews[it.getVolumeUid(mCaltetraBean.room_info?.rtc_type ?: 1) ?: ""] = mBinding.voiceLeftAnim
        }

        mCaltetraBean?.cp_user_info?.let {
            mBinding.userRightAvatarIv.loadAdaptive(it.avatar_url)
            cpVoiceViews[it.getVolumeUid(mCaltetraBean.room_info?.rtc_type ?: 1) ?: ""] = mBinding.voiceRightAnim
        }
    }

    fun initVoiceAnims() {
        mBinding.voiceLeftAnim.setPath("assets://pag/voice_anim.pag")
        // A repeat count of 1 makes each play() run the animation once.
        mBinding.voiceLeftAnim.setRepeatCount(1)
        mBinding.voiceRightAnim.setPath("assets://pag/voice_anim.pag")
        mBinding.voiceRightAnim.setRepeatCount(1)
    }

    fun updateVolumes(mCpVolumeInfos: Map<String, Int>?, rtcType: Int) {
        mCpVolumeInfos?.forEach { (key, value) ->
            if (cpVoiceViews.containsKey(key) && value > 0) {
                cpVoiceViews[key]?.play()
            }
        }
    }

    private fun clampToBounds() {
        val targetX: Float
        if (isDockedLeft) {
            targetX = 0f
            if (x.toInt() != targetX.toInt()) setX(targetX)
        } else {
            targetX = (parentWidth - width).toFloat()
            if (x.toInt() != targetX.toInt()) setX(targetX)
        }

        // Y is only moved when outside the range. For example, parentHeight 1080, height 300 and
        // bottomMargin 0 give a lowest Y of 780.
        val targetY = parentHeight - height - bottomMargin
        if (y < minY) setY(minY)
        else if (y > targetY) setY(targetY)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (touchEnabled) {
            // 禁止父布局拦截触摸事件
            parent.requestDisallowInterceptTouchEvent(true)
            val x = ev.x
            val y = ev.y
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                    isDragging = false
                    isMoving = false
                    downX = x
                    downY = y
                }

                MotionEvent.ACTION_MOVE -> {
                    // ev.x is relative to this view, so downX stays valid across moves. With a
                    // down at local 50 and a move to 80, dx is 30, the view shifts right by 30,
                    // and the finger is back at local 50.
                    val dx = x - downX
                    val dy = y - downY
                    if (!isDragging) {
                        // For example, a 1 by 1 px shift gives about 1.41 and is not yet a drag.
                        isDragging = sqrt(dx * dx + dy * dy) >= 2
                        isMoving = isDragging
                    }
                    // X is not clamped here; the up handler docks it to an edge afterward.
                    val newX: Float = this.x + dx
                    var newY: Float = this.y + dy

                    val maxY = (parentHeight - height - bottomMargin).toFloat()
                    if (newY < minY) {
                        newY = minY
                    } else if (newY > maxY) {
                        newY = maxY
                    }

                    setX(newX)
                    setY(newY)
                }

                MotionEvent.ACTION_UP -> {
                    isMoving = false

                    // Docking runs on every up, even a plain tap.
                    if (dockEnabled) {
                        val center = parentWidth / 2
                        // Screen coordinates from rawX are compared with half the parent width.
                        // With a 1080 wide parent, lifting at 540 or less docks left.
                        if (ev.rawX <= center) {
                            isDockedLeft = true
                            // The end action snaps the view to the exact edge after the overshoot
                            // and rechecks the vertical range.
                            animate()
                                .setInterpolator(OvershootInterpolator())
                                .setDuration(400)
                                .x(SizeUtils.dp2px(0f).toFloat())
                                .withEndAction { clampToBounds() }
                                .start()
                        } else {
                            isDockedLeft = false
                            animate()
                                .setInterpolator(OvershootInterpolator())
                                .setDuration(400)
                                .x((parentWidth - width - SizeUtils.dp2px(0f)).toFloat())
                                .withEndAction { clampToBounds() }
                                .start()
                        }
                    }

                    // Intercepting the up only after a drag sends the children a cancel instead of
                    // a click.
                    if (isDragging) return true
                }
            }
        }
        // Down and move always fall through here, so the children keep getting the gesture while
        // the view moves itself from this method.
        return super.onInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, t: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, t, right, bottom)
        (parent as? ViewGroup)?.let {
            parentHeight = it.measuredHeight
            parentWidth = it.measuredWidth
            // -1 means not yet set, so the insets are computed on the first layout only.
            if (minY == -1f) {
                // Only a parent exactly 1080 tall takes the top and bottom insets from BarUtils. Any
                // other height uses 0.
                if (parentHeight == 1080) {
                    minY = BarUtils.getStatusBarHeight().toFloat()
                    bottomMargin = if (context is Activity && BarUtils.isNavBarVisible(context as Activity)) {
                        BarUtils.getNavBarHeight().toFloat()
                    } else {
                        0f
                    }
                } else {
                    minY = 0f
                    bottomMargin = 0f
                }
            }
            // Runs on every layout, so a resized parent pulls the view back to its edge and range.
            clampToBounds()
        }
    }
}
