package com.lannevel.porostwo.widgets

/** dp as a pixel dimension (Float), through DimensionUtils. */
fun Float.fromDpToDimenPx(): Float = DimensionUtils.dpToPx(this)

/** Whole dp as a pixel dimension (Float), through DimensionUtils. */
fun Int.fromDpToDimen(): Float = DimensionUtils.dpToPx(toFloat())

/** Whole dp as whole pixels, through DimensionUtils. */
val Int.px: Int get() = DimensionUtils.dpToPxInt(this)
