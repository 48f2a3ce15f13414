/*
 * Binds the activity_coin_record_details layout to typed, final view fields. The inflate overloads
 * build the view tree from that layout resource and pass its root to bind. bind looks up every
 * required child by id in a fixed order and calls the private constructor only once all of them
 * are found. Every field is set once in the constructor and never changes, so a binding has no
 * mutable state beyond the views it points to. If any required child is absent, bind throws a
 * NullPointerException naming the first missing resource instead of returning a partly filled
 * binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

/**
 * Holds direct references to the layout's views so callers can use them without repeated lookups.
 * Instances can only be made through bind, directly or via inflate, because the constructor is
 * private.
 */
public final class ActivityCoinRecordDetailsBinding implements ViewBinding {
  /**
   * Root of the inflated layout, returned by getRoot. bind casts the given view to LinearLayout,
   * so the layout's top element must be a LinearLayout or binding fails with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * A ConstraintLayout Barrier helper. It is a View subclass, so bind looks it up by id like any
   * visible child.
   */
  @NonNull
  public final Barrier bOtherApplyTime;

  /**
   * Like every public field here, this is guaranteed non-null, because bind throws rather than
   * construct a binding with a missing view.
   */
  @NonNull
  public final ConstraintLayout clGiftOrderState;

  @NonNull
  public final ConstraintLayout clGiftOrderSuccess;

  @NonNull
  public final ConstraintLayout clGiftReason;

  @NonNull
  public final ConstraintLayout clServe;

  @NonNull
  public final ConstraintLayout clWaitMine;

  @NonNull
  public final ConstraintLayout clWaitOther;

  @NonNull
  public final TextView genderView;

  /**
   * Typed as the app's CustomHeader. The matching layout element must be that class or a subclass;
   * otherwise assigning the generic lookup result in bind throws a ClassCastException.
   */
  @NonNull
  public final CustomHeader headTitle;

  @NonNull
  public final ConstraintLayout infoLayout;

  @NonNull
  public final ImageView ivApplyTime;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final LinearLayout llApplyRefund;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ConstraintLayout promptLayout;

  /**
   * Only the RecyclerView instance is exposed. No layout manager or adapter is set anywhere in
   * this class, so the caller must configure both before the list shows items.
   */
  @NonNull
  public final RecyclerView rcvGiftOrderState;

  @NonNull
  public final RecyclerView rcvPics;

  @NonNull
  public final TextView tvAgreeOrder;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvApplyFor;

  @NonNull
  public final TextView tvCancelOrder;

  @NonNull
  public final TextView tvCost;

  @NonNull
  public final TextView tvCostDesc;

  @NonNull
  public final TextView tvCostName;

  @NonNull
  public final TextView tvCostTime;

  @NonNull
  public final TextView tvGiftDec;

  @NonNull
  public final TextView tvGiftDecName;

  @NonNull
  public final TextView tvGiftDetail;

  @NonNull
  public final TextView tvGiftDetailName;

  @NonNull
  public final TextView tvGiftOrderCoin;

  @NonNull
  public final TextView tvGiftOrderCoinName;

  @NonNull
  public final TextView tvGiftOrderCp;

  @NonNull
  public final TextView tvGiftOrderCpName;

  @NonNull
  public final TextView tvGiftOrderGiftCoin;

  @NonNull
  public final TextView tvGiftOrderGiftCoinName;

  @NonNull
  public final TextView tvGiftOrderIntimacy;

  @NonNull
  public final TextView tvGiftOrderIntimacyName;

  @NonNull
  public final TextView tvGiftPicName;

  @NonNull
  public final TextView tvGiftReason;

  @NonNull
  public final TextView tvGiftReasonName;

  @NonNull
  public final TextView tvNoReason;

  @NonNull
  public final TextView tvOrderTip;

  @NonNull
  public final TextView tvOtherApplyTime;

  @NonNull
  public final TextView tvOtherApplyTimeTitle;

  @NonNull
  public final TextView tvReasonTitle;

  @NonNull
  public final TextView tvRecCoin;

  @NonNull
  public final TextView tvRecCoinTitle;

  @NonNull
  public final TextView tvRecPoint;

  @NonNull
  public final TextView tvRecPointTitle;

  @NonNull
  public final TextView tvRejectOrder;

  @NonNull
  public final TextView tvSendTimeTitle;

  @NonNull
  public final TextView tvService;

  @NonNull
  public final TextView tvToMessage;

  @NonNull
  public final TextView tvToName;

  @NonNull
  public final TextView tvWaitMineTime;

  @NonNull
  public final TextView tvWaitOtherTime;

  /**
   * Declared as a plain View, so any element type carrying this id satisfies the lookup in bind
   * without a cast failure.
   */
  @NonNull
  public final View vOtherApply;

  /**
   * Reachable only from bind. Many parameters share the TextView type, so swapping two arguments
   * in the bind call would still compile but wire the wrong views to the fields. The argument
   * order there must track this parameter order exactly.
   */
  private ActivityCoinRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull Barrier bOtherApplyTime, @NonNull ConstraintLayout clGiftOrderState,
      @NonNull ConstraintLayout clGiftOrderSuccess, @NonNull ConstraintLayout clGiftReason,
      @NonNull ConstraintLayout clServe, @NonNull ConstraintLayout clWaitMine,
      @NonNull ConstraintLayout clWaitOther, @NonNull TextView genderView,
      @NonNull CustomHeader headTitle, @NonNull ConstraintLayout infoLayout,
      @NonNull ImageView ivApplyTime, @NonNull ImageView ivAvatar,
      @NonNull LinearLayout llApplyRefund, @NonNull LinearLayout llBottom,
      @NonNull ConstraintLayout promptLayout, @NonNull RecyclerView rcvGiftOrderState,
      @NonNull RecyclerView rcvPics, @NonNull TextView tvAgreeOrder, @NonNull TextView tvApply,
      @NonNull TextView tvApplyFor, @NonNull TextView tvCancelOrder, @NonNull TextView tvCost,
      @NonNull TextView tvCostDesc, @NonNull TextView tvCostName, @NonNull TextView tvCostTime,
      @NonNull TextView tvGiftDec, @NonNull TextView tvGiftDecName,
      @NonNull TextView tvGiftDetail, @NonNull TextView tvGiftDetailName,
      @NonNull TextView tvGiftOrderCoin, @NonNull TextView tvGiftOrderCoinName,
      @NonNull TextView tvGiftOrderCp, @NonNull TextView tvGiftOrderCpName,
      @NonNull TextView tvGiftOrderGiftCoin, @NonNull TextView tvGiftOrderGiftCoinName,
      @NonNull TextView tvGiftOrderIntimacy, @NonNull TextView tvGiftOrderIntimacyName,
      @NonNull TextView tvGiftPicName, @NonNull TextView tvGiftReason,
      @NonNull TextView tvGiftReasonName, @NonNull TextView tvNoReason,
      @NonNull TextView tvOrderTip, @NonNull TextView tvOtherApplyTime,
      @NonNull TextView tvOtherApplyTimeTitle, @NonNull TextView tvReasonTitle,
      @NonNull TextView tvRecCoin, @NonNull TextView tvRecCoinTitle,
      @NonNull TextView tvRecPoint, @NonNull TextView tvRecPointTitle,
      @NonNull TextView tvRejectOrder, @NonNull TextView tvSendTimeTitle,
      @NonNull TextView tvService, @NonNull TextView tvToMessage, @NonNull TextView tvToName,
      @NonNull TextView tvWaitMineTime, @NonNull TextView tvWaitOtherTime,
      @NonNull View vOtherApply) {
    // Each assignment copies a reference already checked non-null in bind; no view is created or
    // looked up here.
    this.rootView = rootView;
    this.bOtherApplyTime = bOtherApplyTime;
    this.clGiftOrderState = clGiftOrderState;
    this.clGiftOrderSuccess = clGiftOrderSuccess;
    this.clGiftReason = clGiftReason;
    this.clServe = clServe;
    this.clWaitMine = clWaitMine;
    this.clWaitOther = clWaitOther;
    this.genderView = genderView;
    this.headTitle = headTitle;
    this.infoLayout = infoLayout;
    this.ivApplyTime = ivApplyTime;
    this.ivAvatar = ivAvatar;
    this.llApplyRefund = llApplyRefund;
    this.llBottom = llBottom;
    this.promptLayout = promptLayout;
    this.rcvGiftOrderState = rcvGiftOrderState;
    this.rcvPics = rcvPics;
    this.tvAgreeOrder = tvAgreeOrder;
    this.tvApply = tvApply;
    this.tvApplyFor = tvApplyFor;
    this.tvCancelOrder = tvCancelOrder;
    this.tvCost = tvCost;
    this.tvCostDesc = tvCostDesc;
    this.tvCostName = tvCostName;
    this.tvCostTime = tvCostTime;
    this.tvGiftDec = tvGiftDec;
    this.tvGiftDecName = tvGiftDecName;
    this.tvGiftDetail = tvGiftDetail;
    this.tvGiftDetailName = tvGiftDetailName;
    this.tvGiftOrderCoin = tvGiftOrderCoin;
    this.tvGiftOrderCoinName = tvGiftOrderCoinName;
    this.tvGiftOrderCp = tvGiftOrderCp;
    this.tvGiftOrderCpName = tvGiftOrderCpName;
    this.tvGiftOrderGiftCoin = tvGiftOrderGiftCoin;
    this.tvGiftOrderGiftCoinName = tvGiftOrderGiftCoinName;
    this.tvGiftOrderIntimacy = tvGiftOrderIntimacy;
    this.tvGiftOrderIntimacyName = tvGiftOrderIntimacyName;
    this.tvGiftPicName = tvGiftPicName;
    this.tvGiftReason = tvGiftReason;
    this.tvGiftReasonName = tvGiftReasonName;
    this.tvNoReason = tvNoReason;
    this.tvOrderTip = tvOrderTip;
    this.tvOtherApplyTime = tvOtherApplyTime;
    this.tvOtherApplyTimeTitle = tvOtherApplyTimeTitle;
    this.tvReasonTitle = tvReasonTitle;
    this.tvRecCoin = tvRecCoin;
    this.tvRecCoinTitle = tvRecCoinTitle;
    this.tvRecPoint = tvRecPoint;
    this.tvRecPointTitle = tvRecPointTitle;
    this.tvRejectOrder = tvRejectOrder;
    this.tvSendTimeTitle = tvSendTimeTitle;
    this.tvService = tvService;
    this.tvToMessage = tvToMessage;
    this.tvToName = tvToName;
    this.tvWaitMineTime = tvWaitMineTime;
    this.tvWaitOtherTime = tvWaitOtherTime;
    this.vOtherApply = vOtherApply;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers can use LinearLayout
   * methods on the root without a cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. With a null parent, LayoutInflater cannot build
   * layout params for the root from its layout_ attributes, so those attributes have no effect
   * until the root is added to a container.
   */
  @NonNull
  public static ActivityCoinRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null; with a null parent the addView call
   * below throws a NullPointerException. Attaching is done by hand rather than by the inflater, so
   * the method always binds the inflated root itself rather than the parent.
   */
  @NonNull
  public static ActivityCoinRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root from the parent's type.
    // Passing false makes inflate return the new root instead of parent, which bind needs as its
    // starting view.
    View root = inflater.inflate(R.layout.activity_coin_record_details, parent, false);
    if (attachToParent) {
      // The root already carries layout params made from parent during inflation, so it keeps its
      // XML sizing when added here.
      parent.addView(root);
    }
    // The tree is fully inflated at this point; bind then checks that every required child exists.
    return bind(root);
  }

  /**
   * Fails fast on the first missing child; any ids after it are never checked. Example: if tv_cost
   * is absent, the lookups from b_other_apply_time through tv_cancel_order succeed. The code then
   * sets id to R.id.tv_cost, the lookup returns null, control breaks out, and the exception names
   * tv_cost even if later views are missing too. ViewBindings.findChildViewById searches the
   * descendants of rootView for the id.
   */
  @NonNull
  public static ActivityCoinRecordDetailsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block gives one shared exit for every failed lookup. Success returns from inside
    // the block, so the code after it runs only after a break.
    missingId: {
      // id is updated before each lookup so that, after a break, it holds the id that failed.
      // Moving a lookup without first updating id would make the error name the wrong view.
      id = R.id.b_other_apply_time;
      Barrier bOtherApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (bOtherApplyTime == null) {
        break missingId;
      }

      id = R.id.cl_gift_order_state;
      ConstraintLayout clGiftOrderState = ViewBindings.findChildViewById(rootView, id);
      if (clGiftOrderState == null) {
        break missingId;
      }

      id = R.id.cl_gift_order_success;
      ConstraintLayout clGiftOrderSuccess = ViewBindings.findChildViewById(rootView, id);
      if (clGiftOrderSuccess == null) {
        break missingId;
      }

      id = R.id.cl_gift_reason;
      ConstraintLayout clGiftReason = ViewBindings.findChildViewById(rootView, id);
      if (clGiftReason == null) {
        break missingId;
      }

      id = R.id.cl_serve;
      ConstraintLayout clServe = ViewBindings.findChildViewById(rootView, id);
      if (clServe == null) {
        break missingId;
      }

      id = R.id.cl_wait_mine;
      ConstraintLayout clWaitMine = ViewBindings.findChildViewById(rootView, id);
      if (clWaitMine == null) {
        break missingId;
      }

      id = R.id.cl_wait_other;
      ConstraintLayout clWaitOther = ViewBindings.findChildViewById(rootView, id);
      if (clWaitOther == null) {
        break missingId;
      }

      // The element with this id must be a TextView or a subclass of it. A different type surfaces
      // as a ClassCastException here, not as the missing-view exception.
      id = R.id.gender_view;
      TextView genderView = ViewBindings.findChildViewById(rootView, id);
      if (genderView == null) {
        break missingId;
      }

      // Same type rule as above: a mismatch with CustomHeader fails here with a ClassCastException
      // rather than a null result.
      id = R.id.head_title;
      CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.info_layout;
      ConstraintLayout infoLayout = ViewBindings.findChildViewById(rootView, id);
      if (infoLayout == null) {
        break missingId;
      }

      id = R.id.iv_apply_time;
      ImageView ivApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (ivApplyTime == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ll_apply_refund;
      LinearLayout llApplyRefund = ViewBindings.findChildViewById(rootView, id);
      if (llApplyRefund == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.prompt_layout;
      ConstraintLayout promptLayout = ViewBindings.findChildViewById(rootView, id);
      if (promptLayout == null) {
        break missingId;
      }

      // Two RecyclerViews are bound under separate ids, so each can be given its own adapter.
      id = R.id.rcv_gift_order_state;
      RecyclerView rcvGiftOrderState = ViewBindings.findChildViewById(rootView, id);
      if (rcvGiftOrderState == null) {
        break missingId;
      }

      id = R.id.rcv_pics;
      RecyclerView rcvPics = ViewBindings.findChildViewById(rootView, id);
      if (rcvPics == null) {
        break missingId;
      }

      id = R.id.tv_agree_order;
      TextView tvAgreeOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreeOrder == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = ViewBindings.findChildViewById(rootView, id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_apply_for;
      TextView tvApplyFor = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyFor == null) {
        break missingId;
      }

      id = R.id.tv_cancel_order;
      TextView tvCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelOrder == null) {
        break missingId;
      }

      id = R.id.tv_cost;
      TextView tvCost = ViewBindings.findChildViewById(rootView, id);
      if (tvCost == null) {
        break missingId;
      }

      id = R.id.tv_cost_desc;
      TextView tvCostDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvCostDesc == null) {
        break missingId;
      }

      id = R.id.tv_cost_name;
      TextView tvCostName = ViewBindings.findChildViewById(rootView, id);
      if (tvCostName == null) {
        break missingId;
      }

      id = R.id.tv_cost_time;
      TextView tvCostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCostTime == null) {
        break missingId;
      }

      id = R.id.tv_gift_dec;
      TextView tvGiftDec = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDec == null) {
        break missingId;
      }

      id = R.id.tv_gift_dec_name;
      TextView tvGiftDecName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDecName == null) {
        break missingId;
      }

      id = R.id.tv_gift_detail;
      TextView tvGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDetail == null) {
        break missingId;
      }

      id = R.id.tv_gift_detail_name;
      TextView tvGiftDetailName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftDetailName == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_coin;
      TextView tvGiftOrderCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_coin_name;
      TextView tvGiftOrderCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderCoinName == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_cp;
      TextView tvGiftOrderCp = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderCp == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_cp_name;
      TextView tvGiftOrderCpName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderCpName == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_gift_coin;
      TextView tvGiftOrderGiftCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderGiftCoin == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_gift_coin_name;
      TextView tvGiftOrderGiftCoinName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderGiftCoinName == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_intimacy;
      TextView tvGiftOrderIntimacy = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderIntimacy == null) {
        break missingId;
      }

      id = R.id.tv_gift_order_intimacy_name;
      TextView tvGiftOrderIntimacyName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftOrderIntimacyName == null) {
        break missingId;
      }

      id = R.id.tv_gift_pic_name;
      TextView tvGiftPicName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftPicName == null) {
        break missingId;
      }

      id = R.id.tv_gift_reason;
      TextView tvGiftReason = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReason == null) {
        break missingId;
      }

      id = R.id.tv_gift_reason_name;
      TextView tvGiftReasonName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftReasonName == null) {
        break missingId;
      }

      id = R.id.tv_no_reason;
      TextView tvNoReason = ViewBindings.findChildViewById(rootView, id);
      if (tvNoReason == null) {
        break missingId;
      }

      id = R.id.tv_order_tip;
      TextView tvOrderTip = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderTip == null) {
        break missingId;
      }

      id = R.id.tv_other_apply_time;
      TextView tvOtherApplyTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherApplyTime == null) {
        break missingId;
      }

      id = R.id.tv_other_apply_time_title;
      TextView tvOtherApplyTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherApplyTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_reason_title;
      TextView tvReasonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReasonTitle == null) {
        break missingId;
      }

      id = R.id.tv_rec_coin;
      TextView tvRecCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvRecCoin == null) {
        break missingId;
      }

      id = R.id.tv_rec_coin_title;
      TextView tvRecCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_rec_point;
      TextView tvRecPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvRecPoint == null) {
        break missingId;
      }

      id = R.id.tv_rec_point_title;
      TextView tvRecPointTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRecPointTitle == null) {
        break missingId;
      }

      id = R.id.tv_reject_order;
      TextView tvRejectOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvRejectOrder == null) {
        break missingId;
      }

      id = R.id.tv_send_time_title;
      TextView tvSendTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSendTimeTitle == null) {
        break missingId;
      }

      id = R.id.tv_service;
      TextView tvService = ViewBindings.findChildViewById(rootView, id);
      if (tvService == null) {
        break missingId;
      }

      id = R.id.tv_to_message;
      TextView tvToMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvToMessage == null) {
        break missingId;
      }

      id = R.id.tv_to_name;
      TextView tvToName = ViewBindings.findChildViewById(rootView, id);
      if (tvToName == null) {
        break missingId;
      }

      id = R.id.tv_wait_mine_time;
      TextView tvWaitMineTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitMineTime == null) {
        break missingId;
      }

      id = R.id.tv_wait_other_time;
      TextView tvWaitOtherTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWaitOtherTime == null) {
        break missingId;
      }

      // This is the last required child. Because it is typed as View, only its absence can stop
      // the binding at this step.
      id = R.id.v_other_apply;
      View vOtherApply = ViewBindings.findChildViewById(rootView, id);
      if (vOtherApply == null) {
        break missingId;
      }

      // Reached only after all lookups succeed, and the LinearLayout cast is applied only here. A
      // root of the wrong type therefore fails at this point with a ClassCastException, after all
      // the children have been found.
      return new ActivityCoinRecordDetailsBinding((LinearLayout) rootView, bOtherApplyTime,
          clGiftOrderState, clGiftOrderSuccess, clGiftReason, clServe, clWaitMine, clWaitOther,
          genderView, headTitle, infoLayout, ivApplyTime, ivAvatar, llApplyRefund, llBottom,
          promptLayout, rcvGiftOrderState, rcvPics, tvAgreeOrder, tvApply, tvApplyFor,
          tvCancelOrder, tvCost, tvCostDesc, tvCostName, tvCostTime, tvGiftDec, tvGiftDecName,
          tvGiftDetail, tvGiftDetailName, tvGiftOrderCoin, tvGiftOrderCoinName, tvGiftOrderCp,
          tvGiftOrderCpName, tvGiftOrderGiftCoin, tvGiftOrderGiftCoinName, tvGiftOrderIntimacy,
          tvGiftOrderIntimacyName, tvGiftPicName, tvGiftReason, tvGiftReasonName, tvNoReason,
          tvOrderTip, tvOtherApplyTime, tvOtherApplyTimeTitle, tvReasonTitle, tvRecCoin,
          tvRecCoinTitle, tvRecPoint, tvRecPointTitle, tvRejectOrder, tvSendTimeTitle, tvService,
          tvToMessage, tvToName, tvWaitMineTime, tvWaitOtherTime, vOtherApply);
    }
    // Turns the numeric id into its resource name, so the message shows a readable name instead of
    // a raw integer. This runs only on the failure path, after a break.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as a NullPointerException with the resource name appended. Callers that want to
    // recover from a layout mismatch must catch this type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
