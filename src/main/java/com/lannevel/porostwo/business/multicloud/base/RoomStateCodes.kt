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

    // Callers read the codes under these names, as properties and as functions.
    @get:JvmName("stateOneValue")
    val stateOne get() = STATE_ONE

    @get:JvmName("stateThreeValue")
    val stateThree get() = STATE_THREE

    @get:JvmName("stateTwelveValue")
    val stateTwelve get() = STATE_TWELVE

    fun stateOne() = STATE_ONE

    fun stateThree() = STATE_THREE

    fun stateTwelve() = STATE_TWELVE

    fun getStateOne() = STATE_ONE

    fun getStateThree() = STATE_THREE

    fun getStateTwelve() = STATE_TWELVE

    /** The room type a switch into a family hall opens with. */
    fun enterSource() = STATE_ONE

    /** The hall an input view belongs to unless told otherwise, and the group hall. */
    val defaultHallType = HallType.familyHall

    val groupHallType = HallType.groupHall
}
