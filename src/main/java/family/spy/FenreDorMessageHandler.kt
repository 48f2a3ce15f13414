/*
 * Receives game attachments through WisAttachListener and hands them to WhoIsSpyController.
 * Game-switch confirmations and mic changes are forwarded at once, while game attachments are
 * dropped unless the controller reports the user is in this room. Accepted game attachments are
 * dispatched by action code: FenreDorMsgParser turns the JSON into a typed message, which then
 * goes to the matching controller callback.
 */
package family.spy

import app.fenredor.FenreDorMsgParser
import com.lannevel.im.kit.custom.FamilyRoomGameChannelMicChangeAttachment
import com.lannevel.im.kit.custom.FamilyWisAttachment
import com.lannevel.im.kit.custom.GameSwitchConfirmAttachment
import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.business.family.spy.bean.WISMsgGameStart
import family.wis.attach.WisAttachListener

/**
 * 谁是卧底 游戏消息派发类
 */
class FenreDorMessageHandler(private val manager: WhoIsSpyController) : WisAttachListener {

    /**
     * One parser is reused for every message this handler receives.
     */
    private val messageParser: FenreDorMsgParser = FenreDorMsgParser()

    /**
     * 在WISMsgGameStart里找到属于自己的词
     */
    private fun findKeywordForCurrentUser(startData: WISMsgGameStart?): String? {
        // Returns the keyword of the first entry whose user_id equals the current account id. It
        // returns null when startData or its list is null, or when no entry matches.
        startData?.user_keywords?.forEach {
            if (AccountUtil.getUserIdOrEmpty() == it.user_id) {
                return it.keyword
            }
        }
        return null
    }

    /**
     * Not gated by isInThisRoom, unlike onWisAttach.
     */
    override fun onGameSwitchConfirm(attachment: GameSwitchConfirmAttachment) {
        manager.showGameSwitchConfirm(attachment)
    }

    /**
     * Also forwarded without the room check.
     */
    override fun onMicChange(action: String, attachment: FamilyRoomGameChannelMicChangeAttachment) {
        manager.onFamilyMicChange(action, attachment)
    }

    override fun onWisAttach(attachment: FamilyWisAttachment) {
        // 没在这个房间里的话, 不处理消息
        if (!manager.isInThisRoom()) return
        // A message with a null jsonObj or action is dropped. Within the when, a null parse result
        // is skipped, and an action code that is not listed is ignored.
        attachment.jsonObj?.let { json ->
            attachment.action?.also { action ->
                when (action) {
                    "5511" -> {
                        messageParser.parseGameStart(json)?.let {
                            // 找到属于自己的词
                            val keyword = findKeywordForCurrentUser(it)
                            // keyword is null when the current user has no entry, and the
                            // controller still receives the start message with it.
                            manager.onGameStartMsg(it, keyword)
                        }
                    }
                    "5512" -> {
                        messageParser.parseStartSpeak(json)?.let {
                            manager.onStartSpeakMsg(it)
                        }
                    }
                    "5513" -> {
                        messageParser.parseStartVote(json)?.let {
                            manager.onStartVoteMsg(it)
                        }
                    }
                    "5514" -> {
                        messageParser.parseVotedUsers(json)?.let {
                            // A voter without a mic id has no seat to show the votes on.
                            @Suppress("UNCHECKED_CAST")
                            manager.onVoteMsg(it.filterKeys { micId -> micId != null } as Map<Int, List<Int>>)
                        }
                    }
                    "5515" -> {
                        messageParser.parseStartVoteEnd(json)?.let {
                            manager.onVoteEndMsg(it)
                        }
                    }
                    "5516" -> {
                        messageParser.parseStartGameEnd(json)?.let {
                            manager.onGameEndMsg(it)
                        }
                    }
                }
            }
        }
    }
}
