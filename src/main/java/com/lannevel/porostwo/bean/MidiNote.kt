package com.lannevel.porostwo.bean

/**
 * 单个音符
 * @param start 音符起始时间
 * @param end 音符结束时间
 * @param pitch 音符音调
 */
data class MidiNote(var start: Float, var end: Float, var pitch: Float)
