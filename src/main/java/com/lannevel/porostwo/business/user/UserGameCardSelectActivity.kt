/*
 * Lets the user pick one of three games for a new card and opens the edit screen with that game's
 * key. The "help" extra received from the card list is forwarded unchanged. Icons come from
 * GameSettingViewModel after fetchSettings, but the clicks work even before the icons load.
 */
package com.lannevel.porostwo.business.user

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.lannevel.base.ext.lazyNone
import com.lannevel.poros.databinding.ActivityGameCardSelectBinding
import com.lannevel.porostwo.base.BaseActivity
import com.lannevel.porostwo.business.user.viewmodel.GameSettingViewModel
import com.lannevel.porostwo.utils.loadWithPlaceholder as loadImage
import com.lannevel.porostwo.utils.setDebouncedClick
import com.lannevel.porostwo.widgets.setClickListener

class UserGameCardSelectActivity : BaseActivity<ActivityGameCardSelectBinding>() {
  private val viewModel by lazyNone { getActivityViewModel(GameSettingViewModel::class.java) }
  override fun getPageId(): String {
    return "b_game_card_select"
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    initViews()
    initData()
  }

  private fun initData() {
    viewModel.fetchSettings()
  }

  private fun initViews() {
    getMBinding().ivBack.setDebouncedClick { finish() }
    getMBinding().iv1.setClickListener {
      selectGame("wzry")
    }
    getMBinding().iv2.setClickListener {
      selectGame("hpjy")
    }
    getMBinding().iv3.setClickListener {
      selectGame("lolm")
    }
    viewModel.settingData.observe(this, Observer {
      // Each icon may be null when that game's entry is missing; it is passed to loadImage as is.
      getMBinding().iv1.loadImage(it.honor_of_kings?.icon)
      getMBinding().iv2.loadImage(it.peace_elite?.icon)
      getMBinding().iv3.loadImage(it.lolm?.icon)
    })
  }

  private fun selectGame(game: String) {
    val intent = Intent(this, UserGameCardEditActivity::class.java)
    intent.putExtra("addGame", game)
    intent.putExtra("help", getIntent().getStringExtra("help"))
    startActivity(intent)
    // Finishing after the start takes this screen off the back stack, so backing out of the edit
    // screen returns to the card list.
    finish()
  }
}
