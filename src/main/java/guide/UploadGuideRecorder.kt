package guide

import com.lannevel.poros.utils.AccountUtil
import com.lannevel.porostwo.utils.MmkvUtil

/**
 * Records, per account, when the partner room's game-record upload guide was last shown.
 */
object UploadGuideRecorder {
    private const val KEY_UPLOAD_GUIDE_SHOWN_AT = "partner_upload_guide_shown_at_"

    fun recordShown() {
        MmkvUtil.encode(KEY_UPLOAD_GUIDE_SHOWN_AT + AccountUtil.getUserIdOrEmpty(), System.currentTimeMillis())
    }
}
