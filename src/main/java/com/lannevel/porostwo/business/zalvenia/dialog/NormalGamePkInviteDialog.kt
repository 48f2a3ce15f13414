/*
 * Shows a family PK invitation dialog, keeping the invite in the key-value store until it has been
 * shown. showIfEligible stores an open invite and tries to show it on the top activity.
 * showForContext reads the invite back and drops it when it is closed or the user is already in
 * that room; otherwise it shows the dialog through HomeDialogManager on MainActivity and directly
 * elsewhere. Inside the dialog, setPopup and onShowing both bind the data, because the view
 * binding may not exist yet when the data arrives.
 */
package com.lannevel.porostwo.business.zalvenia.dialog

import android.app.Activity
import android.content.Context
import android.view.Gravity
import android.view.View
import app.media.utils.AppUtils
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogNormalGamePkInviteBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.business.main.MainActivity
import com.lannevel.porostwo.business.zalvenia.model.NormalGamePkInvitePopup
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaActivity
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaNativeActivity
import com.lannevel.porostwo.business.zalvenia.room.ZalveNiaPrepareActivity
import com.lannevel.porostwo.utils.HomeDialogManager
import com.lannevel.porostwo.utils.ImageLoader
import com.lannevel.porostwo.utils.MmkvUtil as KeyValueStore
import com.lannevel.porostwo.widgets.setClickListener

class NormalGamePkInviteDialog(context: Context) : BaseDialog(context) {
    companion object {
        private const val KEY_POPUP = "normal_game_pk_invite_popup"

        fun showIfEligible(popup: NormalGamePkInvitePopup?) {
            // A null popup and a closed invite both fail this check, so nothing is stored.
            if (popup?.isOpenInvite() != true) {
                return
            }
            savePopup(popup)
            // The invite stays stored when no activity is on top, so a later checkPendingInvite
            // can still show it.
            val activity = AppUtils.getTopActivity() ?: return
            showForContext(activity)
        }

        fun showForContext(context: Context) {
            val popup = KeyValueStore.decodeParcelable(KEY_POPUP, NormalGamePkInvitePopup::class.java) ?: return
            if (!popup.isOpenInvite()) {
                KeyValueStore.removeKey(KEY_POPUP)
                return
            }
            val activity = context as? Activity
            // A non-activity context skips the room check, and a blank roomId never matches, so
            // such invites are still shown.
            if (activity != null && isCurrentRoom(activity, popup.roomId.orEmpty())) {
                KeyValueStore.removeKey(KEY_POPUP)
                return
            }
            val dialog = NormalGamePkInviteDialog(context).apply {
                setPopup(popup)
                addDismissListener {
                    clearStoredPopup()
                }
            }
            // Cleared before showing, so another checkPendingInvite does not show the same invite
            // again. The dismiss listener clears the key again, which also drops any invite saved
            // while this dialog was open.
            clearStoredPopup()
            if (context is MainActivity) {
                HomeDialogManager.showDialog(dialog, 5)
            } else {
                dialog.showPopupWindow()
            }
        }

        /** Shows the invite stored for later, if there is one (the home screen checks on start and resume). */
        fun checkPendingInvite(context: Context) = showForContext(context)

        private fun savePopup(popup: NormalGamePkInvitePopup) {
            KeyValueStore.encodeParcelable(KEY_POPUP, popup)
        }

        private fun clearStoredPopup() {
            KeyValueStore.removeKey(KEY_POPUP)
        }

        /**
         * Returns true only when the activity is one of the three room screens and its
         * normal_game_room_id extra equals roomId. A missing extra gives null, which never equals
         * a non-blank id.
         */
        private fun isCurrentRoom(activity: Activity, roomId: String): Boolean {
            if (roomId.isBlank()) {
                return false
            }
            val currentRoomId = when (activity) {
                is ZalveNiaPrepareActivity,
                is ZalveNiaActivity,
                is ZalveNiaNativeActivity -> activity.intent?.getStringExtra("normal_game_room_id")

                else -> return false
            }
            return currentRoomId == roomId
        }
    }

    private lateinit var binding: DialogNormalGamePkInviteBinding
    private var popup: NormalGamePkInvitePopup? = null

    init {
        setPopupGravity(Gravity.CENTER)
        initLifeCycle()
        setContentView(R.layout.dialog_normal_game_pk_invite)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogNormalGamePkInviteBinding.bind(contentView)
        // Opens the prepare screen only for a non-blank room id, and dismisses either way, which
        // clears the stored invite.
        binding.btnGoWatch.setClickListener {
            val roomId = popup?.roomId.orEmpty()
            if (roomId.isNotBlank()) {
                ZalveNiaPrepareActivity.start(context, roomId)
            }
            dismiss()
        }
        binding.tvCancel.setClickListener { dismiss() }
    }

    /**
     * Covers data set before the view existed, when setPopup could only keep it.
     */
    override fun onShowing() {
        super.onShowing()
        popup?.let(::bindPopup)
    }

    fun setPopup(data: NormalGamePkInvitePopup) {
        popup = data
        // Before onViewCreated the binding is not yet initialised, so reading it here would throw.
        if (::binding.isInitialized) {
            bindPopup(data)
        }
    }

    private fun bindPopup(popup: NormalGamePkInvitePopup) {
        // Only null falls back to the built-in texts; text from the server is shown as given.
        binding.tvSubtitle.text = popup.subtitle ?: "您的家族正在PK 快去支持"
        binding.tvCancel.text = popup.cancelText ?: "先不去了"

        binding.bindFamilySide(popup.redFamily, true)
        binding.bindFamilySide(popup.blueFamily, false)
    }

    private fun DialogNormalGamePkInviteBinding.bindFamilySide(family: NormalGamePkInvitePopup.Family?, isRed: Boolean) {
        val nameTv = if (isRed) tvRedFamily else tvBlueFamily
        val tagTv = if (isRed) tvRedTag else tvBlueTag
        val sideTv = if (isRed) tvRedSide else tvBlueSide
        val iconIv = if (isRed) ivRedFamily else ivBlueFamily

        nameTv.text = family?.familyName ?: "家族"
        // Unlike the name, a blank sideLabel also falls back: 我方 on the red side, 对方 on the blue
        // side.
        sideTv.text = family?.sideLabel?.takeIf { it.isNotBlank() } ?: if (isRed) "我方" else "对方"
        // A null family leaves the tag empty instead of showing 0连胜.
        tagTv.text = family?.let(::buildStreakTag).orEmpty()
        ImageLoader.loadCroppedRounded(iconIv, family?.familyIcon)
    }

    /**
     * A positive winStreak wins, so 3 gives 3连胜. Otherwise a tag made only of digits followed by
     * 连胜, such as 5连胜, is kept. Any other tag, including null, becomes 0连胜.
     */
    private fun buildStreakTag(family: NormalGamePkInvitePopup.Family): String {
        if (family.winStreak > 0) {
            return "${family.winStreak}连胜"
        }

        family.tag?.let { tag ->
            if (tag.matches("""\d+连胜""".toRegex())) {
                return tag
            }
        }
        return "0连胜"
    }
}
