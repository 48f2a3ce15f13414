/*
 * Shows a row of level tabs above a list of questions for the selected level, both built from the
 * PubTopicDetail passed to setData. setData must run first, because every other method reads the
 * lateinit questionDetail. Tab clicks go through selectTab, which restyles the tabs, rebuilds the
 * question list and then notifies onTopicListener. updateLevel swaps one level's questions into
 * the same detail object and either refreshes the list or switches to that tab. When no listener
 * is set, tabs and questions are not clickable and use an unclickable background.
 */
package com.lannevel.porostwo.business.family.pub.question.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout

import androidx.constraintlayout.widget.ConstraintLayout

import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.ItemPubQuestionBinding
import com.lannevel.poros.databinding.ItemPubQuestionTitleTabBinding
import com.lannevel.poros.databinding.ViewPubQuestionBinding
import com.lannevel.porostwo.bean.PubTopic
import com.lannevel.porostwo.bean.PubTopicDetail
import com.lannevel.porostwo.bean.PubTopicLevel
import com.lannevel.porostwo.utils.setClickAction
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setDrawableRight
import com.lannevel.porostwo.utils.setVisibleOrGone
import com.lannevel.porostwo.utils.setVisibleOrInvisible

/**
 * 提问视图 <br></br>
 */
class QuestionView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr) {
    private lateinit var binding: ViewPubQuestionBinding
    /**
     * Holds the caller's object itself, not a copy: updateLevel writes new topic_list values into
     * it.
     */
    private lateinit var questionDetail: PubTopicDetail //当前阶段数据
    private var tabBar: LinearLayout //title 栏
    /**
     * Index into questionDetail.topic_level_list, and also the position of the matching child in
     * tabBar.
     */
    var currentTabIndex: Int = 0 //当前tab索引
        private set
    var onTopicListener: OnTopicListener? = null

    init {
        // Passing this as the parent attaches the inflated layout straight into this
        // ConstraintLayout.
        binding = ViewPubQuestionBinding.inflate(LayoutInflater.from(context), this)
        tabBar = LinearLayout(context)
        binding.hsvQuestionTitleBar.addView(tabBar)
    }

    private val justShowQuestionList: Boolean //是否只展示问题列表
        get() {
            // Read each time tabs or questions are built, so a listener set after setData takes
            // effect only on the next render.
            return onTopicListener == null
        }

    /**
     * 渲染 tab 栏
     */
    private fun renderTabs() {
        val tabs: List<TabItem> = questionDetail.topic_level_list.map {
            TabItem(it.getTitle(), it.isUnlock())
        }
        // Clearing first keeps repeated setData calls from adding a second set of tabs.
        tabBar.removeAllViews()
        val inflater = LayoutInflater.from(context)
        // Tabs are added in level order, so tabBar child i matches level i; selectTab depends on
        // this.
        for ((i, tab) in tabs.withIndex()) { //构造 tab
            val selected = currentTabIndex == i
            val itemBinding = ItemPubQuestionTitleTabBinding.inflate(inflater, tabBar, true)
            itemBinding.tvTitle.text = tab.title
            itemBinding.tvTitle.setDrawableRight(if (tab.isUnlock) 0 else 2131233970)
            itemBinding.tvTitle.isSelected = selected
            itemBinding.viewIndicator.setVisibleOrInvisible(selected)
            // With no listener the tab gets no click handler at all, so a tab cannot be changed by
            // touch.
            if (!justShowQuestionList) { //点击事件
                itemBinding.root.setDebouncedClick() {
                    if (tab.isUnlock) {
                        selectTab(i)
                    } else {
                        ToastUtils.showShort("尚未解锁～")
                    }
                }
            }
        }
    }

    /**
     * 选择某个 tab
     *
     * @param index tab 索引
     */
    fun selectTab(index: Int) {
        if (currentTabIndex == index) { //不需要切换 (已经是该 tab 了)
            return
        }
        currentTabIndex = index
        var i = 0
        val count = tabBar.childCount
        while (i < count) { //选中当前 tab
            val tabLayout = tabBar.getChildAt(i)
            // Binds to the existing child views instead of inflating, so only the selection state
            // changes.
            val tabBinding = ItemPubQuestionTitleTabBinding.bind(tabLayout)
            val selected = currentTabIndex == i
            tabBinding.tvTitle.isSelected = selected
            tabBinding.viewIndicator.setVisibleOrInvisible(selected)
            ++i
        }
        // Questions are rebuilt before the listener runs, so the callback sees the new tab's list
        // already shown.
        renderQuestions()
        onTopicListener?.onTabSelected(index) //通知切换
    }

    /**
     * 渲染题目
     */
    private fun renderQuestions() {
        val questionList = questionDetail.topic_level_list[currentTabIndex].topic_list
        binding.llQuestion.removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (pubTopic in questionList) { //构造问题条目
            val itemBinding = ItemPubQuestionBinding.inflate(inflater, binding.llQuestion, true)
            // The background is chosen by whether a listener exists when the list is built.
            val backgroundResId = if (justShowQuestionList) R.drawable.bg_pub_selector_question_unclickable else R.drawable.bg_pub_selector_question
            itemBinding.root.setBackgroundResource(backgroundResId)
            itemBinding.tvQuestion.text = pubTopic.topic
            itemBinding.tvNewCpTag.setVisibleOrGone(pubTopic.is_cp_topic)
            if (!justShowQuestionList) { //问题点击事件
                itemBinding.root.setClickAction() {
                    onTopicListener?.onTopicClick(pubTopic)
                }
            }
        }
    }

    /**
     * 更新级别题目列表
     *
     * @param level 题目级别
     */
    fun updateLevel(level: PubTopicLevel) {
        var index = -1
        for (i in questionDetail.topic_level_list.indices) { //遍历查找
            val pubLevel = questionDetail.topic_level_list[i]
            // Levels are matched by their topic_level value, not by object identity; the first
            // match wins.
            if (pubLevel.topic_level == level.topic_level) { //题目级别一致则是位于该级别 tab 中
                index = i //获取对应 tab 索引
                break
            }
        }
        if (index <= -1) { //没找到目稿题目 tab 索引不做变更
            return
        }
        // Writes into the shared detail object, so the new list is used by later renders of this
        // tab too.
        questionDetail.topic_level_list[index].topic_list = level.topic_list //更新对应内容
        if (currentTabIndex == index) { //当前目标 tab 不需要切换 (直接刷新列表)
            renderQuestions()
        } else {
            // A different tab goes through selectTab, which also re-renders and calls
            // onTabSelected; the same tab only re-renders without a callback.
            selectTab(index)
        }
    }

    /**
     * 获取当前选中的 Tab 数据
     *
     * @return pub topic level
     */
    val currentTopicLevel: String
        get() = questionDetail.topic_level_list[currentTabIndex].topic_level

    //设置视图数据
    fun setData(questionDetail: PubTopicDetail) {
        this.questionDetail = questionDetail
        //选中已解锁的levels
        val levels = questionDetail.topic_level_list.filter { it.isUnlock() }
        // The index is the count of unlocked levels minus one; for [unlocked, unlocked, locked] it
        // is 1, so the second tab starts selected.
        currentTabIndex = levels.lastIndex
        renderTabs()
        renderQuestions()
    }

    class TabItem(val title: String, val isUnlock: Boolean)

    //题目点击监听器
    interface OnTopicListener {
        /**
         * 题目点击
         *
         * @param topic 目稿题目详情
         */
        fun onTopicClick(topic: PubTopic)

        /**
         * 标签选择
         *
         * @param index 选中标签索引
         */
        fun onTabSelected(index: Int)
    }
}
