/*
 * Hosts the union hall and union PK hall for BaseFamilyFragment, which calls its overridden hooks.
 * onPrepareRoom reads familyId and pageType from the arguments that create writes, and the other
 * overrides answer from those two fields. Until then they hold "" and HallType.unionHall. The
 * fragment-scoped FamilyViewModel is the room controller, the family id keys RTC callbacks, and
 * both SDK types come from AvKitManager. The FamilyRoomHost side serves the user info dialog:
 * sending a gift closes that dialog and opens the gift dialog with the scene "union".
 */
package com.lannevel.porostwo.business.multicloud.mcfamily

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.im.room.SquareRoomApi
import app.utils.LogUtils2
import com.lannevel.base.ext.lazyNone
import com.lannevel.lib.avchat.cloud.im.enumtype.JQSDKType
import com.lannevel.poros.databinding.FragmentMcPelvoTroBinding
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.RtcTypeConfigBean
import com.lannevel.porostwo.bean.SendGiftFamilyParam
import com.lannevel.porostwo.bean.UnionDetailInfoBean
import com.lannevel.porostwo.business.family.dialog.FamilyUserInfoDialog
import com.lannevel.porostwo.business.family.tencent.avkit.AvKitManager
import com.lannevel.porostwo.business.family.viewmodel.FamilyViewModel
import com.lannevel.porostwo.business.multicloud.base.BaseFamilyFragment
import com.lannevel.porostwo.business.multicloud.base.FamilyRoomHost
import com.lannevel.porostwo.business.multicloud.base.HallType

/**
 * The union hall and the union PK hall (family_pk): the hall's chat room and RTC channel, which
 * BaseFamilyFragment joins and leaves with the page.
 */
class MCPelvoTroFragment : BaseFamilyFragment<FragmentMcPelvoTroBinding>(), FamilyRoomHost {

    companion object Factory {
        /** UnionHallContainerActivity reaches the factory under this name. */
        val factory: Factory get() = this

        /**
         * [flag] is the visitor flag for the union hall container, the recommended-PK-team entry
         * for the union page, and auto start for the PK page.
         */
        fun create(familyId: String, imRoomId: String, talteTorId: String, roomType: Int, flag: Boolean): MCPelvoTroFragment =
            MCPelvoTroFragment().apply {
                // onPrepareRoom reads "familyId" and "pageType" back under these same keys;
                // renaming one here without that read leaves the field at its default.
                arguments = Bundle().apply {
                    putString("familyId", familyId)
                    putString("imRoomId", imRoomId)
                    putString("talteTorId", talteTorId)
                    putInt("pageType", roomType)
                    putBoolean("flag", flag)
                }
            }

        /**
         * Stores autoStartPk under the same "flag" key that create uses, so it differs from create
         * only in the parameter name.
         */
        fun newInstance(familyId: String, imRoomId: String, talteTorId: String, roomType: Int, autoStartPk: Boolean): MCPelvoTroFragment =
            create(familyId, imRoomId, talteTorId, roomType, autoStartPk)

        /**
         * A missing hall_info or family_id reaches isShowingFamily as null and gives false.
         */
        fun isShowingUnion(fragment: MCPelvoTroFragment, bean: UnionDetailInfoBean): Boolean =
            isShowingFamily(fragment, bean.hall_info?.family_id)

        /** Whether this hall is the given family's; an empty id matches none. */
        fun isShowingFamily(fragment: MCPelvoTroFragment, familyId: String?): Boolean =
            !familyId.isNullOrEmpty() && fragment.familyId == familyId

        /**
         * Gives outside code the private ViewModel; the first call builds it through the lazy
         * delegate.
         */
        fun getViewModel(fragment: MCPelvoTroFragment): FamilyViewModel = fragment.familyViewModel

        fun requireBinding(fragment: MCPelvoTroFragment): FragmentMcPelvoTroBinding = fragment.binding
    }

    /**
     * ViewModelProvider(this) scopes the ViewModel to this fragment, so each hall instance has its
     * own, and getRoomController hands out the same object.
     */
    private val familyViewModel by lazyNone { ViewModelProvider(this)[FamilyViewModel::class.java] }

    /**
     * Stays "" until onPrepareRoom runs, so the log prefix and the RTC callback id are empty
     * before then.
     */
    private var familyId = ""
    private var pageType = HallType.unionHall

    /**
     * Without arguments both fields fall back: familyId to "" and pageType to HallType.unionHall;
     * a Bundle lacking "pageType" also gives unionHall through getInt's default.
     */
    override fun onPrepareRoom() {
        familyId = arguments?.getString("familyId") ?: ""
        pageType = arguments?.getInt("pageType", HallType.unionHall) ?: HallType.unionHall
    }

    override fun onLeaveRoom() {
    }

    /**
     * The ViewModel also serves as the SquareRoomApi through which the base class drives the chat
     * room.
     */
    override fun getRoomController(): SquareRoomApi = familyViewModel

    /**
     * The family id keys the RTC callbacks; sendGift passes the same id as rtcCallbackId.
     */
    override fun getRtcCallbackId(): String = familyId

    override fun getSceneType(): Int = pageType

    override fun logEvent(s: String) {
        LogUtils2.log("MCPelvoTroFragment $familyId $s")
    }

    /**
     * An empty imRoomId (none passed to create) means the room is not entered.
     */
    override fun shouldEnterRoom(): Boolean = imRoomId.isNotEmpty()

    public override fun getSdkType(): JQSDKType = AvKitManager.imType

    override fun getSceneRtcTypeWithAKM(): JQSDKType = AvKitManager.rtcType

    override fun getRtcRequestScene(): RtcTypeConfigBean.RequestRtcConfigScene = RtcTypeConfigBean.RequestRtcConfigScene.UNION

    override fun onUserVolumeChanged(it: Map<String, Int>?) {
    }

    /**
     * Counts as visible only while resumed and not hidden, so a hall hidden through a fragment
     * transaction reports false while still resumed.
     */
    override fun isRoomVisible(): Boolean = isResumed && !isHidden

    /**
     * Uses BaseFamilyFragment's isEnabled for the version this class inherits from more than one
     * supertype.
     */
    override fun isEnabled(): Boolean = super<BaseFamilyFragment>.isEnabled()

    // ==================== FamilyRoomHost ====================

    override fun getHostContext(): Context? = context

    /**
     * Runs the handler at once with no closing step of its own; a null handler does nothing.
     */
    override fun doCloseInUserInfoDialog(uiHandler: (() -> Unit)?) {
        uiHandler?.invoke()
    }

    override fun getRoomId(): String = imRoomId

    override fun getPlatform(): String = "union_hall"

    /**
     * Dismisses the user info dialog first, then opens the gift dialog for the target user with
     * the hall's family id and the scene "union".
     */
    override fun sendGift(dialog: BaseDialog, param: SendGiftFamilyParam) {
        dialog.dismiss()
        showSendGiftDialog(param.targetUserId, param.nickname, param.avatarUrl, rtcCallbackId = familyId, roomScene = "union")
    }

    override fun getUserInfoTag(dialog: FamilyUserInfoDialog): String = "union"

    override fun getFamilyId(dialog: FamilyUserInfoDialog): String = familyId
}
