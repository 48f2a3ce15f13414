/*
 * Shows a swipeable carousel of activity entrance images with a dot indicator, and advances it
 * every 5 seconds when there is more than one page. setData inflates the layout on its first call
 * and stores the list, room and callback. It then rebuilds the pages and indicator and cancels any
 * pending scroll before deciding whether to post a new one. An empty string becomes a local image
 * that opens a dialog. Any other string is loaded as an image whose click runs the callback and
 * reports the room's activity info. currentPage is shared by the page listener and the
 * auto-scroll, so timed scrolls continue from wherever a swipe left off.
 */
package com.lannevel.porostwo.business.main.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.ThreadUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.LayoutLiveVoiceActivityEntranceBinding
import com.lannevel.poros.entity.CoupleRoom
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.business.dress.newperson.NewPersonActivityDialog
import com.lannevel.porostwo.business.live.view.CircleCustomNavigator
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import indicator.MagicIndicatorBinder

/*
 * 文件名: LiveVoiceActivityEntranceView
 * 描述：首页语音直播 活动入口
 */
class LiveVoiceActivityEntranceView : ConstraintLayout {

    private var binding: LayoutLiveVoiceActivityEntranceBinding? = null
    private var pagerAdapter: ImagePagerAdapter? = null
    /**
     * Assigned only in setData, so initIndicatorAndPager, getPageView and scrollToNextPage must
     * not run before the first setData call.
     */
    private lateinit var mDataList: List<String>
    private var room: CoupleRoom? = null
    private var clickCallback: (() -> Unit)? = null
    /**
     * Set by onPageSelected and pre-incremented by scrollToNextPage, so it always restarts from
     * the page actually on screen.
     */
    private var currentPage = 0

    /**
     * Reposts itself through scrollToNextPage, so the cycle keeps going until stopAutoScroll or
     * the next setData removes it from the main handler.
     */
    private val autoScrollRunnable = Runnable {
        scrollToNextPage()
    }

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
    }

    /**
     * Builds one indicator circle per list item, with white for the selected circle and white40
     * for the others, then installs a fresh adapter built from the current list.
     */
    private fun initIndicatorAndPager() {
        binding?.apply {
            //指示器
            val indicatorAdapter = CircleCustomNavigator(context)
            indicatorAdapter.circleCount = mDataList.size
            indicatorAdapter.circleColor = ColorUtils.getColor(R.color.white)
            indicatorAdapter.unSelectedColor = ColorUtils.getColor(R.color.white40)
            indicator.navigator = indicatorAdapter
            //banner
            val firstBind = pagerAdapter == null
            // Each call creates new ImageViews and a new adapter, which replace the previous pages
            // entirely.
            pagerAdapter = ImagePagerAdapter(getPageView())
            viewPager.adapter = pagerAdapter
            // Bound only after the adapter is set, so the indicator follows real page changes.
            // Bound once; later calls keep the same indicator and pager.
            if (firstBind) MagicIndicatorBinder.bind(indicator, viewPager)
        }
    }

    /**
     * Builds one full-size ImageView per string, in list order, so page index equals list index.
     */
    private fun getPageView(): MutableList<ImageView> {
        val list = ArrayList<ImageView>()
        mDataList.forEach {
            val imageView = ImageView(context)
            imageView.layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
            )
            // An empty string picks the local new-person drawable and the dialog click; a
            // non-empty string is treated as an image to load.
            if (it.isEmpty()) {
                imageView.setImageResource(R.drawable.dress_new_person)
                imageView.setDebouncedClick { v ->
                    showNewPersonDialog(imageView)
                }
            } else {
                imageView.loadImage(it)
                imageView.setDebouncedClick { v ->
                    onEntranceClicked(imageView)
                }
            }
            list.add(imageView)
        }
        return list
    }

    /**
     * Opens NewPersonActivityDialog as a popup with the source tag "bubble_click".
     */
    private fun showNewPersonDialog(imageView: ImageView) {
        val dialog = NewPersonActivityDialog(context, source = "bubble_click")
        dialog.showPopupWindow()
    }

    /**
     * Runs the callback from setData first, then passes the room's activityInfo (null when room is
     * null) to ActivityInfoManager under the LantaRen entrance.
     */
    private fun onEntranceClicked(imageView: ImageView) {
        clickCallback?.invoke()
        ActivityInfoManager.onActivityClick(
            room?.activityInfo,
            ActivityInfoManager.Entrance.LantaRen
        )
    }

    private fun scrollToNextPage() {
        // Wraps around with modulo; with 3 pages and currentPage 2, ++currentPage gives 3, and 3 %
        // 3 = 0 returns to the first page.
        binding?.viewPager?.setCurrentItem((++currentPage) % mDataList.size, true)
        ThreadUtils.getMainHandler().postDelayed(autoScrollRunnable, 5000)
    }

    /**
     * Only cancels the pending step and leaves the current page unchanged; a later setData with
     * more than one item starts scrolling again.
     */
    fun stopAutoScroll() {
        ThreadUtils.getMainHandler().removeCallbacks(autoScrollRunnable)
    }

    fun setData(
        dataList: List<String>,
        room: CoupleRoom?,
        callback: (() -> Unit)? = null,
    ) {
        // Inflation and the page listener happen only on the first call, so repeated setData calls
        // never stack duplicate listeners.
        if (binding == null) {
            binding = LayoutLiveVoiceActivityEntranceBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
            binding?.viewPager?.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    currentPage = position
                }
            })
        }
        this.clickCallback = callback
        this.room = room
        this.mDataList = dataList
        initIndicatorAndPager()
        // Removing before reposting keeps at most one pending runnable; without it, each setData
        // would add another chain and speed up scrolling.
        ThreadUtils.getMainHandler().removeCallbacks(autoScrollRunnable)
        // With zero or one item, no scroll is posted, so scrollToNextPage never runs on an empty
        // list, where the modulo would divide by zero.
        if (this.mDataList.size > 1) {
            binding?.indicator?.setVisible()
            ThreadUtils.getMainHandler().postDelayed(autoScrollRunnable, 5000)
        } else {
            binding?.indicator?.setGone()
        }
    }

    /**
     * Serves a fixed list of prebuilt views. instantiateItem returns the view itself as the page
     * key, so isViewFromObject just compares the view with that key.
     */
    inner class ImagePagerAdapter(private val imageViews: List<ImageView>) : PagerAdapter() {

        override fun getCount(): Int {
            return imageViews.size
        }

        override fun isViewFromObject(view: View, any: Any): Boolean {
            return view == any
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = imageViews[position]
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            container.removeView(imageViews[position])
        }
    }

}
