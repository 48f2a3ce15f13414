package com.lannevel.porostwo.business.multicloud.base

/**
 * These are plain vals rather than const. Only STATE_ONE, STATE_THREE, STATE_FOUR and STATE_TWELVE
 * are visible outside this object.
 */
object RoomStateCodes {

    val STATE_ONE = 1

    private val STATE_TWO = 2

    val STATE_THREE = 3

    val STATE_TWELVE = 12

    val STATE_FOUR = 4

    private val STATE_FIVE = 5

    private val STATE_SIX = 6

    private val STATE_SEVEN = 7

    private val STATE_EIGHT = 8

    private val STATE_NINE = 9

    private val STATE_TEN = 10

    private val STATE_ELEVEN = 11

    private val STATE_TWO_ALT = 2
}
