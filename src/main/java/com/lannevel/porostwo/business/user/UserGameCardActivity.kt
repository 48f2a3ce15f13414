/*
 * Shows the user's game cards, lets the user send one to receiverId, edit one, or add a new one
 * through the game select screen. GameCardViewModel holds the data: gameCardData drives the list,
 * and cardCountData reaching 0 shows a toast and closes the page. Cards are reloaded on every
 * onResume, so returning from the edit or select screens refreshes the list. A deletion broadcast
 * through the application view model removes the card locally without reloading.
 */
package com.lannevel.porostwo.business.user

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ToastUtils
import com.didi.drouter.annotation.Router
import app.extras.extraDelegate
import app.extras.extraDelegateWithDefault
import com.lannevel.porostwo.getApplicationViewModel as getAppViewModel
import com.lannevel.base.ext.lazyNone
import com.lannevel.porostwo.business.user.adapter.GameCardListAdapter as GameCardAdapter
import com.lannevel.poros.databinding.ActivityGameCardListBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.bean.GameCardInfo
import com.lannevel.porostwo.bean.UserGameCard
import com.lannevel.porostwo.business.user.viewmodel.GameCardViewModel
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

@Router(path = "/poros/game_card")
class UserGameCardActivity : BaseActivity<ActivityGameCardListBinding>() {
  /**
   * Read from the intent and possibly null; it is sent as "" when absent.
   */
  var receiverId by extraDelegate<String>("receiverId")
  var fromType by extraDelegateWithDefault("fromType", 0)
  private val viewModel by lazyNone { getActivityViewModel(GameCardViewModel::class.java) }

  override fun getPageId(): String {
    return "b_game_card"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViews()
  }

  override fun onResume() {
    super.onResume()
    reloadGameCards()
  }

  private fun reloadGameCards() {
    viewModel.loadGameCard()
  }

  private fun initViews() {
    getMBinding().ivBack.setDebouncedClick { finish() }
    // The add button stays disabled until the first gameCardData emission enables it, so the count
    // check and the help text read loaded data.
    getMBinding().tvAdd.isEnabled = false
    getMBinding().tvAdd.setClickListener {
      // The check is greater than 4, so with 4 cards adding is allowed and with 5 it is refused.
      if (viewModel.getCardCount()>4){
        ToastUtils.showShort("最多可创建5个名片哦")
        return@setClickListener
      }
      val intent = Intent(this, UserGameCardSelectActivity::class.java)
      intent.putExtra("help", viewModel.gameCardData.value?.copy_name_course)
      startActivity(intent)
    }
    viewModel.gameCardData.observe(this, Observer {
      getMBinding().tvAdd.isEnabled = true
      showCardInfo(it)
    })
    viewModel.cardCountData.observe(this, Observer {
      if (it == 0){
        ToastUtils.showShort("发送成功")
        finish()
      }
    })
    getAppViewModel()
      .gameCardDeleted.observe(this, Observer {
        val deleteId = it
        val cardList = viewModel.gameCardData.value
        if (cardList != null) {
          // The current value is changed in place without posting, so gameCardData observers are
          // not notified; that is why showCardInfo is called directly. A null list stays null.
          cardList.list = cardList.list?.filter { card -> card.id != deleteId }?.toMutableList()
          showCardInfo(cardList)
        }
      })
  }

  private fun showCardInfo(it: GameCardInfo?) {
    // A null info and a null or empty list both show the empty state.
    if (it?.list.isNullOrEmpty()) {
      getMBinding().rvCardList.visibility = View.GONE
      getMBinding().tvEmpty.visibility = View.VISIBLE
      getMBinding().tvSendHint.visibility = View.GONE
    } else {
      getMBinding().rvCardList.visibility = View.VISIBLE
      getMBinding().tvEmpty.visibility = View.GONE
      getMBinding().tvSendHint.visibility = View.VISIBLE
      // A new adapter is built on every call, replacing the old one.
      getMBinding().rvCardList.setAdapter(object : GameCardAdapter(it?.list ?: emptyList()) {
        override fun onCardClick(card: UserGameCard?) {
          // A card with no id is sent as -1.
          viewModel.sendGameCard(card?.id ?: -1, receiverId ?: "", fromType)
        }

        override fun onChangeClick(card: UserGameCard?) {
          val intent = Intent(this@UserGameCardActivity, UserGameCardEditActivity::class.java)
          // The edit screen gets the game name under "addGame" and the whole card under
          // "editGame".
          intent.putExtra("addGame", card?.game_name)
          intent.putExtra("editGame", card)
          intent.putExtra("help", it?.copy_name_course ?: "")
          this@UserGameCardActivity.startActivity(intent)
        }
      })
    }
  }

  companion object

}
