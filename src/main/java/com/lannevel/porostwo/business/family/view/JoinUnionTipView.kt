/*
 * A banner that invites the user to join a union and animates itself away after a successful join.
 * setupView sets the target id, sizing and mode, and the button either sends a join request (mode
 * 0) or calls joinCarTeamListener (mode 1). A successful request updates the cached user info and
 * posts to unionChangeLiveData. While attached to an AppCompatActivity, every instance observes
 * that LiveData, switches to the success group and plays an SVGA animation. When the animation
 * finishes, dismiss collapses the view and then posts to the room union LiveData.
 */
package com.lannevel.porostwo.business.family.view

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.JoinUnionTipViewBinding
import com.lannevel.poros.entity.BaseBean
import com.lannevel.poros.http.observer.ObjectObserver
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.poros.utils.SvgaLoader
import com.lannevel.porostwo.business.family.dialog.JoinUnionDialog
import com.lannevel.porostwo.business.fentatia.FentaTiaManager
import com.lannevel.porostwo.utils.InquireCenter
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.opensource.svgaplayer.SVGACallback
import analytics.EventReporter
import app.endpoints.ApiEndpoints
import app.http.Api
import app.net.request.getWithToken
import schedulers.SchedulerProvider
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel

/**
 * 加入联盟的提示框
 */
class JoinUnionTipView @kotlin.jvm.JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
     /**
      * Sent as the "union_id" request parameter and written into the cached user info on success.
      * notifyUnionChange posts only when it is non-null.
      */
     var mWillJoinUnionId: String? = null
     /**
      * When mIsShort is also set, mIsShort wins, both in setupView and in dismiss.
      */
     var mIsPaddingTop = false
     var mIsShort = false
     /**
      * Reported as click_position; null is reported as an empty string.
      */
     var mPosition: String? = null
    /**
     * 0 runs the union join flow and 1 calls joinCarTeamListener. Any other value makes a click
     * only track. The XML attribute sets it first, and a later setupView call overwrites it.
     */
    private var mJoinMode = 0
    var joinUnionSuccessCallBack: (() -> Unit)? = null
    var joinCarTeamListener: (() -> Unit)? = null
    /**
     * The posted value is ignored, so any post shows the success view. Keeping one instance lets
     * onDetachedFromWindow remove the same observer it added.
     */
    private val successObserver: Observer<Int> = Observer { integer: Int ->
        showSuccessView()
    }

    var binding: JoinUnionTipViewBinding

    init {
        // Must run before readAttributes, which writes text into the inflated views.
        binding = JoinUnionTipViewBinding.inflate(LayoutInflater.from(context), this, true)
        readAttributes(attrs, defStyleAttr)
        // Tracking runs before the join, so a click is counted even when the join is then aborted.
        binding.joinBt.setClickListener() {
            trackJoinClick()
            performJoin()
        }
    }

    /**
     * joinUnionSuccessCallBack fires right away, not when the animation ends. onFinished of the
     * SVGA playback starts dismiss.
     */
    private fun showSuccessView() {
        binding.successGroup.visibility = VISIBLE
        binding.joinGroup.visibility = GONE
        val loadUrl = if (mIsShort) {
            "svga/short_join_success.svga"
        } else {
            "svga/join_success_svga.svga"
        }
        val imgIv = binding.successSvga
        SvgaLoader.loadSvga(context, imgIv, loadUrl)
        binding.successSvga.callback = object : SVGACallback {
            override fun onStep(frame: Int, percentage: Double) {}
            override fun onRepeat() {}
            override fun onFinished() {
                dismiss()
            }

            override fun onPause() {}
        }
        joinUnionSuccessCallBack?.invoke()
    }


    /**
     * 设置view高度
     */
    private fun setViewHeight(view: View, height: Int) {
        val layoutParams = view.layoutParams
        layoutParams.height = height
        view.layoutParams = layoutParams
    }
    /**
     * Attributes are read by index within R.styleable.JoinUnionTipView: 0 is the button text, 1 is
     * the tip text, 2 is the mode. recycle releases the TypedArray.
     */
    private fun readAttributes(attrs: AttributeSet?, defStyleAttr: Int) {
        val typedArray =
            context.obtainStyledAttributes(attrs, R.styleable.JoinUnionTipView, defStyleAttr, 0)
        // 提示文字
        if (typedArray.hasValue(1)) {
            val text = typedArray.getString(1)
            binding.tipTv.text = text
        }
        // 按钮文字
        if (typedArray.hasValue(0)) {
            val text = typedArray.getString(0)
            binding.joinBt.text = text
        }
        // 加入模式
        if (typedArray.hasValue(2)) {
            mJoinMode = typedArray.getInt(2, 0)
        }
        typedArray.recycle()
    }

    private fun performJoin() {
        when (mJoinMode) {
            0 -> {
                val info = AccountUtil.getUserInfo()
                // A non-empty union_id means the user already belongs to a union, so a confirm
                // dialog comes first and the event reason is "join_other_union". Null user info
                // counts as no union and goes straight to the request with "success".
                if (!info?.union_id.isNullOrEmpty()) {
                    val dialog = JoinUnionDialog(context)
                    dialog.setOnConfirmListener {
                        requestJoinUnion("join_other_union")
                    }
                    dialog.showPopupWindow()
                } else {
                    requestJoinUnion("success")
                }
            }
            1 -> {
                joinCarTeamListener?.invoke()
            }
        }
    }

    /**
     * 加入已有联盟
     */
    private fun requestJoinUnion(reason: String) {
        // 上麦无法加入,谢谢理解
        var direct = FentaTiaManager.getFloatFamilyId("ROOM_MC_FAMILY")
        if (direct.isNullOrEmpty()) {
            direct = FentaTiaManager.getFloatFamilyId("ROOM_MC_UNION_PK")
        }
        if (direct.isNullOrEmpty()) {
            direct = FentaTiaManager.getFloatFamilyId("ROOM_MC_UNION_PK_SINGLE")
        }
        if (direct.isNullOrEmpty()) {
            direct = FentaTiaManager.getFloatFamilyId("ROOM_MC_VOICE_CHANNEL")
        }
        // Checks the first non-empty id from the four room types above, tried in that order; if
        // all are empty, an empty id is passed. A true answer aborts the join with a toast.
        if (InquireCenter.answer<InquireCenter.InquireParam.FamilyIdParam, Boolean>(InquireCenter.InquireParam.FamilyIdParam(direct.orEmpty())) == true) {
            ToastUtils.showShort("正在连麦中，无法加入联盟")
            return
        }
        // The reply is observed on the main thread because the handlers show toasts.
        getWithToken(Api.request(ApiEndpoints.baseUrl())
            .addParam("union_id", mWillJoinUnionId)
        )
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(object : ObjectObserver<BaseBean>() {
                override fun failed(result: BaseBean) {
                    // Falls back to a fixed message when the server gives no msg.
                    ToastUtils.showShort(result.msg ?: "加入联盟失败")
                }

                override fun success(result: BaseBean) {
                    // The cached id changes before the refresh posts, so observers of the refresh
                    // read the new union.
                    AccountUtil.getUserInfo()?.union_id = mWillJoinUnionId
                    AppUtils.getAppViewModel().getUserInfoRefresh().postValue(1)
                    // The view's own successObserver picks this post up, and that leads to
                    // showSuccessView.
                    AppUtils.getAppViewModel().unionChangeLiveData.postValue(1)
                    trackJoinSuccess(reason)

                }
            })
    }

    /**
     * Runs only when the dismiss animation ends.
     */
    private fun notifyUnionChange() {
        if (mWillJoinUnionId != null) {
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).getRoomUnionLiveData().postValue(1)
        }
    }

    private fun trackJoinSuccess(reason: String) {
        val map = mutableMapOf<String, String>()
        map["type"] = reason
        EventReporter.reportEventWithParams(
            "all_tourist_mode_join_union_success",
            map
        )
    }

    private fun trackJoinClick() {
        val map = mutableMapOf<String, String>()
        map["click_position"] = mPosition ?: ""
        EventReporter.reportEventWithParams(
            "all_tourist_mode_join_union_click",
            map
        )
    }
    /**
     * Uses the height at the start and scales it by a factor going from 1 to 0 over 300 ms. For
     * example, a 126 px view is 63 px at factor 0.5. The padding shrinks the same way, so 24 px of
     * padding becomes 12 px at that point. At the end, height and padding are both 0.
     */
    fun dismiss() {
        val disY = height
        val animator = ValueAnimator.ofFloat(1.0f, 0.0f).setDuration(300)
        animator.addUpdateListener {
            val currentHeight = ((it.animatedValue as Float) * disY).toInt()
            if (mIsShort) {
                setPadding(
                    0,
                    0,
                    0,
                    (DensityUtils.dpToPxInt(8) * (it.animatedValue as Float)).toInt()
                )
            } else if (mIsPaddingTop) {
                setPadding(
                    0,
                    (DensityUtils.dpToPxInt(10) * (it.animatedValue as Float)).toInt(),
                    0,
                    0
                )
            }
            setViewHeight(this, currentHeight)
            // The inner tip gets the same height as the outer view, so both collapse together.
            setViewHeight(binding.joinUnionTip, currentHeight)
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator) {}
            // Android also calls onAnimationEnd after a cancel, so the post still happens if the
            // animation is cancelled.
            override fun onAnimationEnd(animation: Animator) {
                notifyUnionChange()
            }

            override fun onAnimationCancel(animation: Animator) {}
            override fun onAnimationRepeat(animation: Animator) {}
        })
        animator.start()
    }

    /**
     * Puts the view back in its join state with fresh heights, undoing an earlier dismiss.
     */
    fun setupView(
        unionID: String?,
        isShort: Boolean = false,
        isTop: Boolean = false,
        position: String = "",
        mode: Int = 0
    ) {
        mPosition = position
        mIsShort = isShort
        mIsPaddingTop = isTop
        mWillJoinUnionId = unionID
        mJoinMode = mode
        binding.successGroup.visibility = GONE
        binding.joinGroup.visibility = VISIBLE
        // The inner tip is always 34 dp tall, and the extra outer height equals the padding: 42 −
        // 8 = 34 for short and 44 − 10 = 34 for top.
        if (isShort) {
            setViewHeight(this, DensityUtils.dpToPxInt(42))
            setPadding(0, 0, 0, DensityUtils.dpToPxInt(8))
        } else if (isTop) {
            setViewHeight(this, DensityUtils.dpToPxInt(44))
            setPadding(0, DensityUtils.dpToPxInt(10), 0, 0)
        } else {
            setViewHeight(this, DensityUtils.dpToPxInt(34))
        }
        setViewHeight(binding.joinUnionTip, DensityUtils.dpToPxInt(34))
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Only an AppCompatActivity context serves as the LifecycleOwner. With any other context,
        // no observer is added and the success view never appears through the LiveData.
        val context = getContext() ?: return
        if (context is AppCompatActivity) {
            AppUtils.getAppViewModel().unionChangeLiveData.observe(context, successObserver)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Removes the observer explicitly on detach, without waiting for the activity to be
        // destroyed.
        if (getContext() is AppCompatActivity) {
            AppUtils.getAppViewModel().unionChangeLiveData.removeObserver(successObserver)
        }
    }

    companion object
}
