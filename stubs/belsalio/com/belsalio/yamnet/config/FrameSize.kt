// Stand-in for the VAD module's frame sizes (com.belsalio), a private module no registry serves.
package com.belsalio.yamnet.config

enum class FrameSize(val value: Int) { FRAME_SIZE_243(243), FRAME_SIZE_487(487), FRAME_SIZE_731(731), FRAME_SIZE_975(975) }
