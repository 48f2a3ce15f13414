/*
 * Holds ASR server settings; chunk_size starts as an empty list, strings as empty and numbers as
 * zero, rather than null.
 */
package com.lannevel.porostwo.bean

import java.util.ArrayList

class AsrSrvConf {
    var mode : String = ""
    var chunk_size : ArrayList<Int> = ArrayList<Int>()
    var chunk_interval = 0
    var wav_name : String = ""
    var wav_format : String = ""
    var audio_fs : String = ""
    var itn : Boolean = false
    var max_end_silence_time : Int = 0
    var max_single_segment_time = 0
    var speech_noise_thres = 0.0
}
