package ext

import android.content.Context
import com.lannevel.porostwo.isValid

/** The context itself while it can still host a window (see isValid), else null. */
fun Context?.nullIfDead(): Context? = takeIf { it.isValid() }
