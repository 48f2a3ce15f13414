/*
 * Declares four stages whose ordinals follow this order: SIGNUP, PLAYING, FINISHED, SETTLED.
 */
package com.lannevel.porostwo.business.zalvenia.model

enum class ZalveNiaPelvoTroStage {
    SIGNUP,
    PLAYING,
    FINISHED,
    SETTLED
}
