package countdown

import android.widget.TextView
import com.lannevel.porostwo.utils.disposeQuietly
import com.lannevel.porostwo.utils.formatTime
import com.lannevel.porostwo.utils.observeOnMain
import com.lannevel.porostwo.utils.subscribeNext
import io.reactivex.rxjava3.disposables.Disposable
import java.util.concurrent.TimeUnit
import reactive.ApiCall

/**
 * Binds a TextView to a per-second timer shown as "mm:ss".
 */
class CountdownTimer(
    private val textView: TextView
) {
    private var disposable: Disposable? = null

    fun cancel() {
        disposable.disposeQuietly()
    }

    /**
     * Counts down from `left` to 0; textView shows the remaining seconds.
     * callback receives the remaining seconds, or `left` itself when it is not positive.
     */
    fun startCountdown(left: Int?, onSecondsLeftChanged: ((Int) -> Unit)?) {
        if (left == null) return
        // A non-positive value is reported once through the callback, and no timer is started.
        if (left <= 0) {
            onSecondsLeftChanged?.invoke(left)
            return
        }
        // Stops any running timer first, so two subscriptions never write to the same TextView.
        cancel()
        // The first tick fires at once and take(left + 1) yields left + 1 ticks. For left = 3 the
        // text shows 00:03, 00:02, 00:01, 00:00.
        disposable = ApiCall.interval(0L, 1L, TimeUnit.SECONDS)
            .take(left.toLong() + 1L)
            .observeOnMain()
            .subscribeNext { elapsed ->
                val elapsedSec = (left - elapsed).toInt()
                textView.text = formatTime(elapsedSec.toLong(), "mm:ss")
                onSecondsLeftChanged?.invoke(elapsedSec)
            }
    }

    /**
     * Counts up from `maxTotal - left` to `maxTotal`; textView shows the current total.
     * callback receives the current total.
     */
    fun startRangeCountdown(
        left: Int?,
        maxTotal: Int?,
        onSecondsLeftChanged: ((Int) -> Unit)?
    ) {
        if (left == null || maxTotal == null) return
        // Requiring maxTotal >= left keeps the starting total at zero or above.
        if (left <= 0 || maxTotal < left) return
        cancel()
        // For maxTotal = 60 and left = 10 the text shows 00:50 through 01:00, which is 11 ticks.
        disposable = ApiCall.interval(0L, 1L, TimeUnit.SECONDS)
            .take(left.toLong() + 1L)
            .observeOnMain()
            .subscribeNext { elapsed ->
                val total = (maxTotal - left + elapsed).toInt()
                textView.text = formatTime(total.toLong(), "mm:ss")
                onSecondsLeftChanged?.invoke(total)
            }
    }
}
