/*
 * Describes how a bubble is drawn, with white-themed defaults. bgDrawable is transient, so
 * serializers that honour transient fields skip it.
 */
package bubble

import android.graphics.Color
import android.graphics.drawable.Drawable
import com.lannevel.poros.R

class BubbleStyle(
    val backgroundRes: Int = 0,
    val textColor: Int = Color.WHITE,
    val audioSvga: String = "svga/audio_anim_white.svga",
    val bgPath: String? = null,
    @Transient var bgDrawable: Drawable? = null,
    // default audio cover resource id
    var audioCover: Int = R.mipmap.icon_audio_white
)
