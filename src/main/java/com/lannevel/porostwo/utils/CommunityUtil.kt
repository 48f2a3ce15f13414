package com.lannevel.porostwo.utils

import com.lannevel.libsprite.dialog.GoldenDialogHelper
import java.io.File

/**
 * The small helpers the room, medal and animation code calls under this name: file checks on
 * downloaded resources, nickname shortening and a sprite's display name.
 */
object CommunityUtil {

    /** True when a file stands at the path; a null or empty path has none. */
    fun fileExists(path: String?): Boolean = !path.isNullOrEmpty() && File(path).exists()

    fun isFileExists(path: String?): Boolean = fileExists(path)

    /** The path itself when a file stands there, else null. */
    fun getLocalFilePath(path: String?): String? = path?.takeIf { fileExists(it) }

    fun ellipsize(text: String, maxLength: Int): String = StringUtils.ellipsize(text, maxLength)

    fun getElvesName(elvesId: String?): String = GoldenDialogHelper.getElvesName(elvesId)

    /** The image address to show for one the server sent: the backend sends whole addresses, so it is kept as it is. */
    fun getImageUrl(url: String): String = url
}
