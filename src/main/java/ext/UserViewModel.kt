package ext

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** The user state screens share: the user a CP request was refused for as already asked (code 20464). */
class UserViewModel : ViewModel() {
    val cpRequestLiveData = MutableLiveData<String?>()
}

val userViewModel: UserViewModel by lazy { UserViewModel() }
