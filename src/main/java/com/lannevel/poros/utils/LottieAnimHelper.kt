/*
 * Plays a Lottie animation from a folder holding data.json and an images subfolder, and keeps the
 * view visible only while it plays. The listener is attached before playback starts and removes
 * itself on end or cancel, so repeated calls on one view don't stack listeners. Both end and
 * cancel hide the view, but only an end calls onFinish.
 */
package com.lannevel.poros.utils

import android.animation.Animator
import android.view.View
import com.airbnb.lottie.LottieAnimationView

object LottieAnimHelper {

    /**
     * 显示lottie动画
     * @param lottieView lottieView
     * @param path 本地的文件路径
     * @param onFinish 结束回调
     */
    @JvmStatic
    fun playLottie(lottieView: LottieAnimationView, path: String, onFinish: ResultCallback?) {
        try {
            lottieView.visibility = View.VISIBLE

            // The string overload loads by asset name, so with path "anim/star" the data is read
            // from "anim/star/data.json" and the images from "anim/star/images".
            lottieView.setAnimation("$path/data.json")
            lottieView.setImageAssetsFolder("$path/images")

            lottieView.addAnimatorListener(object : Animator.AnimatorListener {
                override fun onAnimationStart(animation: Animator) {

                }

                override fun onAnimationEnd(animation: Animator) {
                    try {
                        lottieView.removeAnimatorListener(this)
                        lottieView.visibility = View.INVISIBLE
                        onFinish?.onResult()
                    } catch (e: Exception) {
                    }

                }

                override fun onAnimationCancel(animation: Animator) {
                    try {
                        lottieView.removeAnimatorListener(this)
                        lottieView.visibility = View.INVISIBLE
                    } catch (e: Exception) {
                    }
                }

                override fun onAnimationRepeat(animation: Animator) {

                }
            })

            lottieView.playAnimation()
        } catch (e: Exception) {
            lottieView.visibility = View.INVISIBLE
            e.printStackTrace()
        }

    }
}

/** [LottieAnimHelper.playLottie] on this view. */
fun LottieAnimationView.playLottie(path: String, onFinish: ResultCallback?) = LottieAnimHelper.playLottie(this, path, onFinish)
