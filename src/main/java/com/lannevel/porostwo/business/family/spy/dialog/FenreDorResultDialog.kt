/*
 * Fills the end-of-game result dialog, which tapping outside cannot dismiss. showResult first
 * finds the current account's game_role among spy_users and picks the success or failure icon from
 * game_result and that role. It then writes both keywords and lays out the players: civilians go
 * in two weighted rows of four, and spies in two fixed slots. mBinding must already be bound by
 * onViewCreated before showResult is called. Tapping the result icon opens the explanation dialog,
 * and the close icon dismisses this one.
 */
package com.lannevel.porostwo.business.family.spy.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogSpyResultBinding
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartGameEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgUser
import com.lannevel.porostwo.business.family.spy.bean.WISTeamInfo
import com.lannevel.porostwo.business.family.spy.widget.SpyOutUserView
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.setDebouncedClick
import family.wis.team.WisTeamState

class FenreDorResultDialog(context: Context) : BaseDialog(context) {
    private var teamInfo: WISTeamInfo? = null
    /**
     * Stays 0 when the current account is not among spy_users.
     */
    private var myRole = 0

    init {
        setOutSideDismiss(false)
        setPopupGravity(Gravity.CENTER)
        setContentView(R.layout.dialog_spy_result)
    }

    private fun bindCivilianUsers(civilianUsers: List<WISMsgUser>?) {
        if ((civilianUsers?.size ?: 0) <= 4) {
            mBinding.llUserLine2.visibility = View.GONE
        } else if ((civilianUsers?.size ?: 0) > 4) {
            mBinding.llUserLine1.visibility = View.VISIBLE
            mBinding.llUserLine2.visibility = View.VISIBLE
        }
        // Both rows are cleared first so that calling showResult again does not stack views on top
        // of the earlier ones.
        mBinding.llUserLine1.removeAllViews()
        mBinding.llUserLine2.removeAllViews()
        civilianUsers?.forEachIndexed { i, user ->
            val view = SpyOutUserView(context)
            // Width 0 with weight 1 splits the row evenly; three views in a row each get a third
            // of it.
            view.layoutParams = LinearLayout.LayoutParams(
                0,
                ViewGroup.LayoutParams.MATCH_PARENT, 1.0f
            )
            view.setDataCivilian(user)
            // The first four users go on the first line, the rest on the second
            if (i < 4) {
                mBinding.llUserLine1.addView(view)
            } else {
                mBinding.llUserLine2.addView(view)
            }
        }
    }

    /**
     * Civilians are bound first, then spies fill slots 7 and 8. A null spy list, or one whose size
     * is neither 1 nor 2, leaves both slots as they were.
     */
    private fun bindSpyUsers(startGameEnd: WISMsgStartGameEnd?) {
        bindCivilianUsers(startGameEnd?.civilian_users)
        val spyUsers = startGameEnd?.spy_users
        if (spyUsers != null) {
            if (spyUsers.size == 1) {
                mBinding.clUser7.visibility = View.VISIBLE
                mBinding.clUser8.visibility = View.GONE
                ImageLoader.loadRounded(mBinding.ivUserHead7, spyUsers[0].avatar_url)
                mBinding.tvUserName7.text = spyUsers[0].nick_name

                // The leader tag is set both ways so that a slot reused by a second call never
                // keeps a stale tag.
                if (spyUsers[0].is_leader) {
                    mBinding.tagIv7.visibility = View.VISIBLE
                } else {
                    mBinding.tagIv7.visibility = View.GONE
                }
            } else if (spyUsers.size == 2) {
                mBinding.clUser7.visibility = View.VISIBLE
                mBinding.clUser8.visibility = View.VISIBLE

                ImageLoader.loadRounded(mBinding.ivUserHead7, spyUsers[0].avatar_url)
                mBinding.tvUserName7.text = spyUsers[0].nick_name

                ImageLoader.loadRounded(mBinding.ivUserHead8, spyUsers[1].avatar_url)
                mBinding.tvUserName8.text = spyUsers[1].nick_name

                if (spyUsers[0].is_leader) {
                    mBinding.tagIv7.visibility = View.VISIBLE
                } else {
                    mBinding.tagIv7.visibility = View.GONE
                }

                if (spyUsers[1].is_leader) {
                    mBinding.tagIv8.visibility = View.VISIBLE
                } else {
                    mBinding.tagIv8.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Returns the game_role of the entry whose user_id matches the current account's id; a null
     * list, no match, or a null field all give 0.
     */
    fun getMyGameRole(startGameEnd: WISMsgStartGameEnd?): Int {
        val players = startGameEnd?.spy_users
        val myRoleUser = players?.firstOrNull { p -> p.user_id == AccountUtil.getUserIdInt32() }
        val role = myRoleUser?.game_role ?: 0
        return role
    }

    fun showResult(wisMsgStartGameEnd: WISMsgStartGameEnd?) {
        teamInfo = WisTeamState.teamInfoValue
        myRole = getMyGameRole(wisMsgStartGameEnd)
        // A null message or any game_result other than 1 or 2 leaves the result icon unchanged.
        when (wisMsgStartGameEnd?.game_result) {
            1 -> {//平民胜利
                if (myRole == 2) {//卧底
                    mBinding.ivResultIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_game_fail))
                } else {
                    mBinding.ivResultIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_game_success))
                }
            }

            2 -> {//卧底胜利
                if (myRole == 2) {
                    mBinding.ivResultIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_game_success))
                } else {
                    mBinding.ivResultIcon.setImageDrawable(context.resources.getDrawable(R.drawable.icon_game_fail))
                }
            }
        }
        var civilianKey = wisMsgStartGameEnd?.civilian_keyword
        var spyKey = wisMsgStartGameEnd?.spy_keyword
        mBinding.tvTeamName1.text = "平民：$civilianKey"
        mBinding.tvTeamName2.text = "卧底：$spyKey"
        // Player binding runs last, after the icon and keyword texts are set.
        bindSpyUsers(wisMsgStartGameEnd)
    }

    lateinit var mBinding: DialogSpyResultBinding
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        mBinding = DialogSpyResultBinding.bind(contentView)
        mBinding.ivClose.setDebouncedClick {
            dismiss()
        }
        // Each tap builds and shows a new explanation dialog on top of this one.
        mBinding.ivResultIcon.setDebouncedClick {
            SpyQuesitionExplainDialog(context).showPopupWindow()
        }
    }
}
