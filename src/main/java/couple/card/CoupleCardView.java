/*
 * Callbacks through which CoupleCardPresenter delivers results. The loading calls onStart and
 * onSuccess come from LoadCallback.
 */
package couple.card;

import com.lannevel.poros.entity.BaseBean;
import com.lannevel.poros.entity.BuyCoupleCardInfo;
import com.lannevel.poros.entity.CoupleCardListInfo;
import com.lannevel.porostwo.bean.UserCoinInfo;

import app.callback.LoadCallback;

public interface CoupleCardView extends LoadCallback {

    /**
     * targetUserId echoes the request's user so a result can be matched to it.
     */
    void showCoupleCards(String targetUserId, CoupleCardListInfo info);

    void showError(String msg);

    void showBuyCardResult(String targetUserId, BuyCoupleCardInfo info);

    void showUserCoins(UserCoinInfo info);

    void onBuySuccess(BaseBean bean);

    void showCardNotEnough();

     /**
      * Used by buyRoomCard on failure and by buyMicCard on success, receiving the raw response
      * bean.
      */
     void showBuyResult(BaseBean bean);
}
