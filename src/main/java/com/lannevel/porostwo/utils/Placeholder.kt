package com.lannevel.porostwo.utils

/**
 * 当你需要一个空的变量对象的时候，用此对象来代替。
 */
class Placeholder
