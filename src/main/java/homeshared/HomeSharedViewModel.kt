package homeshared

import androidx.lifecycle.ViewModel
import com.lannevel.poros.utils.AccountUtil
import livedata.MutableLiveData2

/** State the home screen's pages share: the signed-in user id, set when the home screen starts. */
class HomeSharedViewModel : ViewModel() {
    val userId = MutableLiveData2<String>()

    fun initialize() {
        userId.value = AccountUtil.getUserIdOrEmpty()
    }
}
