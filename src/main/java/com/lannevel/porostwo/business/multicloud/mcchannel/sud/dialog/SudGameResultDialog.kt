/*
 * Shows a centered popup that lists a finished game's results, ranked from first place down.
 * showResult matches each result's uid to a mic user from EndGameDialogParam for the nickname and
 * avatar. It sorts the entries by rank and hands them to ResultAdapter. It also shows or hides the
 * shadow and the "one more" button based on whether the current account appears in the results.
 * showResult and onDismiss use binding, which is only assigned in onViewCreated, so that must run
 * first. onDismiss empties the list and hides the shadow so a reused dialog starts blank.
 */
package com.lannevel.porostwo.business.multicloud.mcchannel.sud.dialog

import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ImageUtils
import com.blankj.utilcode.util.StringUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSudGameResultBinding
import com.lannevel.poros.databinding.ItemSudGameResultBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.EndGameDialogParam
import com.lannevel.porostwo.bean.SudGameResultInfo
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.bean.SudGameResult
import com.lannevel.porostwo.utils.loadWithBorder
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setMargins
import com.lannevel.porostwo.widgets.DimensionUtils as DensityUtils

class SudGameResultDialog(context: Context) : BaseDialog(context) {
    
    private lateinit var binding: DialogSudGameResultBinding
    private val adapter = ResultAdapter()
    private val shadowThreshold = 3 // 结果列表超过3条时显示阴影
    /**
     * Set through setOneMoreCallback; when null, the "one more" click only dismisses the dialog.
     */
    private var oneMoreCallback: (() -> Unit)? = null
    
    init {
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_sud_game_result)
    }
    
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogSudGameResultBinding.bind(contentView)
        
        binding.rv.apply {
            layoutManager = LinearLayoutManager(this@SudGameResultDialog.context).apply {
                orientation = LinearLayoutManager.VERTICAL
            }
            adapter = this@SudGameResultDialog.adapter
            addItemDecoration(SpacingItemDecoration())
        }
        
        binding.closeIv.setOnClickListener {
            dismiss()
        }
        
        // The callback runs before dismiss, so it still fires while the dialog is showing; the
        // debounced click guards against repeated taps.
        binding.oneMoreTv.setDebouncedClick {
            oneMoreCallback?.invoke()
            dismiss()
        }
    }
    
    fun setOneMoreCallback(callback: (() -> Unit)?) {
        oneMoreCallback = callback
    }
    
    fun showResult(result: SudGameResult, endGameDialogParam: EndGameDialogParam) {
        val resultList = mutableListOf<SudGameResultInfo>()
        for (item in result.results) {
            // When several mic users share the uid, the first one is used. When none matches, the
            // nickname falls back to the app_sud_user string and the avatar to an empty string,
            // which bind() turns into the default round avatar.
            val findUser = endGameDialogParam.micUsers.firstOrNull { it.userId == item.uid }
            val nickname = findUser?.nickName ?: StringUtils.getString(R.string.app_sud_user)
            val avatar = findUser?.avatar ?: ""
            
            resultList.add(SudGameResultInfo(nickname, avatar, item.award, item.rank))
        }
        // Lists with 0 or 1 entries need no sort. sortWith is stable, so entries with equal ranks
        // keep the order they had in result.results.
        if (resultList.size > 1) {
            resultList.sortWith(RankComparator())
        }
        adapter.setItems(resultList)
        // This flag gates both views below. For example, with 5 entries and the current user among
        // them, the shadow and the button are visible. With 5 entries and the user absent, both
        // are gone. With 3 entries and the user present, only the button shows, because 3 is not
        // above shadowThreshold.
        val isCanOneMore = result.results.any { it.uid == AccountUtil.getUserIdOrEmpty() }
        if (resultList.size > shadowThreshold && isCanOneMore) {
            binding.shadow.visibility = View.VISIBLE
        } else {
            binding.shadow.visibility = View.GONE
        }
        
        if (isCanOneMore) {
            binding.oneMoreTv.visibility = View.VISIBLE
        } else {
            binding.oneMoreTv.visibility = View.GONE
        }
    }
    
    override fun onDismiss() {
        super.onDismiss()
        // Clearing here keeps a later showResult from briefly binding the previous game's rows.
        adapter.setItems(mutableListOf())
        binding.shadow.visibility = View.GONE
    }
    
    /**
     * 排名比较器：按排名从小到大排序（1, 2, 3, ...）
     */
    private class RankComparator : Comparator<SudGameResultInfo> {
        override fun compare(o1: SudGameResultInfo, o2: SudGameResultInfo): Int {
            return o1.rank.compareTo(o2.rank)
        }
    }
    
    /**
     * Keeps its own copy of the list, so later changes to the caller's list do not affect the
     * rows. Every setItems call triggers a full refresh.
     */
    class ResultAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        
        private val items = mutableListOf<SudGameResultInfo>()
        
        fun setItems(items: List<SudGameResultInfo>) {
            this.items.clear()
            this.items.addAll(items)
            notifyDataSetChanged()
        }
        
        override fun getItemCount(): Int = if (items.isEmpty()) 0 else items.size
        
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return ResultViewHolder(parent.context)
        }
        
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            // onCreateViewHolder only creates ResultViewHolder, so this check passes for every
            // holder the adapter creates.
            if (holder is ResultViewHolder) {
                holder.bind(items[position])
            }
        }
        
        /**
         * The row is inflated without a parent, so it gets no layout params from XML. The init
         * block therefore sets a full-width, 48dp-high row with 10dp side margins itself.
         */
        inner class ResultViewHolder(private val context: Context, view: View = ItemSudGameResultBinding.inflate(LayoutInflater.from(context)).root) : RecyclerView.ViewHolder(view) {
            
            private val binding: ItemSudGameResultBinding = ItemSudGameResultBinding.bind(view)
            
            init {
                binding.root.layoutParams = RecyclerView.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    DensityUtils.dpToPxInt(48)
                )
                binding.root.setMargins(
                    DensityUtils.dpToPxInt(10), 0,
                    DensityUtils.dpToPxInt(10), 0
                )
            }
            
            fun bind(item: SudGameResultInfo) {
                // An empty avatar uses the bundled default drawable, cut round. Any other value is
                // loaded through loadWithBorder with width 1f and a white border.
                if (item.avatar.isEmpty()) {
                    binding.avatarIv.setImageBitmap(
                        ImageUtils.toRound(
                            ImageUtils.getBitmap(R.drawable.sud_default_avatar)
                        )
                    )
                } else {
                    binding.avatarIv.loadWithBorder(
                        item.avatar,
                        1f,
                        Color.parseColor("#ffffff")
                    )
                }
                
                binding.nameTv.text = item.nickname
                binding.cupCountTv.text = item.rewardCupCount.toString()
                
                // Ranks 1 to 3 clear the text and show a medal icon and a matching frame. Any
                // other rank, including 0 or a negative value, prints the number. Resetting the
                // text to "" and the icon to 0 matters because recycled holders still carry the
                // previous row's state.
                when (item.rank) {
                    1 -> {
                        binding.rankTv.text = ""
                        binding.rankTv.setBackgroundResource(R.drawable.sud_icon_first)
                        binding.root.setBackgroundResource(R.drawable.sud_icon_msg_send_frame_bg_1)
                    }
                    
                    2 -> {
                        binding.rankTv.text = ""
                        binding.rankTv.setBackgroundResource(R.drawable.sud_icon_second)
                        binding.root.setBackgroundResource(R.drawable.sud_icon_msg_send_frame_bg_2)
                    }
                    
                    3 -> {
                        binding.rankTv.text = ""
                        binding.rankTv.setBackgroundResource(R.drawable.sud_icon_third)
                        binding.root.setBackgroundResource(R.drawable.sud_icon_msg_send_frame_bg_3)
                    }
                    
                    else -> {
                        binding.rankTv.text = item.rank.toString()
                        binding.rankTv.setBackgroundResource(0)
                        binding.root.setBackgroundResource(R.drawable.sud_game_rank_bg)
                    }
                }
            }
        }
    }
    
    private class SpacingItemDecoration : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // Every row, including the first, gets a 10dp gap above it and no side or bottom
            // offset.
            outRect.set(0, DensityUtils.dpToPxInt(10), 0, 0)
        }
    }
}
