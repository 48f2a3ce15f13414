package common

import livedata.MutableLiveData2

/** App-wide state of the home screen's bottom tabs (held in the Application's ViewModel store). */
class HomeTabViewModel : androidx.lifecycle.ViewModel() {
    /** Posted to bring the "mine" tab to the front. */
    val switchToMineTab = MutableLiveData2<Any>()
    val bottomBarVisible = MutableLiveData2<Boolean>()
    val selectedTabType = MutableLiveData2<Int>()
}
