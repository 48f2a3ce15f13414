/*
 * Shows up to three close-friend avatars with colored relation tags for a user, and lets taps on
 * placeholder slots open the add-close-friend route. bindData stores the routing fields and asks
 * CloseFriendViewModel for the user's data. Its callback runs bindBean, which chooses the empty or
 * populated layout and passes the list to bindCloseFriends. Placeholder slots appear only when the
 * viewer is not the owner, the view is not in gift mode and the bean is not marked crony.
 * openCloseFriendPage reads the fields stored by the last bindData call.
 */
package com.lannevel.porostwo.business.closefriend

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import app.media.utils.AppUtils
import com.blankj.utilcode.util.ToastUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.GoogFriendViewBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendBean
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendItemInfo
import com.lannevel.porostwo.business.closefriend.wall.CloseFriendViewModel
import com.lannevel.porostwo.business.router.AppRouter
import com.lannevel.porostwo.utils.loadAdaptive
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.utils.setGone
import com.lannevel.porostwo.utils.setInvisible
import com.lannevel.porostwo.utils.setVisible
import com.lannevel.base.ext.dpToPxInt

class CloseFriendView
@JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr) {

    private var isSelf = false
    // Inflated lazily with this view as parent, so the child views are attached on first access.
    private val mBinding: GoogFriendViewBinding by AppUtils.lazyNone {
        GoogFriendViewBinding.inflate(LayoutInflater.from(context), this@CloseFriendView)
    }

    // Filled on each bindBean call and null until data arrives, so the safe calls below do nothing
    // before then.
    private var avatarViews: List<ImageView>? = null
    private var tagViews: List<TextView>? = null

    // Built straight from the factory, so this instance belongs to this view alone and is not kept
    // in a ViewModelStore.
    private val viewMode: CloseFriendViewModel by AppUtils.lazyNone {
        ViewModelProvider.NewInstanceFactory().create(CloseFriendViewModel::class.java)
    }

    private val maxVisible: Int = 3
    private var isDisabled: Boolean = false
    private var userId: String? = ""
    private var sourceTag: String? = null
    private var extraOne: String? = null
    private var extraTwo: String? = null
    private var extraThree: String? = null
    private var fromTag: String? = null
    // "family" when fromTag is null or empty, otherwise "voice_room"; it is passed to the router
    // as the last argument.
    private val from: String
        get() = if(fromTag.isNullOrEmpty()) "family" else "voice_room"
    private var extra: String? = null


    init {
        setupViews()
        setupListeners()
    }

    private fun setupViews() {
    }

    private fun setupListeners() {
    }


    private fun openCloseFriendPage() {
        // A disabled view only shows the coming-soon toast and never routes. A null userId also
        // routes nowhere.
        if (isDisabled) {
            ToastUtils.showShort(context.getString(R.string.coming_soon))
            return
        }
        userId?.let {
            AppRouter.routeToAddCloseFriend(
                it,
                null,
                sourceTag,
                extraOne,
                fromTag,
                extraThree,
                extra,
                from
            )
        }
    }

    fun bindData(userId: String?, isDisabled: Boolean
                 , isOnGift:Boolean = false,
                 source:String? = "",
                 extraTwo:String? = "",
                 extraOne:String? = "",
                 fromTag:String? = "",
                 extraThree:String? = "",
                 extra:String? = ""
    ){
        sourceTag = source
        this.extraTwo = extraTwo
        this.extraOne = extraOne
        this.isDisabled = isDisabled
        this.userId = userId
        this.fromTag = fromTag
        this.extraThree = extraThree
        this.extra = extra
        // A null userId never counts as self, because it is compared against a non-null account
        // id.
        isSelf = userId == AccountUtil.getUserIdOrEmpty()
        // The lookup starts only for a non-null id, so a null id leaves the previous binding on
        // screen.
        userId?.let {
            viewMode.getCloseFriendInfo(it, false) { bean ->
                bindBean(bean, isOnGift)
            }
        }
    }

    private fun bindBean(bean: CloseFriendBean, isOnGift: Boolean) {
        avatarViews = listOf(
            mBinding.ivFriendHeadOne,
            mBinding.ivFriendHeadTwo,
            mBinding.ivFriendHeadThree
        )
        tagViews = listOf(
            mBinding.tvFriendHeadOne,
            mBinding.tvFriendHeadTwo,
            mBinding.tvFriendHeadThree
        )
        // True only for someone else's profile, outside gift mode, when the bean is not crony.
        val needDefaultPlaceholder = !isSelf && !isOnGift && !bean.isCrony
        // A null or empty list hides the whole view in gift mode. Otherwise it hides the avatar
        // row, shows the add hint and, if allowed, a placeholder in slot 0.
        if(bean.closeFriendList.isNullOrEmpty()){
            if(isOnGift){
                setGone()
            }else{
                setVisible()
                mBinding.headViews.setGone()
                mBinding.emptyHint.text = context.getString(R.string.tap_to_add_your_close_friends)
                if(needDefaultPlaceholder) showPlaceholder(0)
            }
        }else{
            setVisible()
            mBinding.emptyHint.text = context.getString(R.string.friends_list)
            bean.closeFriendList?.let {
                bindCloseFriends(it.toMutableList(), needDefaultPlaceholder)
            }
        }
    }

    private fun bindCloseFriends(closeFriendList: MutableList<CloseFriendItemInfo>, needDefaultPlaceholder:Boolean) {
        // Pad the list with empty items so every visible slot has an entry
        if(closeFriendList.size < maxVisible) {
            // The list is never empty here because bindBean handles that case, so size-1 is at
            // least 0. The loop adds maxVisible-size+1 entries. For example, one friend gives i =
            // 0, 1, 2 and four entries, and the fourth is skipped below.
            for (i in (closeFriendList.size-1) until maxVisible){
                closeFriendList.add(CloseFriendItemInfo())
            }
        }
        closeFriendList.forEachIndexed { index, closeFriendItemInfo ->
            if(index >= maxVisible) return@forEachIndexed
            // A slot that lacks either an avatar or a nickname, which includes padded entries, is
            // made invisible but keeps its space.
            if(closeFriendItemInfo.avatarUrl.isNullOrEmpty() || closeFriendItemInfo.nickName.isNullOrEmpty()){
                avatarViews?.get(index)?.setInvisible()
                tagViews?.get(index)?.setInvisible()
            }else{
                avatarViews?.get(index)?.setVisible()
                tagViews?.get(index)?.setVisible()
                avatarViews?.get(index)?.loadAdaptive(url = closeFriendItemInfo.avatarUrl)
                tagViews?.get(index)?.text = closeFriendItemInfo.kinRelationName
                tagViews?.get(index)?.setBackgroundResource(getKinBackground(closeFriendItemInfo.kinType))
                val colorStr = getKinColor(closeFriendItemInfo.kinType)
                // parseColor accepts the #RRGGBB strings returned by getKinColor.
                tagViews?.get(index)?.setTextColor(Color.parseColor(colorStr))
            }
        }
        if(needDefaultPlaceholder){
            // Only entries with a non-empty userId count. For example, if two entries carry a
            // userId, realList.size is 2 and the placeholder fills slot 2.
            val realList = closeFriendList.filter {dataItem ->
                !dataItem.userId.isNullOrEmpty()
            }
            if(realList.size < maxVisible){
                showPlaceholder(realList.size)
            }
        }
    }

    // kinType 5 and 12 get their own tag backgrounds. Any other value, including null, falls back
    // to the default; the cases match getKinColor.
    private fun getKinBackground(kinType: Int?): Int {
        return when(kinType){
            5 -> R.drawable.shape_close_friend_tag_crush_bg
            12 -> R.drawable.shape_close_friend_tag_family_bg

            else -> R.drawable.shape_close_friend_tag_friend_bg
        }
    }

    // Same cases as getKinBackground, returned as hex strings for Color.parseColor.
    private fun getKinColor(kinType: Int?): String {
        return when(kinType){
            5 -> "#FF69D7"
            12 -> "#6190FF"

            else -> "#FFA269"
        }
    }

    // The index must be below maxVisible, since each list holds three views. Callers pass 0 or a
    // count under 3.
    private fun showPlaceholder(index: Int) {
        avatarViews?.get(index)?.apply {
            setVisible()
            setImageResource(R.drawable.group_close_friend_default_avatar)
            setDebouncedClick(listener = { imageView ->
                openCloseFriendPage()
            })
            val layoutParams = this.layoutParams as ConstraintLayout.LayoutParams
            // Only slot 0 gets the 14dp top margin, and every placeholder gets a 34dp right
            // margin.
            layoutParams.setMargins(0, if(index == 0) 14.dpToPxInt() else 0, 34.dpToPxInt(), 0)
        }
        tagViews?.get(index)?.apply {
            // Clears any relation name left from an earlier bind before the placeholder tag is
            // shown.
            text = ""
            setVisible()
            setBackgroundResource(R.drawable.shape_close_friend_tag_friend_tag)
            setDebouncedClick(listener = { textView ->
                openCloseFriendPage()
            })
        }
    }
}
