/*
 * Leaves onAnimationEnd abstract, so every subclass must implement it, while the start, cancel and
 * repeat callbacks do nothing.
 */
package com.lannevel.porostwo.business.gift.impl

import android.animation.Animator

/**
 * Animator.AnimatorListener 的空实现类（onAnimationEnd 除外），方便外层只关注特定方法而不用覆写所有方法
 */
abstract class NonNullAnimatorListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
