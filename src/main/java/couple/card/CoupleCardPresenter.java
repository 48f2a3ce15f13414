/*
 * Sends couple-card, coin, room-card and mic-card requests and passes the responses to a
 * CoupleCardView. Each of the five public methods adds the account token, converts the request
 * with toObservable, applies SchedulerProvider's schedulers and subscribes an ObjectObserver. Each
 * callback that touches the view first checks isViewAttached, so a response arriving after
 * detachView or after the view is collected is dropped. The one unguarded view access is
 * buyMicCard's opening onStart call.
 */
package couple.card;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.ToastUtils;
import com.lannevel.poros.entity.BaseBean;
import com.lannevel.poros.entity.BuyCoupleCardInfo;
import com.lannevel.poros.entity.CoupleCardListInfo;
import com.lannevel.poros.http.observer.ObjectObserver;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.porostwo.bean.UserCoinInfo;

import app.endpoints.ApiEndpoints;
import app.http.ApiClient;

import schedulers.SchedulerProvider;

import static app.net.request.RequestExtensionsKt.toObservable;

public class CoupleCardPresenter extends CoupleCardBasePresenter {


    /**
     * targetUserId is captured by the callback and handed back with the list, so the view can tell
     * which user it belongs to.
     */
    public void loadCoupleCards(boolean isRoom, String targetUserId, String cardCategory) {
        toObservable(ApiClient.Api.newRequest(ApiEndpoints.COUPLE_CARD_LIST)
                .addParam("token", AccountUtil.INSTANCE.getToken())
                .addParam("target_user_id", targetUserId)
                .addParam("card_category", cardCategory)
                .addParam("is_room", isRoom)
                )
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ObjectObserver<CoupleCardListInfo>() {
                    @Override
                    public void success(CoupleCardListInfo info) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showCoupleCards(targetUserId, info);
                    }

                    @Override
                    public void failed(CoupleCardListInfo info) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Only code 17008 leads to showCardNotEnough; any other failure shows
                        // nothing.
                        if (info.getCode() == 17008) {
                            getView().showCardNotEnough();
                        }
                    }
                });
    }

    /**
     * cp_order_id is sent as an empty string unless isCpOrder is true, so cpOrderId is otherwise
     * ignored.
     */
    public void buyCoupleCard(boolean isCpOrder, String roomId, String roomAnchor, int cardType, String cardPrice, String userId, String cpOrderId, String sourceFrom) {
        toObservable(ApiClient.Api.newRequest(ApiEndpoints.BUY_COUPLE_CARD)
                .addParam("token", AccountUtil.INSTANCE.getToken())
                .addParam("room_id", roomId)
                .addParam("room_anchor", roomAnchor)
                .addParam("card_type", cardType)
                .addParam("card_price", cardPrice)
                .addParam("target_user_id", userId)
                .addParam("source_from", sourceFrom)
                .addParam("cp_order_id", isCpOrder ? cpOrderId : "")
                )
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ObjectObserver<BuyCoupleCardInfo>() {
                    @Override
                    public void success(BuyCoupleCardInfo info) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // onSuccess comes first on both outcomes, here and in buyRoomCard and
                        // buyMicCard, before the call carrying the specific result.
                        getView().onSuccess();
                        getView().showBuyCardResult(userId, info);
                    }

                    @Override
                    public void failed(BuyCoupleCardInfo info) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // The server's message is passed to showError.
                        getView().onSuccess();
                        getView().showError(info.getMsg());
                    }
                });
    }


    /**
     * Failures are ignored, so the view gets no call when the coins can't be loaded.
     */
    public void loadUserCoins() {
        toObservable(ApiClient.Api.newRequest(ApiEndpoints.USER_COIN).addParam("token", AccountUtil.INSTANCE.getToken())
                )
                .compose(SchedulerProvider.applySchedulers())
                .subscribe(new ObjectObserver<UserCoinInfo>() {
                    @Override
                    public void success(UserCoinInfo info) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().showUserCoins(info);
                    }

                    @Override
                    public void failed(UserCoinInfo info) {

                    }
                });
    }

    public void buyRoomCard(String targetUserId, String roomId, boolean onlyUseCard, String price, String sourceFrom) {
        toObservable(ApiClient.Api.newRequest(ApiEndpoints.BUY_ROOM_CARD)
                .addParam("token", AccountUtil.INSTANCE.getToken())
                .addParam("target_user_id", targetUserId)
                .addParam("room_id", roomId)
                .addParam("only_use_card", onlyUseCard)
                .addParam("price", price)
                .addParam("source_from", sourceFrom)
                ).compose(SchedulerProvider.applySchedulers()).subscribe(new ObjectObserver<BaseBean>() {
                    @Override
                    public void success(@NonNull BaseBean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onSuccess();
                        getView().onBuySuccess(bean);
                    }

                    @Override
                    public void failed(@NonNull BaseBean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        // Failure calls onError with the message and then showBuyResult with the
                        // same bean, so the view receives the bean on either outcome.
                        getView().onSuccess();
                        getView().onError(bean.getMsg());
                        getView().showBuyResult(bean);
                    }
                });
    }

    /**
     * Calls getView().onStart() without checking isViewAttached, so a view must already be
     * attached.
     */
    public void buyMicCard(String roomId, boolean onlyUseCard, String micCardPrice) {
        getView().onStart();
        toObservable(ApiClient.Api.newRequest(ApiEndpoints.BUY_MIC_CARD)
                .addParam("token", AccountUtil.INSTANCE.getToken())
                .addParam("room_id", roomId)
                .addParam("only_use_card", onlyUseCard)
                .addParam("mic_card_price", micCardPrice)
                ).compose(SchedulerProvider.applySchedulers()).subscribe(new ObjectObserver<BaseBean>() {
                    @Override
                    public void success(@NonNull BaseBean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onSuccess();
                        getView().showBuyResult(bean);
                    }

                    @Override
                    public void failed(@NonNull BaseBean bean) {
                        if (!isViewAttached()) {
                            return;
                        }
                        getView().onSuccess();
                        // Unlike the other requests, this failure is shown as a toast rather than
                        // through the view.
                        ToastUtils.showShort(bean.getMsg());
                    }
                });
    }
}
