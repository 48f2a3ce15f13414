/*
 * Shows one of four game notices (keyword, start of describing, start of voting, vote result) over
 * the game screen and hides it again after three seconds. showNotice hides every notice, shows and
 * fills the chosen layout, then queues a main-thread message whose callback hides them all. For a
 * vote result, showOutUsers lays the voted-out users across two rows of up to four and counts
 * their roles, and updateVoteResult uses those counts to pick the title. Detaching the view hides
 * the notices and drops any queued message.
 */
package com.lannevel.porostwo.business.family.spy

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.lannevel.poros.databinding.ViewFenreDorNoticeBinding
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartSpeak
import com.lannevel.porostwo.business.family.spy.bean.WISMsgStartVoteEnd
import com.lannevel.porostwo.business.family.spy.bean.WISMsgUser
import com.lannevel.porostwo.business.family.spy.widget.SpyOutUserView

class FenreDorNoticeView @JvmOverloads constructor(
   context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

   val mBinding: ViewFenreDorNoticeBinding
   /**
    * Holds only the four notice layouts that hideAllLayouts toggles; the user rows inside the
    * result notice are not in this list.
    */
   private var noticeLayouts = mutableListOf<LinearLayout>()
   /**
    * Records which mode queued the hide message; the handler callback never reads it.
    */
   private var messageWhat = 0
   val handlerView: Handler
   /**
    * Role counts for the latest vote result: reset by updateVoteResult and filled by showOutUsers
    * only when roles are counted.
    */
   private var spyCount = 0
   private var civilianCount = 0

   init {
      mBinding =
         ViewFenreDorNoticeBinding.inflate(LayoutInflater.from(context), this, true)
      noticeLayouts.add(mBinding.llGameKeyWord)
      noticeLayouts.add(mBinding.llGameBegin)
      noticeLayouts.add(mBinding.llBeginVote)
      noticeLayouts.add(mBinding.llPKEqual)
      // Hides every notice once the delayed message arrives
      handlerView = Handler(Looper.getMainLooper()) {
         hideAllLayouts()
         true
      }
   }

   fun showNotice(
      mode: ViewMode, value: String? = "", voteResult: WISMsgStartVoteEnd? = null,
      startSpeak: WISMsgStartSpeak? = null
   ) {
      hideAllLayouts()
      when (mode) {
         ViewMode.USER_KEY -> {
            messageWhat = 1
            mBinding.llGameKeyWord.visibility = VISIBLE
            // A null or empty value, including the default "", shows the blank-word image instead
            // of text.
            if (value.isNullOrEmpty()) {
               mBinding.tvKeyWord.visibility = View.GONE
               mBinding.ivBlankWord.visibility = View.VISIBLE
            } else {
               mBinding.tvKeyWord.visibility = View.VISIBLE
               mBinding.ivBlankWord.visibility = View.GONE
               mBinding.tvKeyWord.text = value
            }
         }
         ViewMode.START_DESCRIBE -> {

            messageWhat = 2
            mBinding.llGameBegin.visibility = VISIBLE
            // If round_status is neither 1 nor 2, tvSpeakType keeps whatever text it had before.
            if (startSpeak?.speak_user?.round_status == 1) {
               mBinding.tvSpeakType.text = "描述开始"
            }
            if (startSpeak?.speak_user?.round_status == 2) {
               mBinding.tvSpeakType.text = "PK描述开始"
            }
            var mic_id = startSpeak?.speak_user?.mic_id
            mBinding.tvWhoStartSpeak.text = mic_id.toString() + "号玩家开始描述"
         }
         ViewMode.STAR_VOTE -> {
            messageWhat = 3
            mBinding.llBeginVote.visibility = VISIBLE
         }
         ViewMode.VOTE_RESULT -> {
            messageWhat = 4
            mBinding.llPKEqual.visibility = VISIBLE
            updateVoteResult(voteResult)
         }

      }
      // The handler callback ignores `what`, so the earlier pending message is dropped first and
      // the new notice stays for its full three seconds.
      handlerView.removeCallbacksAndMessages(null)
      handlerView.sendEmptyMessageDelayed(messageWhat, 3_000L)
   }


   /**
    * Only the four notice layouts are hidden; the user rows keep their own visibility.
    */
   private fun hideAllLayouts() {
      noticeLayouts.forEach {
         it.visibility = GONE
      }
   }

   /**
    * Clearing queued messages here stops the delayed hide from running after the view leaves the
    * window.
    */
   override fun onDetachedFromWindow() {
      super.onDetachedFromWindow()
      hideAllLayouts()
      handlerView.removeCallbacksAndMessages(null)
   }

   private fun updateVoteResult(data: WISMsgStartVoteEnd?) {
      civilianCount = 0
      spyCount = 0

      // Only results 1 and 3 rebuild the user rows; any other value leaves the previous result's
      // users in place.
      if (data?.vote_result == 1) {
         showOutUsers(true, data.out_users)
      } else if (data?.vote_result == 3) {
         showOutUsers(false, data.out_users)
      }

      // The first row's visibility is not set here. For example, five users put four in row one
      // and one in row two, so both rows are shown.
      if ((data?.out_users?.size ?: 0) <= 4) {
         mBinding.llUser2.visibility = View.GONE
      } else {
         mBinding.llUser1.visibility = View.VISIBLE
         mBinding.llUser2.visibility = View.VISIBLE
      }

      if (data?.vote_result == 1) {

         // Example: one spy and two civilians gives "1卧底、2平民出局", and one civilian alone gives
         // "平民出局". If both counts are zero, the title keeps its old text.
         if (civilianCount > 0 && spyCount > 0) {
            mBinding.tvVoteTitle.text = "${spyCount}卧底、${civilianCount}平民出局"
         }

         if (spyCount == 0) {

            if (civilianCount == 1) {
               mBinding.tvVoteTitle.text = "平民出局"
            } else if (civilianCount > 1) {
               mBinding.tvVoteTitle.text = "${civilianCount}平民出局"
            }
         }

         if (civilianCount == 0 && spyCount > 0) {
            mBinding.tvVoteTitle.text = "卧底出局"
         }
      }

      // A tie always sets this title; its users were shown without roles and without counting.
      if (data?.vote_result == 3) {
         mBinding.tvVoteTitle.text = "平票PK"
      }
   }

   private fun showOutUsers(statuc: Boolean, list: List<WISMsgUser>?) {
      mBinding.llUser1.removeAllViews()
      mBinding.llUser2.removeAllViews()

      // Check if both 1 and 2 exist in the list
      val containsOne = list?.any { it.game_role == 1 } ?: false
      val containsTwo = list?.any { it.game_role == 2 } ?: false
      // Roles are shown only for a counted result that has both civilians and spies out.
      val showRole = statuc && containsOne && containsTwo

      list?.forEachIndexed { index, user ->
         // Create a new UserView
         val userView = SpyOutUserView(context)
         // Zero width with weight 1 makes every user in a row share the row's width equally.
         val params = LinearLayout.LayoutParams(
            0, ViewGroup.LayoutParams.MATCH_PARENT, 1f
         )
         userView.layoutParams = params
         userView.bindUser(showRole, user)

         // Add the UserView to the appropriate LinearLayout
         if (index < 4) mBinding.llUser1.addView(userView)
         else mBinding.llUser2.addView(userView)
         if (statuc) {
            when (user.game_role) { // 1: civilian, 2: spy
               1 -> {
                  civilianCount += 1
               }
               2 -> {
                  spyCount += 1
               }
            }
         }

      }


   }

   enum class ViewMode {
      USER_KEY, START_DESCRIBE, STAR_VOTE, VOTE_RESULT;
   }

}
