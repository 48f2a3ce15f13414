/*
 * Holds a set of fixed integer constants, five public and one private.
 */
package antifraud.common

object BuyCoupleCardView {
    val textOne:Int = 1
    val textTwo:Int = 1
    val textThree:Int = 2
    val textFour:Int = 3
    val textFive:Int = 4
    private val textSix:Int = 1

}
