/*
 * Rotates family notices in a ViewFlipper. setData merges active notices, another family's
 * birthday entry, unseen slide notices and a golden bless message into one ordered list, then
 * addNoticeViews builds one child per entry whose type it supports and maps each entry to its
 * view. Flipping runs only while two or more children exist, and the view hides itself when none
 * remain. A golden notice's callback goes through removeNotice, which drops the entry from both
 * the list and the map. SwitcherTextView draws one ActiveNotice and, on click, may store its id as
 * seen and posts its type to a shared view model.
 */
package com.lannevel.porostwo.business.family.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ViewFlipper
import androidx.core.view.isVisible
import app.media.utils.RoomViewModel
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.FamilyNoticeItemViewBinding
import com.lannevel.porostwo.bean.ActiveNotice
import com.lannevel.porostwo.bean.FamilyInfo
import com.lannevel.porostwo.business.family.dialog.tiger.template.view.GoldenTemplateNoticeView
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.union.v2.UnionHallContainerActivity
import com.lannevel.porostwo.utils.MmkvUtil
import com.lannevel.porostwo.utils.UserFlagStore
import com.lannevel.porostwo.utils.nullIfEmpty
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.porostwo.widgets.setClickListener

class FamilyNoticeSwitcherView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewFlipper(context, attrs) {

    /**
     * Milliseconds between flips, passed to setFlipInterval.
     */
    private val flipInterval = 3000
    private val notices = ArrayList<Any>()
    /**
     * Keyed by the entry itself, so two equal entries share one key and the later view replaces
     * the earlier one in the map.
     */
    private val noticeViews = mutableMapOf<Any, View>()

    init {
        setOutAnimation(context, R.anim.poros_switcher_out)
        setInAnimation(context, R.anim.poros_switcher_in)
        setFlipInterval(flipInterval)
        // Flipping starts only through the explicit startFlipping calls below.
        isAutoStart = false
    }

    private fun removeNotice(notice: Any) {
        // With 3 children, removing one leaves 2 and flipping resumes; with 2 it leaves 1, which
        // stays still; with 1 the view is hidden.
        stopFlipping()
        notices.remove(notice)
        noticeViews.remove(notice)?.let {
            removeView(it)
        }
        if (childCount > 1) {
            startFlipping()
        } else if (childCount == 0) {
            setGone()
        }
    }

    private fun addNoticeViews() {
        // Old children are dropped here, while setData has already cleared the map, so list, map
        // and children are rebuilt together.
        removeAllViews()
        notices.forEach {
            val targetView = when (it) {
                is ActiveNotice -> SwitcherTextView(context).also { stv -> stv.setData(it) }
                is FamilyInfo.DragonBless -> GoldenTemplateNoticeView(context).also { gtnv ->
                    gtnv.bindNotice(it) {
                        // The golden notice's callback removes its entry and view without
                        // rebuilding the other notices.
                        removeNotice(it)
                    }
                }
                else -> null
            }
            // Entries of any other type get no view and are skipped, though they stay in the
            // notices list.
            if (targetView != null) {
                addView(targetView, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
                noticeViews[it] = targetView
            }
        }
        if (childCount > 1) {
            startFlipping()
        } else if (childCount == 0) {
            setGone()
        }
    }

    fun setData(familyInfo: FamilyInfo?) {
        stopFlipping()
        // A null info returns with flipping stopped and the current children left in place.
        if (familyInfo == null) {
            return
        } else {
            noticeViews.clear()
            notices.clear()
            val haveActiveNotice = familyInfo.active_notice.isNotEmpty()

            if (haveActiveNotice) {
                notices.addAll(familyInfo.active_notice)
            }

            familyInfo.otherFamilyBirthday?.let { pair ->
                if (!pair.familyId.isNullOrBlank()) {
                    // The union id is copied onto the birthday entry before it is queued.
                    pair.unionId = familyInfo.union_id
                    notices.add(pair)
                }
            }

            if (familyInfo.slide_notice.isNotEmpty()) {
                // Drop slide notices whose id was already stored as seen
                familyInfo.slide_notice.toMutableList().also {
                    // family_notice entries are compared with the id under the family key, and
                    // every other type with the id under the night key.
                    it.removeAll { notice ->
                        if (notice.type == "family_notice") {
                            MmkvUtil.decodeInt("family_notice_id", 0) == notice.notice_id
                        } else {
                            MmkvUtil.decodeInt("family_night_notice_id", 0) == notice.notice_id
                        }
                    }
                }.nullIfEmpty()?.let {
                    // If every slide notice was already seen, nothing is added.
                    notices.addAll(it)
                }
            }
            // The bless message is added only for non-visitors, outside a birthday party, when it
            // is non-blank and not yet shown today, so the !! below cannot throw.
            if (!familyInfo.is_visitor && !familyInfo.isBirthdayParty && !familyInfo.dragonBlessMsg.isNullOrBlank()
                && !UserFlagStore.isGoldenBlessNoticeShownToday()
            ) {
                notices.add(FamilyInfo.DragonBless(familyInfo.dragonBlessMsg!!))
            }
        }

        // Queue order is active notices, birthday, unseen slide notices, then bless.
        if (notices.isEmpty()) {
            setGone()
        } else {
            setVisible()
            addNoticeViews()
        }
    }

    /**
     * A null context throws here.
     */
    class SwitcherTextView(context: Context?) : FrameLayout(context!!) {

        private val binding =
            FamilyNoticeItemViewBinding.inflate(LayoutInflater.from(context), this, true)

        fun setData(
            noticeInfo: ActiveNotice?
        ) {
            if (noticeInfo == null) {
                return
            } else {
                // Root and button are made visible again on each bind.
                binding.rootView.visibility = View.VISIBLE
                binding.noticeBtnView.isVisible = true
                // night_notice gets its own colours and button; every other type uses the family
                // style.
                if (noticeInfo.type == "night_notice") {
                    binding.rootView.setBackgroundResource(com.lannevel.poros.R.drawable.poros_family_night_notice)
                    binding.noticeIconView.setImageResource(com.lannevel.poros.R.mipmap.poros_family_night_notice)
                    binding.noticeTextView.setTextColor(0xFF6A4DE4.toInt())
                    binding.noticeBtnView.setBackgroundResource(R.drawable.poros_family_night_notice_btn)
                    binding.noticeBtnView.text = "立即查看"
                    binding.rootView.setClickListener {
                        // The stored id is what setData later compares to drop this notice from
                        // the slide list.
                        MmkvUtil.encode("family_night_notice_id", noticeInfo.notice_id)
                        PorosApplication.instance.getViewModel(RoomViewModel::class.java).noticeTypeLiveData.postValue(
                            noticeInfo.type
                        )
                    }
                } else {
                    binding.rootView.setBackgroundResource(com.lannevel.poros.R.drawable.poros_family_notice)
                    binding.noticeIconView.setImageResource(com.lannevel.poros.R.mipmap.poros_family_notice)
                    binding.noticeTextView.setTextColor(0xFF21DACC.toInt())
                    binding.noticeBtnView.setBackgroundResource(R.drawable.poros_family_notice_btn)
                    binding.noticeBtnView.text = "去看看"
                    // Only in these two activities do non-family notices lose their button and
                    // show as plain text.
                    if (context is MainActivity || context is UnionHallContainerActivity) {
                        //不是家族状态的全服公告只当做动态显示 不显示跳转按钮
                        if (noticeInfo.type != "family_notice") {
                            binding.noticeBtnView.isVisible = false
                        }
                    }

                    binding.rootView.setClickListener {
                        if (noticeInfo.type == "family_notice") {
                            MmkvUtil.encode("family_notice_id", noticeInfo.notice_id)
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java).noticeTypeLiveData.postValue(
                                noticeInfo.type
                            )
                        } else {
                            // Other types post an empty string and store no id, so they are never
                            // filtered as seen.
                            PorosApplication.instance.getViewModel(RoomViewModel::class.java).noticeTypeLiveData.postValue("")
                        }
                    }
                }
                // The title is set for both styles.
                binding.noticeTextView.text = noticeInfo.title
            }
        }
    }
}
