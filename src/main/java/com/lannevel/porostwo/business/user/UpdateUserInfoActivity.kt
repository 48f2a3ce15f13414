package com.lannevel.porostwo.business.user

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * The page that edits one field of the user's profile; mUpdateType names the field (0 nickname,
 * 1 tag, 2 cp wish, 3 voice, 4 game wish), which SameCityInviteDialog reads to name the page the
 * invite found the user on. No page of the app opens it.
 */
class UpdateUserInfoActivity : AppCompatActivity() {

    private var mUpdateType = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUpdateType = intent.getIntExtra("update_type", 0)
    }
}
