package com.lannevel.porostwo.widgets

import android.view.View

/** A click listener without the repeated-click guard of [setClickListener]: every click is passed on. */
fun View.clickWithoutDelay(callBack: (v: View) -> Unit) {
    setOnClickListener { callBack(it) }
}
