package com.lannevel.facecapture.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * Progress ring of the liveness capture screen; FcCaptureActivityBinding names it and no code drives it.
 */
class LivenessProgressRingView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr)
