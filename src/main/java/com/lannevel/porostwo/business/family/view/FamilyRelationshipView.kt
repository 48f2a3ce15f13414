/*
 * Renders a relationship panel inside this FrameLayout: a two-column grid of relation categories,
 * each row with a count and a horizontal strip of up to three avatars. The view inflates its own
 * layout into itself and wires every click handler once, in init. The public fields are read only
 * when a click happens, so callers can set them at any time before the user taps. The bottom
 * button either shows a hint or opens KinGiftDialog and then reports a tracking event. The tip
 * icon opens the intro popup, and both the "more" link and each category row route to the
 * relationship page for userId.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.SizeUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyRelationshipViewBinding
import com.lannevel.poros.databinding.ItemRelationshipItemViewBinding
import com.lannevel.poros.databinding.ItemRelationshipViewBinding
import com.lannevel.porostwo.bean.RelationCateInfo
import com.lannevel.porostwo.business.closefriend.AddCloseFriendActivity
import com.lannevel.porostwo.business.family.dialog.KinGiftDialog
import com.lannevel.porostwo.business.family.dialog.RelationshipIntroduceDialog
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.DimensionUtils
import com.lannevel.porostwo.widgets.setClickListener
import com.luck.picture.lib.decoration.GridSpacingItemDecoration
import analytics.EventReporter
import com.lannevel.base.ext.lazyNone

/**
 * 「亲密关系」展示视图：关系分类列表、关系说明与建立关系入口。
 */
class FamilyRelationshipView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Identity of the profile owner, passed to the gift dialog, the router and the tracking event
     * at click time.
     */
    var userId: String = ""
    var userName: String = ""
    var userAvatar: String = ""
    /**
     * Either id may be null; the dialog receives an empty string for null, while tracking forwards
     * the value as it is.
     */
    var mFamilyId: String? = null
    var mFamilyTeamId: String? = null

    /** 来源场景（用于埋点与建立关系弹框 entry） */
    var mEntryScene: String? = null

    /** 当前是否已存在关系（影响埋点 button_type） */
    var mHasRelation: Boolean = false

    /** 仅 CP：点击建立关系按钮只提示，不弹出建立关系弹框 */
    var mIsOnlyCp: Boolean = false

    /**
     * The layout is inflated with attach set to true, so its views become children of this
     * FrameLayout; the first access happens in init.
     */
    private val binding by lazyNone { inflateBinding(context, this) }
    /**
     * Created on first tap and reused for every later tap.
     */
    private val tipDialog by lazyNone { createTipDialog(context) }
    /**
     * This is declared before the init block, so it is already assigned when initViews sets it on
     * the RecyclerView; moving init above it would bind a null adapter.
     */
    private val adapter = RelationCateAdapter()
    private val relationCates = arrayListOf<RelationCateInfo>()
    private val tipItems = arrayListOf<String>()

    init {
        initViews()
    }

    private fun initViews(){
        binding.rv.layoutManager = GridLayoutManager(context, 2)
        binding.rv.adapter = adapter
        val spacePx = SizeUtils.dp2px(12f)
        // The first argument matches the grid's span count of 2, giving a 12dp gap between the
        // columns.
        binding.rv.addItemDecoration(GridSpacingItemDecoration(2, spacePx, false))

        binding.bottomTv.setClickListener {
            // In the CP-only case the handler returns early, so neither the dialog nor the
            // tracking event fires.
            if (mIsOnlyCp) {
                ToastUtils.showShort(context.getString(R.string.relationship_cp_only_one_hint))
                return@setClickListener
            }
            KinGiftDialog(context).apply {
                setSource(mEntryScene, "button")
                showDialog(
                    AddCloseFriendActivity.KinUserInfo(userId, userName, userAvatar),
                    AddCloseFriendActivity.KinFamilyInfo(mFamilyId ?: "", mFamilyTeamId ?: "", "")
                )
            }
            // A non-empty team id takes priority: with team "" and family "f1", sceneId is "f1";
            // if both are null, sceneId is null.
            val sceneId = if (!mFamilyTeamId.isNullOrEmpty()) {
                mFamilyTeamId
            } else {
                mFamilyId
            }
            // Reported after the dialog is shown, with button_type chosen from mHasRelation.
            RelationBuildTracker.reportBuildClick(
                targetUserId = userId,
                secneId = sceneId,
                sceneType = mEntryScene,
                hasRelation = mHasRelation
            )
        }
        binding.tipIv.setDebouncedClick {
            // Passes the current tipItems on every tap, so the popup shows whatever the list holds
            // at that moment.
            tipDialog.setIntroInfo(tipItems)
            tipDialog.showPopupWindow()
        }
        binding.moreTv.setClickListener {
            AppRouter.routeToRelationship(userId)
        }
    }

    /**
     * Declared as an inner class so its holders can read the outer userId when routing.
     */
    inner class RelationCateAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var cates = arrayListOf<RelationCateInfo>()

        /**
         * The default itemView is inflated with no parent, so it has no layout params until init
         * sets them.
         */
        inner class RelationCateViewHolder(
                private val context: Context,
                itemView: View = ItemRelationshipViewBinding.inflate(LayoutInflater.from(context)).root,
        ) : RecyclerView.ViewHolder(itemView) {
            private val binding = ItemRelationshipViewBinding.bind(itemView)

            init {
                // Each category row fills the cell width and has a fixed height of 32dp.
                binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DimensionUtils.dpToPxInt(32))
                binding.clickView.setDebouncedClick { AppRouter.routeToRelationship(userId) }
                // Adds a 4dp gap to the right of every avatar, including the last one.
                binding.rv.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
                        super.getItemOffsets(outRect, view, parent, state)
                        val space = SizeUtils.dp2px(4f)
                        outRect.right = space
                    }
                })
                binding.rv.layoutManager = LinearLayoutManager(context).apply {
                    orientation = LinearLayoutManager.HORIZONTAL
                }
                binding.rv.adapter = RelationItemAdapter()
            }

            fun bindInfo(info: RelationCateInfo) {
                // Shows the full count even when fewer avatars are drawn; a desc of "Family" with
                // 5 kins reads "Family(5)".
                binding.descTv.text = "${info.desc}(${info.kin_list.size})"

                // The type check keeps the cast safe if the adapter is ever replaced.
                if (binding.rv.adapter is RelationItemAdapter) {
                    val adapter = binding.rv.adapter as RelationItemAdapter
                    // 最多展示 3 个头像
                    val list = if (info.kin_list.size > 3) {
                        // With 5 kins, only indices 0 to 2 are shown; setItems copies them into
                        // its own list.
                        info.kin_list.subList(0, 3)
                    } else {
                        info.kin_list
                    }
                    adapter.setItems(list)
                }
            }

            inner class RelationItemAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
                private var kins = arrayListOf<RelationCateInfo.RelationInfo>()

                /**
                 * Replaces the whole list and redraws every item, with no diffing.
                 */
                fun setItems(items: List<RelationCateInfo.RelationInfo>) {
                    kins.clear()
                    kins.addAll(items)
                    notifyDataSetChanged()
                }

                override fun getItemCount(): Int = kins.size

                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
                    return RelationItemViewHolder(parent.context)
                }

                override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                    if (holder is RelationItemViewHolder) {
                        holder.bindKin(kins[position])
                    }
                }

                inner class RelationItemViewHolder(
                        private val context: Context,
                        itemView: View = ItemRelationshipItemViewBinding.inflate(LayoutInflater.from(context)).root,
                ) : RecyclerView.ViewHolder(itemView) {
                    private val binding = ItemRelationshipItemViewBinding.bind(itemView)

                    init {
                        // Each avatar cell is a fixed 24dp square.
                        binding.root.layoutParams = RecyclerView.LayoutParams(DimensionUtils.dpToPxInt(24), DimensionUtils.dpToPxInt(24))
                    }

                    fun bindKin(info: RelationCateInfo.RelationInfo) {
                        binding.avatarIv.loadAdaptive(info.kin_avatar_url)
                    }
                }
            }
        }

        override fun getItemCount(): Int {
            return cates.size
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            return RelationCateViewHolder(parent.context)
        }

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is RelationCateViewHolder) {
                holder.bindInfo(cates[position])
            }
        }
    }

    private fun inflateBinding(context: Context, attachParent: ViewGroup): FamilyRelationshipViewBinding {
        val binding = FamilyRelationshipViewBinding.inflate(LayoutInflater.from(context), attachParent, true)
        return binding
    }

    private fun createTipDialog(context: Context): RelationshipIntroduceDialog {
        return RelationshipIntroduceDialog(context)
    }

    /**
     * 建立关系按钮点击埋点
     * 事件码：b_new_relation_build_button_click
     */
    object RelationBuildTracker {
        fun reportBuildClick(
                targetUserId: String?,
                secneId: String?,
                sceneType: String?,
                hasRelation: Boolean,
        ) {
            // Null arguments are kept in the map as null values rather than being dropped.
            val params = hashMapOf<String, String?>(
                "target_user_id" to targetUserId,
                "secene_id" to secneId,
                "scene_type" to sceneType,
                // 已有关系上报 extend_dur，否则上报 new_bulid
                "button_type" to if (hasRelation) "extend_dur" else "new_bulid",
            )
            // Sends the event with the keys exactly as they are spelled in the map above.
            EventReporter.reportEventWithParams("b_new_relation_build_button_click", params)
        }
    }
}
