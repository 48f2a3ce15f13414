/*
 * Relays a URI received by intent: whether the activity is launched or re-delivered an intent, a
 * non-null data URI is posted to imageUri on the app-wide RoomViewModel, and its payCode query
 * parameter is logged. onCreate finishes at once, so the activity only hands data on and shows
 * nothing for long.
 */
package com.lannevel.porostwo.business.account

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.media.utils.RoomViewModel
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.lannevel.im.kit.R
import com.lannevel.poros.PorosApplication

class TranslationPayActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_picture_preview)
        BarUtils.setStatusBarLightMode(this, true)
        window.setBackgroundDrawableResource(R.color.transparent)
        LogUtils.i("jdoe TranslationPayActivity onCreate")
        val intent = this.intent
        var payUri: Uri? = null
        if (intent != null) {
            payUri = intent.data
        }

        if (payUri != null) {
            // Falls back to "-1001" when the URI has no payCode, and the value is only logged.
            val payCode = payUri.getQueryParameter("payCode") ?: "-1001"
            // postValue delivers the URI to observers later on the main thread, so the later
            // finish() does not stop the delivery.
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).imageUri.postValue(payUri)
            LogUtils.i("jdoe pay code:$payCode")
        }
        // finish() runs whether or not a URI arrived.
        finish()
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        LogUtils.i("jdoe TranslationPayActivity onNewIntent")
        var payUri: Uri? = null
        if (intent != null) {
            payUri = intent.data
        }
        // Does the same as onCreate for an intent re-delivered to an existing instance, but does
        // not call finish().
        if (payUri != null) {
            val payCode = payUri.getQueryParameter("payCode") ?: "-1001"
            PorosApplication.instance.getViewModel(RoomViewModel::class.java).imageUri.postValue(payUri)
            LogUtils.i("jdoe pay code:$payCode")
        }
    }

    companion object

}
