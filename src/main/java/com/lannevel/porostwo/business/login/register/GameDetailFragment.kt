/*
 * Lets a newcomer pick zone and rank options, or favourite games, for one game type, then hands
 * the picks to the hosting guide activity. newInstance packs the type and a SettingEditGameBean
 * into arguments. onViewCreated unpacks them, builds gameItems as the list rows, and creates a map
 * from row index to that row's count of selected items. Each row hosts a three-column grid:
 * OtherGameAdapter for "other", RankAdapter otherwise. That adapter toggles item select flags,
 * updates the map and calls setNextSelected, and the Next button then either shows a hint or
 * submits JSON.
 */
package com.lannevel.porostwo.business.login.register

import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.BaseRecyclerAdapter
import app.adapter.BaseViewHolder as RecyclerViewHolder
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FragmentGameDetailBinding
import com.lannevel.poros.entity.EditGameBean
import com.lannevel.poros.entity.SettingEditGameBean
import com.lannevel.porostwo.base.BaseBindingFragment
import com.lannevel.porostwo.business.login.NewComerGuideActivity
import com.lannevel.porostwo.utils.setDebouncedClickListener
import statistics.ProStatistics

class GameDetailFragment : BaseBindingFragment<FragmentGameDetailBinding>() {

    /**
     * Set only from the arguments in onViewCreated. It decides both which rows are built and which
     * inner adapter each row uses.
     */
    var type: String? = null
        private set
    private var gameBean: SettingEditGameBean? = null
    // 游戏项
    val gameItems : MutableList<EditGameBean> = mutableListOf()
    override fun pageName():String = "p_game_detail"

    override fun onResume() {
        super.onResume()
        ProStatistics.trackEvent("b_rank_select_exposure", hashMapOf())
    }

    // 子列表选择变化后更新“下一步”按钮的选中状态
    fun setNextSelected(selected: Boolean) {
        // The Next click handler treats this flag as the only sign that every row has at least one
        // pick.
        binding.next.isSelected = selected
    }

    companion object {
        /**
         * onViewCreated ignores the bean unless it reads back as a SettingEditGameBean.
         */
        fun newInstance(type: String, data: SettingEditGameBean?): GameDetailFragment {
            val fragment = GameDetailFragment()
            val bundle = Bundle()
            bundle.putString("type", type)
            bundle.putSerializable("gameBean", data)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        arguments?.let {
            type = it.getString("type")
            val data = it.getSerializable("gameBean")
            if (data is SettingEditGameBean) {
                gameBean = data
            }
        }
        // 荣耀 和平 lol 先添加 大区，后添加段位
        if (gameBean != null && type != null) {
            when(type) {
                "wzry" -> {
                    gameItems.add(gameBean?.honor_of_kings?.zone!!) // 大区
                    gameItems.add(gameBean?.honor_of_kings?.rank!!) // 段位
                }
                "hpjy" -> {
                    gameItems.add(gameBean?.peace_elite?.zone!!) // 大区
                    gameItems.add(gameBean?.peace_elite?.rank!!) // 段位
                }
                "lolm" -> {
                    gameItems.add(gameBean?.lolm?.zone!!) // 大区
                    gameItems.add(gameBean?.lolm?.rank!!) // 段位
                }
                "other" -> {
                    // The other case gets a single built row keyed "other", so its submitted array
                    // is keyed "other".
                    var bean = EditGameBean()
                    bean.des = "其他游戏"
                    bean.items = gameBean?.other?.list
                    bean.key = "other"
                    gameItems.add(bean)
                }
            }
        }

        // Every entry starts at zero. The child adapters share and mutate this same map, using the
        // row index they were given.
        val map = HashMap<Int, Int>(gameItems.size)
        for (mutableEntry in 0..gameItems.size) {
            map.put(mutableEntry, 0)
        }
        binding.next.setDebouncedClickListener {
            if (!binding.next.isSelected) {
                if (type != "other") {
                    // Finds the first row with no pick and names what is missing: key 0 asks for a
                    // zone, key 1 for a rank, and any other key gets a general prompt.
                    map.entries.firstOrNull { it.value == 0 }?.let {
                        when(it.key) {
                            0 -> {
                                ToastUtils.showShort("请选择您的游戏大区")
                            }
                            1 -> {
                                ToastUtils.showShort("请选择您的游戏段位")
                            }
                            else -> {
                                ToastUtils.showShort("请完善您的游戏信息")
                            }
                        }
                    }
                } else {
                    ToastUtils.showShort("请选择你喜欢的游戏")
                }

            } else {
                // 已选择的结果
                val result = JsonObject()
                // Collects the ids of selected items in rows keyed "rank" as a comma list, which
                // is passed on as level.
                var step = StringBuffer()
                gameItems.forEach {
                    val value =  JsonArray()
                    it.items.forEach { items ->
                        if (items.select) {
                            items.id.apply {
                                // Ids must be numeric strings, since parseInt throws
                                // NumberFormatException otherwise. Every row adds an entry to
                                // result, which is an empty array when none of its items is
                                // selected.
                                value.add(Integer.parseInt(this))
                                if (it.key == "rank") {
                                    step.append(items.id + ",")
                                }
                            }
                        }
                    }
                    result.add(it.key, value)
                }
                // 删除末尾的逗号
                if (step.isNotEmpty()) {
                    // Drops the trailing comma: selecting ids 3 and 5 builds "3,5," and leaves
                    // "3,5".
                    step.replace(step.length-1, step.length, "")
                }
                // 游戏数据
                when (type) {
                    "other" -> {
                        (activity as NewComerGuideActivity).setLoginParams(
                            mapOf("game_info" to result), 4,
                            type = this.type ?: "",
                            level = step.toString())
                    }
                    else -> {
                        // For type wzry the payload becomes game_info = {"wzry": result}, with one
                        // array per row key, while the other case sends result unwrapped. Both
                        // branches cast activity, so the host must be a NewComerGuideActivity.
                        val gameInfo = JsonObject()
                        gameInfo.add(type, result)
                        (activity as NewComerGuideActivity).setLoginParams(
                            mapOf("game_info" to gameInfo), 4,
                            type = this.type ?: "",
                            level = step.toString())
                    }
                }


            }
        }

        binding.gameDetailRv.apply {
            val manager = LinearLayoutManager(context)
            manager.orientation = LinearLayoutManager.VERTICAL
            layoutManager = manager
            adapter = object :
                BaseRecyclerAdapter<EditGameBean>(context, R.layout.item_game, gameItems) {
                override fun convert(holder: RecyclerViewHolder, t: EditGameBean, position: Int) {
                    if (type != "other") {
                        // Non-other rows show des followed by a grey " (可多选)" suffix at 12dp,
                        // while the other row hides its title.
                        val sBuilder = SpannableStringBuilder(t.des)
                        val sb1 = SpannableString(" (可多选)")
                        //sb1是字符串设置文字大小的核心代码
                        val textSize = AbsoluteSizeSpan(12, true)
                        val textColor = ForegroundColorSpan(Color.parseColor("#A4A9B3"))
                        sb1.setSpan(textSize, 0, sb1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        sb1.setSpan(textColor, 0, sb1.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                        val sb2 = sBuilder.append(sb1)
                        holder.setText2(R.id.des, sb2)
                        holder.setVisibility2(R.id.des, View.VISIBLE)

                    } else {
                        holder.setVisibility2(R.id.des, View.GONE)
                    }

                    holder.getView<RecyclerView>(R.id.innerRecyclerView).apply {
                        val manager = GridLayoutManager(context, 3)
                        manager.orientation = LinearLayoutManager.VERTICAL
                        layoutManager = manager
                        if (type == "other") {
                            adapter = context.let { OtherGameAdapter(map, position,this@GameDetailFragment, it, t.items) }
                        } else {
                            adapter = context.let { RankAdapter(map, position, this@GameDetailFragment, it, t.items) }
                        }
                        // Rebinding a recycled row reaches this code again, and the count check
                        // keeps the spacing from stacking.
                        if (itemDecorationCount == 0) {
                            addItemDecoration(GridSpacingDecoration())
                        }
                    }
                }
            }
        }


    }

}
