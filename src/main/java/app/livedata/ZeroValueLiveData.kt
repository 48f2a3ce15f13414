package app.livedata

import app.lifecycle.MutableLiveData2

class ZeroValueLiveData : MutableLiveData2<Int>() {
    fun postZero() {
        postValueSafely(this, 0)
    }
}
