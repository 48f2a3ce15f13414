package appcore

import androidx.lifecycle.ViewModel
import app.media.utils.RoomViewModel
import com.lannevel.poros.PorosApplication
import com.lannevel.porostwo.bean.GiftCoinBalanceFemale
import com.lannevel.porostwo.bean.GiftData
import livedata.MutableLiveData2

/**
 * App-wide events of the gift panel (PorosSendGiftDialog observes them): close requests, the coin
 * and gift-coin balance texts (the room view model's, which the server's balance notices update),
 * the female gift-coin balance and the loaded gift list.
 */
class GiftEventViewModel : ViewModel() {
    val dismissEvent = MutableLiveData2<Any>()
    val closeDialogEvent = MutableLiveData2<Any>()
    val coinCountEvent: MutableLiveData2<String>
        get() = PorosApplication.instance.getViewModel(RoomViewModel::class.java).coinLiveData()
    val giftCoinCountEvent: MutableLiveData2<String>
        get() = PorosApplication.instance.getViewModel(RoomViewModel::class.java).giftCoinLiveData()
    val femaleBalanceEvent = MutableLiveData2<GiftCoinBalanceFemale>()
    val giftDataEvent = MutableLiveData2<GiftData>()
}
