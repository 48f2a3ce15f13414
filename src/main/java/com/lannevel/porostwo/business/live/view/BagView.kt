/*
 * Shows the user's bag of gifts as a paged grid in a live room and keeps it in step with gift
 * sends and compositions. Each bag result from GiftViewModel replaces the ViewPager adapter, which
 * splits the list into pages of six and selects the first gift. Each page is a three-column
 * RecyclerView of BagItemView cells. selectedBean and bagAdapter are shared state: a cell click
 * updates both, and each send or compose result reports an analytics event, then deducts from the
 * adapter of the selected page. Retry, error-visibility and room-change signals from RoomViewModel
 * refetch the bag using the roomId last passed to setData.
 */
package com.lannevel.porostwo.business.live.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import analytics.EventReporter
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.databinding.DialogBagBinding
import com.lannevel.poros.databinding.ItemBagSendBinding
import com.lannevel.poros.entity.Bag
import com.lannevel.poros.entity.BagBean
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.poros.utils.NumberFormatUtils
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.loadWithPlaceholder as load
import com.lannevel.porostwo.utils.setDebouncedClick
import gift.GiftViewModel
import indicator.MagicIndicatorBinder

class BagView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Activity-scoped, so the hosting context must be a BaseActivity or the cast fails on first
     * use.
     */
    private val viewModel by AppUtils.lazyNone {
        (context as BaseActivity<*>).getActivityViewModel(GiftViewModel::class.java)
    }
    /**
     * The list handed to the pager adapter. It is cleared and refilled on every bag load.
     */
    private val gifts = mutableListOf<BagBean>()
    private var recipientName = ""
    private val track = BagTracker()
    /**
     * Inflates into this view on first access. The init block touches it at once, so inflation
     * happens during construction.
     */
    private val binding by AppUtils.lazyNone {
        DialogBagBinding.inflate(LayoutInflater.from(context), this, true)
    }
    private var bagAdapter:BagItemAdapter? = null

    /**
     * Shared by the pager adapter, item views, deductGift and the tracker. Cells compare against
     * it to draw their highlight.
     */
    private var selectedBean:BagBean? = null

    inner class BagViewPagerAdapter(
        private val giftList:List<BagBean>
    ): PagerAdapter() {
        /**
         * Each inner list is an ArrayList, which is why createPage can cast it to MutableList.
         */
        private val pages = mutableListOf<List<BagBean>>()
        /**
         * Keyed by page position so destroyItem can find and detach the view that instantiateItem
         * added.
         */
        private val pageViews = mutableMapOf<Int,RecyclerView>()

        init {
            groupIntoPages()
            // Runs only after pages is filled. showGifts builds this adapter only for a non-empty
            // list, so pages[0][0] exists.
            selectFirstGift()
        }

        private fun selectFirstGift(){
            selectedBean = pages[0][0]
            selectedGiftListener?.invoke(selectedBean!!)
        }

        private fun groupIntoPages(){
            if(giftList.isEmpty()) return
            // Six gifts per page match the three-column grid with two rows.
            val chunk = 3*2
            var currentGroup = ArrayList<BagBean>()
            var pageIndex = 0
            // Example with 14 gifts: i 0–5 fill page 0; at i=6 page 0 is stored and a new group
            // starts; at i=12 page 1 is stored; at i=13 the last group of 2 is stored, giving
            // pages of 6, 6 and 2.
            for(i in 0..giftList.lastIndex){
                val curPage = i/chunk
                if(pageIndex==curPage){
                    currentGroup.add(giftList[i])
                }else{
                    pages.add(currentGroup)
                    currentGroup = ArrayList<BagBean>().apply { add(giftList[i]) }
                    pageIndex = curPage
                }
                if(i==giftList.lastIndex) pages.add(currentGroup)
            }
        }

        override fun getCount() = pages.size

        /**
         * The page object returned by instantiateItem is the RecyclerView itself, so identity
         * comparison is enough.
         */
        override fun isViewFromObject(view: View, any: Any) = view == any

        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            val view = pageViews.remove(position)
            container.removeView(view)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val page = createPage(position)
            container.addView(page)
            pageViews[position] = page
            return page
        }

        private fun createPage(pageIndex:Int):RecyclerView{
            return RecyclerView(context).apply {
                layoutManager = GridLayoutManager(context,3)
                // The adapter shares this page's list, so removals in deductGift also change pages
                // (not gifts) and a rebuilt page keeps them.
                adapter = BagItemAdapter(pages[pageIndex] as MutableList<BagBean>).also {
                    // bagAdapter follows the page holding selectedBean, starting with page 0. The
                    // click handler in BagItemView later points it at the page last clicked, and
                    // deductGift edits that adapter.
                    if(selectedBean in pages[pageIndex]) bagAdapter = it
                }
                addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        // Left, right and bottom get 8dp and the top gets none, so rows are spaced
                        // only below each cell.
                        val itemOffset  = SizeUtils.dp2px(8f)
                        outRect.set(itemOffset,0,itemOffset,itemOffset)
                    }
                })
            }
        }
    }

    var count = 0
    var micUserInfos:Array<MicUserInfo>? = null
    /**
     * Called when the pager adapter auto-selects the first gift and on every cell click.
     */
    var selectedGiftListener:((BagBean)->Unit)? = null
    private var roomId:String? = null
    private var audienceFrom: String? = null

    init {
        binding.llErrorContainer.visibility = View.VISIBLE //默认显示错误状态

        //重试刷新
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).retryLiveData.observe(context as BaseActivity<*>) {
            // Refetches with the last stored roomId, which is null until setData is called.
            viewModel.fetchBag(roomId)
        }
        observeViewModels()
    }

    interface BagSelectListener

    var bagSelectListener: BagSelectListener?
        get() = null
        set(value) {
        }

    /**
     * Stores roomId so the later retry, error and room-change refetches use the same room.
     */
    fun setData(roomId: String?) {
        this.roomId = roomId

        viewModel.fetchBag(roomId)
    }

    private fun observeViewModels() {
        viewModel.bagLiveData.observe(context as BaseActivity<*>) { bag ->
            binding.llErrorContainer.visibility = View.GONE
            showGifts(bag)
        }
        viewModel.sendGiftPairLiveData.observe(context as BaseActivity<*>) { (first, second) ->
            if(first.type in 4..5) track.giveSuccessExposure()
            else if(first.type==3) track.composeSuccessExposure()
            deductGift(first, second.toInt())
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).errorVisibilityLiveData.observe(context as BaseActivity<*>) {
            // true hides the error panel and refetches, and false shows the error panel.
            binding.llErrorContainer.visibility = if(!it) View.VISIBLE else View.GONE
            if (it) viewModel.fetchBag(roomId)
        }
        PorosApplication.instance.getViewModel(RoomViewModel::class.java).roomChangeLiveData.observe(context as BaseActivity<*>) {
            viewModel.fetchBag(roomId)
        }
    }

    private fun showGifts(bag: Bag) {
        // Each load builds a new pager adapter, which resets the selection to the first gift of
        // the new list.
        gifts.clear()
        gifts.addAll(bag.gift_list)
        binding.contentGp.visibility = if(gifts.isNotEmpty()) View.VISIBLE else View.GONE
        binding.emptyIv.visibility = if(gifts.isNotEmpty()) View.GONE else View.VISIBLE
        if(gifts.isEmpty()) return //礼物列表为空则直接结束当前方法

        binding.bagVp2.adapter = BagViewPagerAdapter(gifts)
        val navigator = CircleCustomNavigator(context)
        // One indicator dot per page, for example 3 dots for 14 gifts.
        navigator.circleCount = (binding.bagVp2.adapter as BagViewPagerAdapter).count
        navigator.circleColor = ColorUtils.getColor(app.media.R.color.indicator_bg_live_rtc_bag_rv)
        navigator.unSelectedColor = ColorUtils.getColor(app.media.R.color.res_black)
        binding.magicIndicator.navigator = navigator
        MagicIndicatorBinder.bind(binding.magicIndicator,binding.bagVp2)
    }

    /**
     * Edits the BagBean in place, so the cell shows the new count after the notify. Removal goes
     * through the list's own equality match, and only on the adapter of the page that holds the
     * selection.
     */
    private fun deductGift(gift: BagBean, num: Int) {
        when(gift.type) {
            3 -> {
                // A composition uses synthesis_num units regardless of num. Example: num 10,
                // synthesis_num 4, coin_value 5 gives num 6 and coins "30".
                gift.num -= gift.synthesis_num
                gift.coins = (gift.num * gift.coin_value).toString()
                if (gift.num <= 0) {
                    bagAdapter?.giftList?.remove(gift)
                }
            }

            4, 5 -> {
                // Example: num 3 with 3 sent gives 0, so the gift is removed from its page.
                gift.num -= num
                gift.coins = (gift.num * gift.coin_value).toString()
                if (gift.num <= 0) {
                    bagAdapter?.giftList?.remove(gift)
                }
            }

            // Types 1 and 2 are removed after any send, whatever their count.
            1, 2 -> bagAdapter?.giftList?.remove(gift)
        }
        bagAdapter?.notifyDataSetChanged()
    }

    inner class BagItemAdapter(val giftList: MutableList<BagBean>) :
        RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount(): Int {
            return giftList.size
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val item = holder.itemView as BagItemView
            item.bind(giftList[position], this)
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val bagItemView = BagItemView(context)
            return object : RecyclerView.ViewHolder(bagItemView) {}
        }

    }

    inner class BagItemView(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
    ) :
        FrameLayout(context,attrs,defStyleAttr) {
        private var giftBean: BagBean? = null
        private var boundAdapter:BagItemAdapter? = null
        private val itemBinding by AppUtils.lazyNone {
            ItemBagSendBinding.inflate(LayoutInflater.from(context), this, true)
        }

        init {
            setDebouncedClick {
                // giftBean is the bean from the last bind, so the selection follows cell reuse.
                selectedBean = giftBean

              // The old page is notified to clear its highlight and the clicked page to draw it.
              // This must come before bagAdapter is reassigned, or the old page would keep its
              // highlight.
              bagAdapter?.notifyDataSetChanged()
              boundAdapter?.notifyDataSetChanged()

              if(bagAdapter!=boundAdapter) bagAdapter = boundAdapter

              selectedGiftListener?.invoke(selectedBean!!)
            }

        }

        /**
         * Called from onBindViewHolder. It keeps the adapter so a click can make that page the
         * target of deductGift.
         */
        fun bind(bean: BagBean, adapter:BagItemAdapter) {
            giftBean = bean
            boundAdapter =adapter
            itemBinding.iconIv.load(bean.image)
            itemBinding.nameTv.text = bean.name
            itemBinding.amountTv.text = "x${bean.num}"
            if (bean.type==2) {
                // Type 2 shows a cash value converted from cents to yuan. Other types show the
                // coins string that deductGift keeps up to date.
                itemBinding.valueTv.text = "总价值:${bean.info?.cash?.let { NumberFormatUtils.centsToYuan(it.toLong()) }}元"
            } else if (bean.type==6){
                // 不显示总价值
                itemBinding.valueTv.text = ""
            } else {
                itemBinding.valueTv.text = "总价值:${bean.coins}金币"
            }
            // Highlighted only when this bean equals the current selection, so each rebind after a
            // click moves the highlight.
            itemBinding.root.setBackgroundResource(if (bean==selectedBean) app.media.R.drawable.bg_gift_choose else context!!.resources.getColor(R.color.transparent))
        }
    }

    inner class BagTracker
    {
        //合成成功曝光
        fun composeSuccessExposure() {
            val params = HashMap<String, String?>()
            // The anchor is taken from slot 0 of micUserInfos and the guest from slot 2.
            params["anchor_id"] = micUserInfos?.get(0)?.user_id
            params["compose_type"] = selectedBean?.type.toString()
            EventReporter.reportEventWithParams("b_bag_page_gift_compose_success_exposure",params)
        }

        fun giveSuccessExposure() {
            val params = HashMap<String, String?>()
            params["anchor_id"] = micUserInfos?.get(0)?.user_id
            params["guest_id"] = micUserInfos?.get(2)?.user_id
            params["gift_recipient"] = recipientName
            params["audience_from"] = audienceFrom
            params["deliver_gift_name"] = selectedBean?.name
            params["deliver_gift_id"] = selectedBean?.record_id.toString()
            // This is the selected gift's count at report time, which comes before deductGift in
            // the send observer.
            params["deliver_gift_num"] = selectedBean?.num.toString()
            EventReporter.reportEventWithParams("b_bag_page_give_success_exposure",params)
        }
    }

    companion object
}
