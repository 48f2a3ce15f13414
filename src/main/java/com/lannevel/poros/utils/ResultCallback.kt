package com.lannevel.poros.utils

/** Told when a played animation has ended or was cancelled (LottieAnimHelper.playLottie). */
fun interface ResultCallback {
    fun onResult()
}
