/*
 * Only holds a shared CpGift LiveData; it makes no requests.
 */
package gift

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.lannevel.poros.entity.CpGift

class CpGiftViewModel: ViewModel() {
    val cpGiftLiveData = MutableLiveData<CpGift>()
}
