/*
 * A bottom popup for editing a convene greeting for one room and summon type. It has text, image
 * and voice pages in a ViewPager2, linked to a MagicIndicator tab bar. onViewCreated binds the
 * layout, wires the tabs, pager and save button, and pads the root by the keyboard height;
 * onDismiss unregisters that listener. Both swipes and tab clicks resize the pager to the shown
 * page's measured height. Saving reads each page from the same fragment instances the adapter
 * hosts, checks that text exists and recording has stopped, and calls the view model. Its callback
 * closes the dialog and fires the app-wide greet-saved event.
 */
package com.lannevel.porostwo.business.live.tencent.dialog

import android.content.Context
import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.base.ext.dpToPxInt
import com.lannevel.base.ext.setClickListenerGuarded
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogConveneGreetEditBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.live.fragment.ConveneGreetImageFragment
import com.lannevel.porostwo.business.live.fragment.ConveneGreetTextFragment
import com.lannevel.porostwo.business.live.fragment.ConveneGreetVoiceFragment
import com.lannevel.porostwo.business.live.viewmodel.RoomLiveViewModel
import com.lannevel.porostwo.utils.hideDialogLoading
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.showDialogLoading
import app.media.utils.AppUtils.getAppViewModel
import com.lannevel.base.ext.lazyNone
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView

class ConveneGreetEditDialog(
    context: Context,
    private val summonType: String,
    private val roomId: String,
) : BaseDialog(context) {

    /**
     * Resolved lazily, so the view model is only created when the save button first passes its
     * checks.
     */
    private val viewModel by lazyNone { createViewModel(RoomLiveViewModel::class.java) }

    private lateinit var mBinding: DialogConveneGreetEditBinding
    /**
     * The adapter returns these exact instances, and setupSaveButton and updatePagerHeight read
     * them by index. The order (text, image, voice) must therefore match titleDataList and the
     * casts at indexes 0, 1 and 2.
     */
    private val fragments by lazyNone {
        listOf<Fragment>(
            ConveneGreetTextFragment.newInstance(summonType),
            ConveneGreetImageFragment.newInstance(summonType),
            ConveneGreetVoiceFragment.newInstance(summonType)
        )
    }

    init {
        setOutSideTouchable(false)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setContentView(R.layout.dialog_convene_greet_edit)
        // 设置软键盘模式
        popupWindow?.softInputMode =
            WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    /**
     * Switches to 18sp once a tab is more than 20% entered and to 16sp once it is more than 20%
     * left. Each call re-centres the text and fixes the height at 18dp. Example: a swipe 30% of
     * the way from tab 0 to tab 1 enters tab 1 at 0.3, giving 18sp, and leaves tab 0 at 0.3,
     * giving 16sp.
     */
    inner class GreedDialogPagerTitleView(context: Context) :
        ColorTransitionPagerTitleView(context) {
        override fun onEnter(
            index: Int,
            totalCount: Int,
            enterPercent: Float,
            leftToRight: Boolean
        ) {
            super.onEnter(index, totalCount, enterPercent, leftToRight)
            // At 0.2 or below the size is left as it was, so a tab keeps its previous size for
            // small offsets.
            if (enterPercent > 0.2f) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
            }
            gravity = Gravity.CENTER
            height = 18.dpToPxInt()
        }

        override fun onLeave(
            index: Int,
            totalCount: Int,
            leavePercent: Float,
            leftToRight: Boolean
        ) {
            super.onLeave(index, totalCount, leavePercent, leftToRight)
            if (leavePercent > 0.2f) {
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            }
            gravity = Gravity.CENTER
            height = 18.dpToPxInt()
        }
    }

    /**
     * createFragment returns the pre-built instances from fragments rather than new ones, so the
     * save handler's casts see the pages the user actually edited.
     */
    inner class GreetPagerAdapter(activity: FragmentActivity) :
        FragmentStateAdapter(activity) {
        override fun getItemCount(): Int = fragments.size

        override fun createFragment(position: Int): Fragment {
            return fragments[position]
        }
    }

    private fun setupIndicator() {
        val navigator = CommonNavigator(context)
        val titleDataList = listOf("文字", "图片", "语音")
        navigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int = titleDataList.size

            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the line at lineWidth (28dp) whatever the title width. A 4dp
                // radius is half the 8dp height, which fully rounds both ends.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.lineWidth = SizeUtils.dp2px(28f).toFloat()
                indicator.lineHeight = SizeUtils.dp2px(8f).toFloat()
                indicator.roundRadius = SizeUtils.dp2px(4f).toFloat()
                indicator.setColors(ColorUtils.getColor(R.color.color_FFCEDC))
                return indicator
            }

            override fun getTitleView(
                context: Context,
                i: Int
            ): IPagerTitleView {
                val simplePagerTitleView = GreedDialogPagerTitleView(context)
                simplePagerTitleView.text = titleDataList[i]
                simplePagerTitleView.normalColor = ColorUtils.getColor(R.color.color_hint)
                simplePagerTitleView.selectedColor = ColorUtils.getColor(R.color.color_333333)
                simplePagerTitleView.typeface = Typeface.DEFAULT_BOLD
                // This top alignment and the 18sp size last only until the first onEnter or
                // onLeave call, which resets gravity to CENTER and the size to 18 or 16sp.
                simplePagerTitleView.gravity = Gravity.TOP or Gravity.CENTER_HORIZONTAL
                simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                simplePagerTitleView.setPadding(10.dpToPxInt(), 0, 10.dpToPxInt(), 0)
                simplePagerTitleView.includeFontPadding = false
                simplePagerTitleView.isSingleLine = true
                simplePagerTitleView.ellipsize = TextUtils.TruncateAt.END
                // Setting currentItem to a new page also triggers onPageSelected. The direct
                // updatePagerHeight call still resizes when i is already the current page, where
                // no selection event fires.
                simplePagerTitleView.setDebouncedClick {
                    mBinding.vpContent.currentItem = i
                    updatePagerHeight(i)
                }
                return simplePagerTitleView
            }
        }
        mBinding.mitTitle.navigator = navigator
    }

    private fun initViews() {
        setupIndicator()
        setupViewPager()
        setupSaveButton()
    }

    private fun setupViewPager() {
        // The dialog's context must be a FragmentActivity; this cast throws ClassCastException
        // otherwise. onViewCreated and onDismiss use safe casts.
        mBinding.vpContent.adapter = GreetPagerAdapter(context as FragmentActivity)
        mBinding.vpContent.isUserInputEnabled = true
        // Forwards the pager's scroll state, offsets and selection to the MagicIndicator so the
        // tabs and line follow swipes. Each selected page also resizes the pager.
        mBinding.vpContent.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageScrollStateChanged(state: Int) {
                mBinding.mitTitle.onPageScrollStateChanged(state)
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
                mBinding.mitTitle.onPageScrolled(position, positionOffset, positionOffsetPixels)
            }

            override fun onPageSelected(position: Int) {
                mBinding.mitTitle.onPageSelected(position)
                updatePagerHeight(position)
            }
        })

    }

    /**
     * Measures page i's view at the pager's exact width with unbounded height, then sets the pager
     * height to that measured height. Layout is requested only when the height changed. Example:
     * at a 1080px pager width, a page measuring 600px tall makes the pager 600px high. If the
     * fragment has no view yet, nothing happens. Posting defers the measure to a later main-thread
     * pass.
     */
    private fun updatePagerHeight(i: Int) {
        fragments[i].view?.let { view ->
            view.post {
                view.measure(
                    View.MeasureSpec.makeMeasureSpec(mBinding.vpContent.width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                )

                if (mBinding.vpContent.layoutParams.height != view.measuredHeight) {
                    mBinding.vpContent.layoutParams.height = view.measuredHeight
                    mBinding.vpContent.requestLayout()
                }
            }
        }
    }

    /**
     * Checks run in order: null or empty text stops first, then an active recording. Image and
     * voice paths may be null and are passed on as they are.
     */
    private fun setupSaveButton() {
        mBinding.tvSave.setClickListenerGuarded {
            // 获取各页面的内容
            val text =
                (fragments[0] as? ConveneGreetTextFragment)?.getContentText()
            val path =
                (fragments[1] as? ConveneGreetImageFragment)?.getImagePath()
            val voice =
                (fragments[2] as? ConveneGreetVoiceFragment)?.getVoicePath()
            val isVoice =
                (fragments[2] as? ConveneGreetVoiceFragment)?.isRecording()

            // 提交
            if (text.isNullOrEmpty()) {
                ToastUtils.showShort("文字还未填写哦！")
                return@setClickListenerGuarded
            }

            // isVoice is null when the third fragment is not a ConveneGreetVoiceFragment, and null
            // counts as not recording.
            if (isVoice == true) {
                ToastUtils.showShort("请先结束录制！")
                return@setClickListenerGuarded
            }

            // The callback hides the loading indicator, shows a toast, dismisses the dialog and
            // then calls the app-level greet-saved event.
            showDialogLoading()
            viewModel.saveConveneGreet(
                roomId = roomId,
                summonType = summonType,
                text = text,
                imagePath = path,
                voicePath = voice
            ) {
                hideDialogLoading()
                ToastUtils.showShort("提交成功！")
                dismiss()
                getAppViewModel().getGreetSavedEvent().call()
            }
        }
    }


    /**
     * Removes the keyboard listener that onViewCreated registered, using the host activity's
     * window.
     */
    override fun onDismiss() {
        super.onDismiss()
        (context as? FragmentActivity)?.window?.let { KeyboardUtils.unregisterSoftInputChangedListener(it) }
    }
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        mBinding = DialogConveneGreetEditBinding.bind(contentView)

        initViews()

        // Without a FragmentActivity the keyboard listener is skipped; initViews has already run
        // by this point.
        val activity = context as? FragmentActivity ?: return
        // Init sets SOFT_INPUT_ADJUST_NOTHING, so the window does not move for the keyboard.
        // Instead the root gets bottom padding equal to each reported keyboard height, and it
        // returns to 0 when the keyboard closes.
        KeyboardUtils.registerSoftInputChangedListener(activity) { keyboardHeight ->
            mBinding.root.setPadding(0, 0, 0, keyboardHeight)
        }
    }

}
