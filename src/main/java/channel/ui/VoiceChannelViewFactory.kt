/*
 * Builds the host and room views for voice-channel game rooms from integer codes. createHostView
 * dispatches on roomType first: 1 goes to the SUD builder, 2 to the Unity builder, and 4 to a
 * partner-game view. Inside the SUD and Unity builders, type 1 picks the VoiceChannel class and
 * type 2 the LantaRen class. Each host view gets its type property set to roomType, so the second
 * code only chooses the class. The room-view builders take no such code and each returns one fixed
 * class.
 */
package channel.ui

import android.content.Context
import com.lannevel.porostwo.business.family.viewmodel.FamilyVoiceGameChannelViewModel
import com.lannevel.porostwo.business.live.game.LantaRenSudGameBaseContentView
import com.lannevel.porostwo.business.live.game.LantaRenSudGameHostView
import com.lannevel.porostwo.business.live.game.partner.LivePartnerGameView
import com.lannevel.porostwo.business.live.game.sud.LantaRenSudGameRoomView
import com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameBaseContentView
import com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameHostView
import com.lannevel.porostwo.business.live.game.unity.LantaRenUnityGameRoomView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.VoiceChannelBaseHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.sud.VoiceChannelSudGameBaseContentView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.sud.VoiceChannelSudGameHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.unity.VoiceChannelUnityGameBaseContentView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.unity.VoiceChannelUnityGameHostView
import com.lannevel.porostwo.business.multicloud.mcchannel.base.unity.VoiceChannelUnityGameRoomView
import com.lannevel.porostwo.business.multicloud.mcchannel.sud.view.VoiceChannelSudGameRoomView

object VoiceChannelViewFactory {

    private fun createSudHostView(
        context: Context,
        roomType: Int,
        type: Int,
    ): VoiceChannelBaseHostView? {
        // Type 1 gives the VoiceChannel SUD host and 2 the LantaRen SUD host; any other value
        // yields null. The view records roomType, not this sub-type, so both classes hold 1 when
        // reached from createHostView.
        return when (type) {
            1 -> {
                VoiceChannelSudGameHostView(context).apply {
                    this.type = roomType
                }
            }

            2 -> {
                LantaRenSudGameHostView(context).apply {
                    this.type = roomType
                }
            }

            else -> null
        }
    }


    private fun createUnityHostView(
        context: Context,
        roomType: Int,
        type: Int,
    ): VoiceChannelBaseHostView? {
        // Follows the same mapping as the SUD builder but with Unity host classes; when reached
        // from createHostView, roomType here is 2.
        return when (type) {
            1 -> {
                VoiceChannelUnityGameHostView(context).apply {
                    this.type = roomType
                }
            }

            2 -> {
                LantaRenUnityGameHostView(context).apply {
                    this.type = roomType
                }
            }

            else -> null
        }
    }


    fun createHostView(
        context: Context,
        roomType: Int,
        type: Int,
    ): VoiceChannelBaseHostView? {
        // Example: roomType 2 with type 1 builds VoiceChannelUnityGameHostView with type 2.
        // roomType 4 ignores type entirely. roomType 3 or any other unlisted value returns null,
        // so callers must handle a missing host view.
        return when (roomType) {
            1 -> {
                createSudHostView(context, roomType, type)
            }

            2 -> {
                createUnityHostView(context, roomType, type)
            }

            4 -> {
                LivePartnerGameView(context).apply {
                    this.type = roomType
                }
            }

            else -> null
        }
    }


    fun createSudRoomView(
        context: Context,
        roomType: Int,
        mViewModel: FamilyVoiceGameChannelViewModel?,
    ): VoiceChannelSudGameBaseContentView {
        // Passes the optional view model straight through, null included, alongside the room code.
        return VoiceChannelSudGameRoomView(context).apply {
            this.type = roomType
            this.mViewModel = mViewModel
        }
    }

    fun createUnityRoomView(
        context: Context,
        roomType: Int,
        mViewModel: FamilyVoiceGameChannelViewModel?,
    ): VoiceChannelUnityGameBaseContentView {
        // Mirrors createSudRoomView with the Unity room class.
        return VoiceChannelUnityGameRoomView(context).apply {
            this.type = roomType
            this.mViewModel = mViewModel
        }
    }


    /**
     * 创建SUD游戏房间View
     */
    fun createSudGameRoomView(
        context: Context,
        gameType: Int,
    ): LantaRenSudGameBaseContentView {
        // Stores the game code in the view's type property, just as the host views store roomType.
        return LantaRenSudGameRoomView(context).apply {
            this.type = gameType
        }
    }

    /**
     * 创建Unity游戏房间View
     */
    fun createUnityGameRoomView(
        context: Context,
        gameType: Int,
    ): LantaRenUnityGameBaseContentView {
        return LantaRenUnityGameRoomView(context).apply {
            this.type = gameType
        }
    }
}
