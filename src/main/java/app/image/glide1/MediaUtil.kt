/*
 * Resolves picker media paths by API level and shortens large counts to units of ten thousand with
 * a "w" suffix.
 */
package app.image.glide1

import android.os.Build
import com.luck.picture.lib.entity.LocalMedia

object MediaUtil {
    fun LocalMedia.getMediaPath(): String {
        var url = path
        // Above API 28 the path comes from androidQToPath. A null result becomes "".
        if (Build.VERSION.SDK_INT > 28) url = androidQToPath
        return url ?: ""
    }

    /** The same, with the media as the argument. */
    @JvmName("mediaPathOf")
    fun getMediaPath(media: LocalMedia): String = media.getMediaPath()

    fun formatIntCount(count: Int?): String = formatStringCount(count?.toString())

    //万进制
    fun formatStringCount(s: String?): String {
        return abbreviateCount(s ?: "0", 10000.0f)
    }

    fun formatIntCountShort(count: Int?): String = formatStringCountShort(count?.toString())

    fun formatStringCountShort(s: String?): String {
        return abbreviateCount(s ?: "0", 10000.0f)
    }

    private fun abbreviateCount(s: String, base: Float): String {
        // Text that does not parse as a number is returned unchanged, and a null input is treated
        // as "0".
        val count = s.toFloatOrNull() ?: return s
        if (count < base) return s
        // For example, 12345 becomes 1.2345 and then "1.23w", while 20000 becomes "2w".
        return formatFloatCount(count / 10000.0f) + "w"
    }

    private fun formatFloatCount(float: Float): String {
        // A fraction under 0.01 is dropped, so 10050 gives 1.005 and shows as "1w".
        return if (float % 1 == 0f || float % 1 < 0.01f) {
            float.toInt().toString()
        } else {
            "%.2f".format(float)
        }
    }
}
