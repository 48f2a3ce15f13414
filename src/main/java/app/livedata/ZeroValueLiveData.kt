package app.livedata

import livedata.MutableLiveData2

class ZeroValueLiveData : MutableLiveData2<Int>() {
    fun postZero() {
        postValueSafely(this, 0)
    }

    /** The name some callers fire it by. */
    fun call() = postZero()
}
