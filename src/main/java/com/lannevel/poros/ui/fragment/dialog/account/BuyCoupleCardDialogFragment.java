/*
 * Shows a bottom sheet that lists couple cards and lets the user pick one. The chosen card is used
 * if the user still holds some, bought with coins if the balance covers its price, or otherwise
 * handed to the listener as a buy_and_use_team_card action. onCreateDialog builds a presenter that
 * loads coins and cards; the presenter answers through the BuyCoupleCardView callbacks here, which
 * fill the list, the balance and the results. The selection state and the two flags that
 * updateViews derives are read later by the buy button handler, so updateViews has to run after
 * every change of card or coin balance.
 */
package com.lannevel.poros.ui.fragment.dialog.account;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.lannevel.im.kit.R;
import com.lannevel.poros.entity.BaseBean;
import com.lannevel.poros.entity.BuyCoupleCardInfo;
import com.lannevel.poros.entity.CoupleCardInfo;
import com.lannevel.poros.entity.CoupleCardListInfo;
import com.lannevel.poros.utils.AccountUtil;
import com.lannevel.poros.utils.AppVersionUtil;
import com.lannevel.porostwo.bean.RechargeResultInfo;
import com.lannevel.porostwo.bean.UserCoinInfo;
import com.lannevel.porostwo.business.chat.SessionActivity;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import acquaintance.CoupleCardAdapter;

import app.analytics2.Analytics;

import couplecard.BuyCoupleCardPresenter;
import antifraud.common.BuyCoupleCardView;

import app.media.utils.AppUtils;

public class BuyCoupleCardDialogFragment extends BottomSheetDialogFragment implements BuyCoupleCardView {
   private RecyclerView cardList;
   private TextView cancelButton;
   private TextView coinText;
   /**
    * Read in onCreateDialog and initViews, so setParams must run before the dialog is created for
    * a false value to take effect.
    */
   private boolean darkTheme = true;
   private TextView descText;
   private TextView emptyText;
   /**
    * Derived in updateViews from the selected card's card_cnt; when true, the buy button uses an
    * owned card instead of paying.
    */
   private boolean hasRemainingCards = false;
   private boolean isFromRoom = false;
   private CoupleCardAdapter cardAdapter;
   private CoupleCardInfo selectedCard;
   private BuyCoupleCardListener listener;
   private BuyCoupleCardPresenter presenter;
   private TextView tipText;
   private TextView titleText;
   private String buyPosition;
   /**
    * Filled only on the TEAM branches of the buy click and read later by reportBuyResult, so it
    * holds the price of the last TEAM request.
    */
   private String buyPrice;
   private String cardAmount;
   private CoupleCardListInfo cardListInfo;
   private TextView buyButton;
   /**
    * This same list object is passed to the adapter in initViews; showCoupleCards clears and
    * refills it rather than assigning a new list.
    */
   private List<CoupleCardInfo> cardInfos = new ArrayList<>();
   private String cardSource;
   private String coupleId;
   private String scene;
   private String sessionId;
   private String guestId;
   private String matchId;
   /**
    * Kept across reloads, so showCoupleCards reselects the card at the same position in the new
    * list.
    */
   private int selectedIndex = 0;
   /**
    * Derived in updateViews by comparing the cached coin balance with the selected card's price;
    * the buy click reads it to choose between paying and the buy_and_use_team_card action.
    */
   private boolean canAfford = false;
   private boolean trackEvents = false;
   private boolean dismissNotified = false;

   /**
    * Sends the use result only when trackEvents is set; cardAmount is the value left by the last
    * TEAM buy click.
    */
   private void reportUseResult(boolean success) {
      if (trackEvents) {
         HashMap<String, String> map = new HashMap<>();
         map.put("female_guest_id", guestId);
         map.put("act_type", success ? "success" : "fail");
         map.put("card_amount", cardAmount);
         map.put("match_id", matchId);
         map.put("event_time", String.valueOf(System.currentTimeMillis()));
         Analytics.reportEventWithParams("b_use_team_join_card", map);
      }
   }

   /**
    * Differs from the sessionId field, which comes from setParams; this one comes from the hosting
    * activity and is empty when the host is not a SessionActivity.
    */
   private String getSessionId() {
      return getActivity() instanceof SessionActivity ? ((SessionActivity) getActivity()).getSessionId() : "";
   }

   /**
    * Recomputes canAfford and hasRemainingCards for the selected card and sets the button text,
    * background, title, description and tip to match; it does nothing until a card is selected.
    */
   private void updateViews() {
      if (selectedCard == null) {
         return;
      }
      String coinText = AccountUtil.INSTANCE.getCoin();
      // BigDecimal accepts only numeric text, so the cached coin value and the card price must
      // parse as decimals. With 100 coins and a price of 80, compareTo returns 1 and canAfford is
      // true; at exactly 80 it returns 0, which still counts.
      BigDecimal hasCoins = new BigDecimal(coinText);
      BigDecimal price = new BigDecimal(selectedCard.getCard_price());
      canAfford = hasCoins.compareTo(price) >= 0;
      if (!TextUtils.isEmpty(selectedCard.getCard_cnt())) {
         BigDecimal cardCnt = new BigDecimal(selectedCard.getCard_cnt());
         BigDecimal zero = new BigDecimal(0);
         // A card_cnt of "2" gives true, and "0" gives false, which falls through to the afford
         // check below.
         hasRemainingCards = cardCnt.compareTo(zero) > 0;
         if (hasRemainingCards) {
            buyButton.setBackgroundResource(2131231474);
            String cardType = selectedCard.getCard_category();
            // A null category would make this string switch throw; categories other than MIC and
            // TEAM leave the button text unchanged.
            switch (cardType) {
               case "MIC":
                  buyButton.setText(2131886388);
                  break;
               case "TEAM":
                  buyButton.setText(2131886389);
                  break;
               default:
                  break;
            }
         } else {
            if (canAfford) {
               buyButton.setBackgroundResource(2131231474);
               buyButton.setText(2131886376);
            } else {
               buyButton.setText(2131886378);
               buyButton.setBackgroundResource(2131231227);
            }
         }
      } else {
         // An empty card_cnt counts as no cards held and leaves the button untouched here.
         hasRemainingCards = false;
      }
      titleText.setText(selectedCard.getTitle());
      descText.setText(selectedCard.getDesc());
      // This block runs after the card-count block, so on this branch its text and background
      // replace the ones set above, even when cards remain.
      if (selectedCard.isShow_cp_right()) {
         if (canAfford) {
            if ("TEAM".equals(selectedCard.getCard_category())) {
               buyButton.setText(2131886377);
            } else {
               buyButton.setText(2131886376);
            }
            buyButton.setBackgroundResource(2131231474);
         } else {
            buyButton.setText(2131886378);
            buyButton.setBackgroundResource(2131231227);
         }
         String tip1 = selectedCard.getTip();
         String tip2 = getString(2131886379);
         SpannableString spannableString = new SpannableString(tip1 + tip2);
         // Both spans cover only the appended string: if the tip is 5 characters and the suffix 4,
         // they run from offset 5 to 9.
         spannableString.setSpan(new UnderlineSpan(), tip1.length(), tip1.length() + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#509DEB")), tip1.length(), tip1.length() + tip2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
         tipText.setText(spannableString);
         tipText.setMovementMethod(LinkMovementMethod.getInstance());
      } else {
         tipText.setText(selectedCard.getTip());
         // On this branch only the text changes when the user can afford the card; the background
         // keeps whatever the card-count block set.
         if (canAfford) {
            if ("TEAM".equals(selectedCard.getCard_category())) {
               buyButton.setText(2131886377);
            } else {
               buyButton.setText(2131886376);
            }
         }
      }
   }

   /**
    * Binds the views, sets up a horizontal card list backed by cardInfos, and wires the three
    * click handlers; it is called from onCreateDialog before the presenter exists.
    */
   private void initViews(View rootView) {
      coinText = rootView.findViewById(R.id.coin_num);
      cancelButton = rootView.findViewById(R.id.cancel_button);
      tipText = rootView.findViewById(R.id.tip_num);
      titleText = rootView.findViewById(R.id.title);
      descText = rootView.findViewById(R.id.desc);
      cardList = rootView.findViewById(R.id.card_list);
      buyButton = rootView.findViewById(R.id.use_button);
      emptyText = rootView.findViewById(R.id.empty);

      cardList.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
      cardAdapter = new CoupleCardAdapter(getActivity(), darkTheme, cardInfos);
      cardList.setAdapter(cardAdapter);
      cardAdapter.setOnItemClickListener(new CoupleCardAdapter.OnItemClickListener() {
         @Override
         public void onClick(View view, int position) {
            // Updates the adapter's highlight and selectedCard together, then recomputes the
            // button state for the new card.
            selectedIndex = position;
            cardAdapter.setSelectedPosition(selectedIndex);
            selectedCard = cardInfos.get(selectedIndex);
            updateViews();
         }
      });
      cancelButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // The dialog closes even without a listener; only the notifications depend on one.
            if (listener != null) {
               listener.onAction("team_join_card_alert");
               listener.onClose();
            }
            dismissAllowingStateLoss();
         }
      });
      buyButton.setOnClickListener(new View.OnClickListener() {
         @Override
         public void onClick(View view) {
            // ignore repeated taps
            if (AppVersionUtil.isFastClick()) {
               return;
            }

            // Without a listener, or with no cards loaded, a tap does nothing.
            if (listener != null) {
               if (null != cardInfos && cardInfos.size() > 0) {
                  CoupleCardInfo cardInfo = cardInfos.get(selectedIndex);
                  // An owned card is used with true and an empty price; in the branch below, a
                  // card the user can afford is bought at its card_price.
                  if (hasRemainingCards) {
                     String cardType = cardInfo.getCard_category();
                     switch (cardType) {
                        case "CP":
                           presenter.buyCoupleCard(isFromRoom, sessionId, coupleId, cardInfo.getCard_type(), String.valueOf(cardInfo.getCard_price()), guestId, cardSource, getSessionId());
                           break;
                        case "MIC":
                           presenter.buyMicCard(sessionId, true, "");
                           break;
                        case "TEAM":
                           // The price and amount are recorded for the analytics sent from
                           // onBuySuccess; the owned-card path reports an empty price and an
                           // amount of "0".
                           buyPrice = "";
                           presenter.buyRoomCard(guestId, sessionId, true, "", getSessionId());
                           cardAmount = "0";
                           break;
                     }
                  } else {
                     if (canAfford) {
                        String cardType = cardInfo.getCard_category();
                        switch (cardType) {
                           case "CP":
                              presenter.buyCoupleCard(isFromRoom, sessionId, coupleId, cardInfo.getCard_type(), String.valueOf(cardInfo.getCard_price()), guestId, cardSource, getSessionId());
                              break;
                           case "MIC":
                              presenter.buyMicCard(sessionId, false, String.valueOf(cardInfo.getCard_price()));
                              break;
                           case "TEAM":
                              buyPrice = String.valueOf(cardInfo.getCard_price());
                              presenter.buyRoomCard(guestId, sessionId, false, String.valueOf(cardInfo.getCard_price()), getSessionId());
                              cardAmount = String.valueOf(cardInfo.getCard_price());
                              break;
                        }
                     } else {
                        // When the user can neither use nor afford a card, control passes back to
                        // the listener instead of the presenter.
                        listener.onAction("buy_and_use_team_card");
                        listener.onClose();
                     }
                  }
               }
            }
         }
      });
   }

   public static BuyCoupleCardDialogFragment newInstance() {
      BuyCoupleCardDialogFragment fragment = new BuyCoupleCardDialogFragment();
      return fragment;
   }

   /**
    * Called from onResume, so it is sent again each time the dialog resumes, not once per showing.
    */
   private void reportBuyExposure() {
      HashMap<String, String> map = new HashMap<>();
      map.put("buy_position", buyPosition);
      Analytics.reportEventWithParams("b_team_join_card_buy_alert_exposure", map);
   }

   private void reportBuyResult(String result) {
      HashMap<String, String> map = new HashMap<>();
      map.put("card_price", buyPrice);
      map.put("buy_position", buyPosition);
      map.put("result", result);
      Analytics.reportEventWithParams("b_buy_team_join_card", map);
   }

   @Override
   public void showError(String error) {
      if (listener != null) {
         listener.onError(error);
      }
   }

   @Override
   public void showBuyResult(BaseBean response) {
      if (listener != null) {
         listener.onSuccess();
      }
      dismissAllowingStateLoss();
   }

   @Override
   public void onError(String error) {
      Toast.makeText(getActivity(), error, Toast.LENGTH_SHORT).show();
   }

   @Override
   public void showUserCoins(UserCoinInfo userCoinInfo) {
      // A null or empty balance is ignored, keeping the previous cached coins and label.
      if (null == userCoinInfo || TextUtils.isEmpty(userCoinInfo.getCoin())) {
         return;
      }
      // Updates the shared cached balance first, because updateViews reads the coins from
      // AccountUtil rather than from this argument.
      AccountUtil.INSTANCE.updateCoin(userCoinInfo.getCoin());

      coinText.setText(userCoinInfo.getCoin());
      updateViews();
   }

   @Override
   public void showBuyCardResult(String reason, BuyCoupleCardInfo response) {
      if (listener != null) {
         listener.onCardBought(isFromRoom, reason, response);
      }

      dismissAllowingStateLoss();
   }

   @Override
   public void showCoupleCards(String cardReason, CoupleCardListInfo response) {
      // A null or empty list changes nothing, so earlier cards or the empty message stay on
      // screen.
      if (null != response && null != response.getCard_list() && response.getCard_list().size() != 0) {
         cardList.setVisibility(View.VISIBLE);
         emptyText.setVisibility(View.GONE);
         cardListInfo = response;
         if (null != cardInfos) {
            cardInfos.clear();
         }
         cardInfos.addAll(response.getCard_list());
         if (null != cardInfos && cardInfos.size() > 0) {
            // Assumes selectedIndex is still inside the new list.
            selectedCard = cardInfos.get(selectedIndex);
            updateViews();
         }
         cardAdapter.notifyDataSetChanged();
      }
   }

   @Override
   public void onSuccess() {
   }

   @Override
   public void onBuySuccess(BaseBean response) {
      if (null != response) {
         // Only code 0 counts as success; any other code, or a null response, is reported as a
         // failure and leaves the dialog open.
         if (0 == response.getCode()) {
            if (listener != null) {
               listener.onUseSuccess();
            }
            dismissAllowingStateLoss();
            reportUseResult(true);
            reportBuyResult("success");
         } else {
            reportUseResult(false);
            reportBuyResult("fail");
         }
      } else {
         reportUseResult(false);
         reportBuyResult("fail");
      }
   }

   @Override
   public void onRequestComplete() {
   }

   public BuyCoupleCardDialogFragment setListener(BuyCoupleCardListener buyCoupleCardListener) {
      listener = buyCoupleCardListener;
      return this;
   }

   public BuyCoupleCardDialogFragment setBuyPosition(String buyPosition) {
      this.buyPosition = buyPosition;
      return this;
   }

   /**
    * Must be called before the dialog is shown, since onCreateDialog passes darkTheme, guestId and
    * scene to the adapter and the presenter.
    */
   public BuyCoupleCardDialogFragment setParams(boolean isFromRoom, boolean darkTheme, String sessionId, String coupleId, String guestId, String cardSource, String reportScene) {
      this.isFromRoom = isFromRoom;
      this.darkTheme = darkTheme;
      this.sessionId = sessionId;
      this.coupleId = coupleId;
      this.guestId = guestId;
      this.cardSource = cardSource;
      this.scene = reportScene;

      return this;
   }

   @Override
   public void showCardNotEnough() {
      cardList.setVisibility(View.GONE);
      emptyText.setVisibility(View.VISIBLE);
      emptyText.setText(2131887261);
      emptyText.setTextColor(Color.parseColor(darkTheme ? "#ffffff" : "#242424"));
   }

   @Override
   public Dialog onCreateDialog(Bundle savedInstanceState) {
      // Sets the content view directly on the dialog instead of returning it from onCreateView;
      // making the sheet non-hideable stops BottomSheetBehavior from hiding it by dragging it
      // down.
      BottomSheetDialog dialog = (BottomSheetDialog) super.onCreateDialog(savedInstanceState);
      View contentView = View.inflate(getContext(), 2131559257, null);
      dialog.setContentView(contentView);
      dialog.getWindow().findViewById(R.id.design_bottom_sheet).setBackgroundResource(android.R.color.transparent);
      WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
      layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
      dialog.getWindow().setAttributes(layoutParams);
      BottomSheetBehavior dialogBehavior = BottomSheetBehavior.from(dialog.getDelegate().findViewById(R.id.design_bottom_sheet));
      dialogBehavior.setHideable(false);

      initViews(contentView);
      // The view is attached before the two loads start, so their callbacks have a target.
      presenter = new BuyCoupleCardPresenter();
      presenter.attachView(BuyCoupleCardDialogFragment.this);
      presenter.loadUserCoins();
      presenter.loadCoupleCards(darkTheme, guestId, scene);

      return dialog;
   }

   @Nullable
   @Override
   public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
      // Runs after onCreateDialog in the DialogFragment lifecycle, so getDialog already returns
      // the sheet built there.
      getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
      return super.onCreateView(inflater, container, savedInstanceState);
   }

   @Override
   public void onDestroy() {
      super.onDestroy();
      // Detaching and clearing the listener here prevent any later presenter or listener callbacks
      // from reaching this fragment.
      presenter.detachView();
      if (null != listener) {
         if (!dismissNotified) {
            listener.onDismiss();
         }
         listener = null;
      }
   }

   @Override
   public void onDismiss(@NonNull DialogInterface dialog) {
      super.onDismiss(dialog);
      // This fires on every dismissal, and onDestroy calls onDismiss only if it has not fired yet,
      // before it clears the listener.
      if (null != listener) {
         dismissNotified = true;
         listener.onDismiss();
      }
   }

   @Override
   public void onResume() {
      super.onResume();
      reportBuyExposure();
   }

   @Override
   public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      // Each recharge result reloads the balance; showUserCoins then refreshes the label and
      // button state, which can turn an unaffordable card into a buyable one.
      AppUtils.getAppViewModel().getRechargeResult().observe(getViewLifecycleOwner(), new Observer<RechargeResultInfo>() {
         @Override
         public void onChanged(RechargeResultInfo rechargeResultInfo) {
            if (null != presenter) {
               presenter.loadUserCoins();
            }
         }
      });
   }

   @Override
   public void show(FragmentManager manager, String tag) {
      // Any exception from showing, such as a commit after the state was saved, is caught and
      // dropped, and the dialog is then simply not shown.
      try {
         super.show(manager, tag);
      } catch (Exception e) {
      }
   }

   public interface BuyCoupleCardListener {
      void onAction(String type);

      void onClose();

      void onDismiss();

      void onError(String error);

      void onUseSuccess();

      void onSuccess();

      /**
       * The fragment passes its isFromRoom value as the first argument.
       */
      void onCardBought(boolean sticker, String reason, BuyCoupleCardInfo response);
   }
}
