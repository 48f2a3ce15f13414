package event

import android.database.DataSetObservable

/**
 * App-wide change signals that screens register with and post to: each signal is one
 * DataSetObservable, and notifyChanged() calls every registered observer.
 */
class EventCenter private constructor() {

    private val familyNotice = DataSetObservable()

    /** A family notice was published or changed. */
    fun familyNoticeChanged(): DataSetObservable = familyNotice

    companion object {
        private val instance = EventCenter()

        @JvmStatic
        fun getInstance(): EventCenter = instance
    }
}
