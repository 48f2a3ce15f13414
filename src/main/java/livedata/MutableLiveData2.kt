package livedata

import androidx.lifecycle.MutableLiveData

/**
 * The app's MutableLiveData: view models and helpers create it empty and set or post values into it.
 */
open class MutableLiveData2<T> : MutableLiveData<T>()
