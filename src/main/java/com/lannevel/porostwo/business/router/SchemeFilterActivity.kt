/*
 * Forwards an incoming link to RouterHelper (imported as UriRouter) and closes itself. The "uri"
 * string extra is used when it is non-empty; otherwise the intent's data is turned into text.
 * finish() runs right after the router starts, so the activity does not stay on screen.
 */
package com.lannevel.porostwo.business.router

import android.app.Activity
import android.net.Uri
import android.os.Bundle
import com.blankj.utilcode.util.BarUtils
import com.lannevel.poros.R
import navigation.RouterHelper as UriRouter

class SchemeFilterActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_scheme_filter)

        BarUtils.setStatusBarLightMode(this, true)
        window.setBackgroundDrawableResource(com.lannevel.im.kit.R.color.transparent)
        val uri = intent.getStringExtra("uri")
        if (!uri.isNullOrEmpty()) {
            UriRouter.build(Uri.parse(uri).toString()).start(this)
        } else {
            val getData = intent.data
            UriRouter.build(getData.toString()).start(this)
        }
        finish()
    }
}
