/*
 * Shows a popup that lists users ranked by coins, under a title and a total-coins line.
 * onViewCreated binds the layout, gets GiftRankViewModel through the host activity, starts
 * observing its receive-rank LiveData and attaches a vertical list adapter. bindCpTitle asks the
 * view model for a rank by user id and type, and sets the title. Each LiveData update then refills
 * the list and rebuilds the total line. bindCpTitle reads binding and the view model, so it must
 * only be called after onViewCreated.
 */
package com.lannevel.poros.ui.fragment.dialog.live

import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.lannevel.poros.R
import com.lannevel.poros.databinding.PopCpGiftRankDialogBinding
import com.lannevel.poros.entity.CpLiveGiftRankInfo
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.utils.loadAdaptive
import razerdp.basepopup.BasePopupWindow
import app.push.toast.FontSizeColorSpan
import app.viewmodel.GiftRankViewModel

class CpLiveGiftRankPopupWindow(context: Context) : BasePopupWindow(context) {

    private var rankAdapter: BaseRecyclerAdapter<CpLiveGiftRankInfo.RankInfo>? = null

    private lateinit var binding: PopCpGiftRankDialogBinding

    private lateinit var liveGiftRankViewModel: GiftRankViewModel

    /**
     * Text of the total shown in the tip line; it is reset to "0" when a response has no total.
     */
    private var totalCoins = "0"

    /**
     * Title prefix, rewritten from type on every bindCpTitle call.
     */
    private var cpKeyText0 = ""

    init {
        setTouchable(true)
        setOutSideTouchable(true)
        setContentView(R.layout.pop_cp_gift_rank_dialog)
    }

    /**
     * Builds two spans: the label at 14dp (AbsoluteSizeSpan with dip=true), then totalCoins with a
     * trailing space, using FontSizeColorSpan at size 14 with the #FFD13D color.
     * SPAN_EXCLUSIVE_EXCLUSIVE keeps each span confined to its own text.
     */
    private fun buildTipText(): CharSequence {
        val ssb = SpannableStringBuilder()

        // key 小一点
        var ss = SpannableString("本场金币: ")
        ss.setSpan(AbsoluteSizeSpan(14, true), 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(ss)

        // value 黄色
        ss = SpannableString("$totalCoins ")
        val fontSizeColorSpan = FontSizeColorSpan(14, Color.parseColor("#FFD13D"))
        ss.setSpan(fontSizeColorSpan, 0, ss.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        ssb.append(ss)
        return ssb
    }


    /**
     * A null result is ignored entirely. A null or empty item list keeps the previous rows but
     * still updates the total. For example, items=[] with total_coins=null leaves the old rows and
     * shows a total of 0.
     */
    private fun updateRank(rankInfo: CpLiveGiftRankInfo?) {
        val rank = rankInfo ?: return
        val items = rank.items
        if (!items.isNullOrEmpty()) {
            rankAdapter?.setDatas(items)
            rankAdapter?.notifyDataSetChanged()
        }
        totalCoins = rank.total_coins ?: "0"
        binding.tvCpGiftRankTotal.text = buildTipText()
    }

    private fun observeViewModel() {
        if (context is BaseActivity<*>) {
            liveGiftRankViewModel.getReceiveRankData().observe(context as BaseActivity<*>) { rankInfo ->
                updateRank(rankInfo)
            }
        } else {
            liveGiftRankViewModel.getReceiveRankData().observe((context as BaseActivity<*>)) { rankInfo ->
                updateRank(rankInfo)
            }
        }
    }

    private var cpNickname: String? = ""

    /**
     * The rank request is only sent when cpUserId is non-null, yet the title is always rewritten.
     * Names of 7 or more characters keep their first 7 plus "...". A 9-character name loses two
     * characters, and one of exactly 7 keeps all seven but still gains "...".
     */
    fun bindCpTitle(cpUserId: String?, type: Int, nick_name: String?) {
        // type 为 0 时标题前缀为"主持"
        cpUserId?.let { uid ->
            liveGiftRankViewModel.requestRank(uid, type)
        }

        this.cpKeyText0 = if (type == 0) "主持" else ""

        var nick = nick_name
        if (nick_name != null && nick_name.length >= 7) {
            nick = nick_name.substring(0, 7) + "..."
        }

        cpNickname = nick
        // A null nickname yields empty angle brackets in the title.
        binding.tvCpGiftRankTitle.text = cpKeyText0 + "<${nick ?: ""}>的爱慕榜"
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        binding = PopCpGiftRankDialogBinding.bind(contentView)

        liveGiftRankViewModel = if (context is BaseActivity<*>) {
            (context as BaseActivity<*>).getActivityViewModel(GiftRankViewModel::class.java)
        } else {
            (context as BaseActivity<*>).getActivityViewModel(GiftRankViewModel::class.java)
        }

        observeViewModel()

        // The adapter constructor takes an Activity, so context is cast here.
        rankAdapter = GiftRankAdapter(context as Activity)
        val layoutManager = LinearLayoutManager(context)
        layoutManager.orientation = LinearLayoutManager.VERTICAL
        binding.rvCpGiftRank.layoutManager = layoutManager
        binding.rvCpGiftRank.adapter = rankAdapter
    }

    class GiftRankAdapter(mContext: Activity) :
        BaseRecyclerAdapter<CpLiveGiftRankInfo.RankInfo>(mContext, R.layout.item_cp_gift_rank_view) {

        /**
         * Positions 0 to 2 show a trophy image picked by position and hide the number. From index
         * 3 on, the trophy is hidden and the text shows the 1-based rank, so position 3 shows "4".
         * Both visibilities are set on every bind, so a recycled row never keeps the other mode.
         */
        override fun convert(holder: BaseViewHolder, t: CpLiveGiftRankInfo.RankInfo, position: Int) {
            holder.run {
                val ivRankTrophy: ImageView = getView(R.id.iv_rank_trophy)

                val tvRank1: TextView = getView(R.id.tv_rank_1)
                ivRankTrophy.visibility = if (position > 2) View.GONE else View.VISIBLE
                tvRank1.visibility = if (position > 2) View.VISIBLE else View.GONE
                if (position > 2) {
                    tvRank1.text = "${position + 1}"
                } else {
                    when (position) {
                        0 -> setBackgroundRes(R.id.iv_rank_trophy, R.mipmap.icon_rank_1)
                        1 -> setBackgroundRes(R.id.iv_rank_trophy, R.mipmap.icon_rank_2)
                        2 -> setBackgroundRes(R.id.iv_rank_trophy, R.mipmap.icon_rank_3)
                    }
                }
                getView<ImageView>(R.id.iv_avatar).loadAdaptive(t.avatar_url)
                getView<TextView>(R.id.tv_name).text = t.nick_name
                getView<TextView>(R.id.tv_coins).text = t.coins
            }
        }
    }
}
