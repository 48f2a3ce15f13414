package livedata

/** The app's MutableLiveData under the name the union view models give it. */
typealias AppLiveData<T> = MutableLiveData2<T>
