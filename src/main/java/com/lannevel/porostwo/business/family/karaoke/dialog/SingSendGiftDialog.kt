/*
 * Builds and shows a gift dialog for the singing family room, anchored to the bottom and driven
 * entirely by a Bundle. newInstance packs the caller's values into that Bundle. The init block
 * unpacks it through parseArguments, then configures the popup and its layout. Once the content
 * view exists, onViewCreated binds it, attaches the fragment pager, registers the observer on the
 * view model's on-mic user list and then asks the view model to load that list for familyTeamId. A
 * successful result makes the first listed user the default gift recipient.
 */
package com.lannevel.porostwo.business.family.karaoke.dialog

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.media.utils.AppUtils
import app.media.utils.RoomViewModel
import app.pager.FragmentListAdapter
import com.lannevel.poros.PorosApplication
import com.lannevel.poros.R
import com.lannevel.poros.databinding.DialogKtvRoomGiftBinding
import com.lannevel.poros.entity.MicUserInfo
import com.lannevel.porostwo.base.BaseDialog
import com.lannevel.porostwo.bean.SingOnMicUserLIst
import com.lannevel.porostwo.business.send_gift.SendGiftScene
import gift.send.SendGiftViewModel

/**
 * 歌唱家族赠送礼物弹框
 */
class SingSendGiftDialog(context: Context, private val arguments: Bundle) : BaseDialog(context) {

    companion object {

        private const val MSG_TYPE: String = "MSG"

        private const val VIDEO_ROOM_TYPE: String = "VIDEO_ROOM"

        private const val ANNOUNCE_TYPE: String = "ANNOUNCE"

        private const val CP_BLIND_BOX_TYPE: String = "CP_BLIND_BOX"

        private const val CPPK_TYPE: String = "CPPK"

        private const val KTV_TYPE = "KTV"

        private const val SPY_BOX_TYPE = "SPY_BOX"

        private const val SPY_TEXT_TYPE = "SPY_TEXT"

        private const val BUY_DRINK_TYPE = "BUY_DRINK"

        private const val QUANMAI_TYPE: String = "QUANMAI"

        /**
         * The getters hand out the private tag constants to other classes without making the
         * constants themselves public.
         */
        fun getKtvType(): String {
            return KTV_TYPE
        }

        fun getSpyBoxType(): String {
            return SPY_BOX_TYPE
        }

        fun getSpyTextType(): String {
            return SPY_TEXT_TYPE
        }

        fun getBuyDrinkType(): String {
            return BUY_DRINK_TYPE
        }

        fun getQuanmaiType(): String {
            return QUANMAI_TYPE
        }

        /**
         * The nullable flag and index are written only when non-null, so a later read falls back
         * to the reader's default; with familyPositionIndex null, parseArguments gets -1.
         * familyPositionLabel defaults to "family", but an explicit null is stored as null. Keys
         * such as roomId or pos are not written here, so a dialog built this way leaves those
         * fields at their defaults.
         */
        fun newInstance(
            context: Context,
            familyTeamGame: Boolean?,
            familyTeamId: String?,
            source: String?,
            familyId: String,
            familyActiveId: String?,
            pelvoTroId: String?,
            familyPositionIndex: Int?,
            familyPositionLabel: String? = "family",
            micUserInfo: MicUserInfo?,
            sendScene: SendGiftScene? = null
        ): SingSendGiftDialog {
            val bundle = Bundle()
            bundle.putString("familyTeamId", familyTeamId)
            if (familyTeamGame != null) {
                bundle.putBoolean("family_team_game", familyTeamGame)
            }
            bundle.putString("source", source)
            bundle.putSerializable("micUserInfo", micUserInfo)
            bundle.putString("familyId", familyId)
            bundle.putString("familyActiveId", familyActiveId)
            bundle.putString("pelvoTroId", pelvoTroId)
            if (familyPositionIndex != null) {
                bundle.putInt("familyPosition", familyPositionIndex)
            }
            bundle.putString("family_position", familyPositionLabel)
            if (sendScene != null) {
                bundle.putSerializable("send_scene", sendScene)
            }
            return SingSendGiftDialog(context, bundle)
        }

        /**
         * NewInstanceFactory builds a fresh SendGiftViewModel with no ViewModelStore behind it, so
         * each dialog gets its own instance instead of one shared with an activity or fragment.
         */
        private fun createViewModel(): SendGiftViewModel {
            val factory = ViewModelProvider.NewInstanceFactory()
            return factory.create(SendGiftViewModel::class.java)
        }

        /**
         * Runs for each emitted list and ignores unsuccessful results. On success the first
         * receiver is chosen in two places: as the app-wide RoomViewModel selection, through a new
         * MicUserInfo carrying only its user_id, and by setting checkedUser on that list entry.
         * Example: users [A, B, C] post A's id and mark only A as checked. An empty or null list
         * changes nothing.
         */
        @JvmStatic
        private fun onGiftUsersReceived(ist: SingOnMicUserLIst) {
            if (ist.successful()) {
                if(!ist.recv_gift_users.isNullOrEmpty()){
                    // postValue hands the update to the main thread, so this also works if the
                    // list arrives on a background thread.
                    PorosApplication.instance.getViewModel(RoomViewModel::class.java)
                        .selectedMicUser.postValue(MicUserInfo().also { it.user_id = ist.recv_gift_users[0].user_id })
                }
                ist.recv_gift_users?.forEachIndexed { index, user ->
                    if (index == 0) {
                        user.checkedUser = true
                    }
                }

            }
        }
    }

    private lateinit var binding: DialogKtvRoomGiftBinding

    /**
     * 房间id
     */
    private var roomId: String? = null

    /**
     * 来自哪
     */
    private var audienceFrom: String? = null

    /**
     * 交友编号
     */
    private var acquaintanceNum: String? = null

    /**
     * 交友id
     */
    private var acquaintanceId: String? = null

    private var familyPositionLabel: String? = null

    private var anchor: Boolean = false

    private var giftFrom: String? = null

    private var micUserInfo: MicUserInfo? = null


    /**
     * 气泡消息
     */
    private var bubbleText: String? = null

    private var source: String? = null

    private var familyTeamId: String? = null

    private var familyActiveId: String? = null

    private var familyId: String? = null

    private var pelvoTroId: String? = null

    /**
     * -1 means no position is set, and parseArguments uses the same value as its fallback.
     */
    private var familyPositionIndex: Int? = -1
    /**
     * CP结束了
     */
    private var cpEnd:Boolean=false

    /**
     * 嘉宾id
     */
    private var femaleGuestId:String? = null

    /**
     * 跳转到哪个位置
     */
    private var pos: Int = 0

    /**
     * Called from init before any other step, so every field below is set before the view exists.
     * A missing string key leaves null and a missing boolean leaves false. pos changes only when
     * its key is present and otherwise stays 0.
     */
    private fun parseArguments(arguments: Bundle) {
        // The cast is nullable, so a bundle holding no MicUserInfo under this key leaves it null.
        micUserInfo = arguments.getSerializable("micUserInfo") as MicUserInfo?
        roomId = arguments.getString("roomId")
        audienceFrom = arguments.getString("audienceFrom")
        acquaintanceNum = arguments.getString("acquaintanceNum")
        acquaintanceId = arguments.getString("acquaintanceId")
        giftFrom = arguments.getString("giftFrom")
        bubbleText = arguments.getString("bubble_text")
        anchor = arguments.getBoolean("is_anchor", false)
        source = arguments.getString("source")
        familyId = arguments.getString("familyId")
        familyTeamId = arguments.getString("familyTeamId")
        familyActiveId = arguments.getString("familyActiveId")
        pelvoTroId = arguments.getString("pelvoTroId")
        familyPositionLabel =
            arguments.getString("family_position")
        familyPositionIndex = arguments.getInt("familyPosition", -1)
        femaleGuestId = arguments.getString("female_guest_id")
        cpEnd=arguments.getBoolean("isCPend",false)
        if (arguments.containsKey("pos")){
            pos = arguments.getInt("pos")
        }
    }

    /**
     * Created on first access through viewModel, which in the flow shown is observeGiftUsers
     * inside onViewCreated.
     */
    private val viewModelLazy: Lazy<SendGiftViewModel> = AppUtils.lazyNone {
        createViewModel()
    }

    private val viewModel: SendGiftViewModel
        get() = viewModelLazy.value

    /**
     * Pager pages, which setupViewPager hands to the adapter.
     */
    private val fragments: MutableList<Fragment> = ArrayList()

    private val titles: MutableList<String> = ArrayList()

    /**
     * parseArguments must run first so the later steps see parsed fields. The popup sits at the
     * bottom and closes on an outside touch or on back press.
     */
    init {
        parseArguments(arguments)
        setOutSideTouchable(true)
        setOutSideDismiss(true)
        setPopupGravity(Gravity.BOTTOM)
        setBackPressEnable(true)
        setContentView(R.layout.dialog_ktv_room_gift)
    }

    /**
     * The context must be a FragmentActivity because the adapter is built from it; any other
     * context throws. The offscreen limit equals the page count so every page stays created, and
     * it is skipped when the list is empty. The jump to pos happens only when femaleGuestId is
     * non-empty and has no scroll animation; otherwise the pager keeps its starting page.
     */
    private fun setupViewPager() {
        val activity = context
        if (activity !is FragmentActivity) {
            throw UnsupportedOperationException("activity must be FragmentActivity")
        }
        val adapter = FragmentListAdapter(activity, fragments)
        if (fragments.isNotEmpty()) {
            binding.viewpagerContainer.setOffscreenPageLimit(fragments.size)
        }
        binding.viewpagerContainer.setAdapter(adapter)
        if (femaleGuestId?.isNotEmpty() == true){
            binding.viewpagerContainer.setCurrentItem(pos,false)
        }
    }

    private fun observeGiftUsers() {
        // The dialog itself is passed as the lifecycle owner, so delivery follows the dialog's
        // lifecycle.
        viewModel.singOnMicUsers.observe(this) { ist ->
            onGiftUsersReceived(ist)
        }
    }

    /**
     * binding is lateinit and assigned here, so setupViewPager must come after the bind. The load
     * is keyed by familyTeamId, which is null when the Bundle carried none.
     */
    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        binding = DialogKtvRoomGiftBinding.bind(contentView)
        setupViewPager()
        observeGiftUsers()
        viewModel.loadSingOnMicUsers(familyTeamId)
    }
}
