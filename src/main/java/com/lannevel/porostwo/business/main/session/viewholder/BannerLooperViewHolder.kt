/*
 * Shows a looping carousel of session banners inside a list row and sends each banner click to a
 * handler chosen by the banner's type. bind only replaces the adapter data when the incoming
 * banner list differs in content from the last one bound. Page changes and host resumes both go
 * through reportExposure, which reports activity banners only while the host lifecycle is RESUMED.
 * While the row is attached to a window, a lifecycle observer stops autoplay on pause and restarts
 * it on resume; it is removed again on detach.
 */
package com.lannevel.porostwo.business.main.session.viewholder

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.blankj.utilcode.util.ScreenUtils
import com.lannevel.poros.databinding.ItemBannerLooperViewBinding
import com.lannevel.poros.databinding.ItemMessageBannerViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.bean.SessionBanner
import com.lannevel.porostwo.bean.SessionCommBean
import com.lannevel.porostwo.business.activity.ActivityInfoManager
import com.lannevel.porostwo.business.activity.christmas.ChristmasManager
import com.lannevel.porostwo.business.dress.WinterDressManager
import com.lannevel.porostwo.business.main.view.CpZoneEnterViewHolder
import com.lannevel.porostwo.business.mine.UserCpZoneDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.contentEquals
import com.lannevel.porostwo.utils.layoutInflater
import com.lannevel.porostwo.utils.loadWithPlaceholderAndRounded
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.youth.banner.adapter.BannerAdapter
import com.youth.banner.indicator.CircleIndicator
import app.viewholder.BindingViewHolder

/**
 * Banner 连续轮播视图
 */
class BannerLooperViewHolder(
    private val context: Context,
    private val hostLifecycleOwner: LifecycleOwner?
) : BindingViewHolder<ItemBannerLooperViewBinding, SessionCommBean>(context, ItemBannerLooperViewBinding::class.java) {

    /**
     * The last list handed to the adapter, compared in bind to skip redundant refreshes; it stays
     * null until the first bind that carries a non-null list.
     */
    private var bannerList : List<SessionBanner>? = null

    /**
     * Created once per holder with no data; bind fills it through setDatas.
     */
    private val bannerAdapter = BannerImageAdapter()

    init {
        binding.banner.setAdapter(bannerAdapter)
        // 设置指示器为圆形
        binding.banner.setIndicator(CircleIndicator(context))
        // Fires for every page change, including automatic looping, with a ViewPager2 position
        // that reportExposure maps back to a data index.
        binding.banner.viewPager2.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                reportExposure(position)
            }
        })

        // Without a host owner no observer is created, so autoplay is never stopped or restarted
        // here and reportExposure never reports.
        observeLifecycle()
    }

    private fun observeLifecycle() {
        hostLifecycleOwner ?: return
        val observer = object : LifecycleEventObserver {
            override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                when (event){
                    Lifecycle.Event.ON_PAUSE -> {
                        binding.banner.stop()
                    }
                    // Returning to the same page does not select it again, so the visible page is
                    // reported here; during ON_RESUME the lifecycle state is already RESUMED, so
                    // the check in reportExposure passes.
                    Lifecycle.Event.ON_RESUME -> {
                        binding.banner.isAutoLoop(true)
                        binding.banner.start()
                        reportExposure(binding.banner.viewPager2.currentItem)
                    }
                    else -> {
                        // nothing
                    }

                }
            }
        }
        // The observer is tied to window attachment, so a detached row receives no lifecycle
        // events; when it is added while the host is already resumed, the lifecycle replays events
        // up to RESUMED, so ON_RESUME arrives at once.
        binding.root.addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
            override fun onViewAttachedToWindow(v: View) {
                hostLifecycleOwner.lifecycle.addObserver(observer)
            }

            override fun onViewDetachedFromWindow(v: View) {
                hostLifecycleOwner.lifecycle.removeObserver(observer)
            }
        })
    }

    /**
     * A null owner yields a null state, which is not RESUMED, so nothing is reported.
     */
    private fun reportExposure(position: Int) {
        // 仅 page 在前台才进行曝光上报
        if(hostLifecycleOwner?.lifecycle?.currentState != Lifecycle.State.RESUMED) return
        val realPosition = bannerAdapter.getRealPosition(position)
        // The range check also covers an empty adapter: with a real count of 0 the range is empty
        // and no lookup happens.
        if(realPosition in 0..<bannerAdapter.getRealCount()) {
            val dataPosition = bannerAdapter.getData(realPosition) ?: return
            // Only banners whose type is exactly "activity" are tracked.
            if(dataPosition.bannerType == "activity") {
                ActivityInfoManager.trackBannerExposure(dataPosition, ActivityInfoManager.Entrance.Banner)
            }
        }
    }

    /**
     * A null bannerList keeps the banners already shown; rebinding the same three banners in a new
     * list instance is caught by contentEquals and leaves the carousel untouched.
     */
    override fun bind(data: SessionCommBean) {
        val newBanners = data.bannerList ?: return
        if (newBanners.contentEquals(bannerList)) return

        // The saved list is updated only after the adapter has been refreshed, so the next
        // comparison is against what is shown.
        bannerAdapter.setDatas(newBanners)
        bannerAdapter.notifyDataSetChanged()
        bannerList = newBanners
    }

    private class BannerImageAdapter: BannerAdapter<SessionBanner, BannerViewHolder>(null) {

        override fun onBindView(
            holder: BannerViewHolder?,
            data: SessionBanner?,
            position: Int,
            size: Int
        ) {
            // A null holder is skipped; null data still reaches the loader as a null image source.
            holder?.binding?.let {
                // 图片加载圆角
                it.ivBanner.loadWithPlaceholderAndRounded(data?.activityBanner, radius = DensityUtils.dpToPxInt(15))
                // The listener is set again on each page bind, so it captures that page's banner.
                it.root.setClickListener { handleBannerClick(data) }
            }
        }

        /**
         * Assumes the banner library always supplies a parent.
         */
        override fun onCreateHolder(parent: ViewGroup?, viewType: Int): BannerViewHolder {
            return BannerViewHolder(
                ItemMessageBannerViewBinding.inflate(
                    parent!!.layoutInflater,
                    parent,
                    false
                )
            )
        }

        /**
         * Types other than the three listed are ignored.
         */
        private fun handleBannerClick(data: SessionBanner?) {
            data ?: return
            when (data.bannerType) {
                "activity" -> {
                    // Ids 1 and 2 have their own handlers; any other id uses the generic activity
                    // click path.
                    when(data.id) {
                        1 -> WinterDressManager.openBanner(data, WinterDressManager.Entrance.Banner)
                        2 -> {
                            ChristmasManager.openChristmasPage(data.activityUrl, ChristmasManager.Entrance.Banner)
                        }
                        else -> {
                            ActivityInfoManager.onBannerClick(data, ActivityInfoManager.Entrance.Banner)
                        }
                    }

                }
                "cpspace" -> {
                    // The dialog's Context comes from the item view of the adapter's viewHolder
                    // property.
                    val holder = viewHolder
                    UserCpZoneDialog(
                        holder.itemView.context,
                        AccountUtil.getUserIdOrEmpty()
                    ).apply {
                        // The popup is 90% of the screen height, for example 1800 px on a 2000 px
                        // screen.
                        setHeight((ScreenUtils.getScreenHeight() * 0.9).toInt())
                    }.showPopupWindow()
                    CpZoneEnterViewHolder.CpZoneEntranceTracker.trackEntranceClick()
                }
                "cpAnniversary" -> {
                    // Passes an empty type string and tags the source as "banner".
                    AppRouter.routeToCpAnniversary(type = "", from = "banner")
                }
            }
        }

    }

    private class BannerViewHolder(
        val binding: ItemMessageBannerViewBinding
    ) : RecyclerView.ViewHolder(binding.root)

    companion object

}
