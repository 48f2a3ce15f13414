/*
 * Binds the refund record details layout, a LinearLayout holding a header, a state icon and nine
 * text views, to typed fields. inflate inflates the layout resource, optionally adds it to a
 * parent, and then calls bind. bind resolves the ten children one by one in declaration order and
 * stops at the first that cannot be found, reporting its resource name in a NullPointerException.
 * Because construction happens only after every lookup succeeds, code holding an instance can use
 * any field without null checks.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityCoinRefundRecordDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CustomHeader headTitle;

  @NonNull
  public final ImageView ivState;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvState;

  @NonNull
  public final TextView tvStateDec;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvToUser;

  @NonNull
  public final TextView tvWhy;

  @NonNull
  public final TextView tvWhyType;

  /**
   * Private, so bind is the sole way to obtain an instance; every argument has already been
   * checked for null there.
   */
  private ActivityCoinRefundRecordDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull CustomHeader headTitle, @NonNull ImageView ivState, @NonNull TextView tvCount,
      @NonNull TextView tvPhone, @NonNull TextView tvState, @NonNull TextView tvStateDec,
      @NonNull TextView tvTime, @NonNull TextView tvToUser, @NonNull TextView tvWhy,
      @NonNull TextView tvWhyType) {
    this.rootView = rootView;
    this.headTitle = headTitle;
    this.ivState = ivState;
    this.tvCount = tvCount;
    this.tvPhone = tvPhone;
    this.tvState = tvState;
    this.tvStateDec = tvStateDec;
    this.tvTime = tvTime;
    this.tvToUser = tvToUser;
    this.tvWhy = tvWhy;
    this.tvWhyType = tvWhyType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCoinRefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the resulting root has no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCoinRefundRecordDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left off in the inflater so that the returned view is the layout's own root,
    // which bind expects; parent only shapes the layout params.
    View root = inflater.inflate(R.layout.activity_coin_refund_record_details, parent, false);
    // Requires a non-null parent; with attachToParent true and parent null, addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCoinRefundRecordDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each of the ten lookups jumps past the return at the first null, leaving id set to the
    // identifier that failed. For example, if the state icon is found but the count text is not,
    // id holds the count identifier and the later lookups never run.
    missingId: {
      id = 2131363600;
      CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = 2131364222;
      ImageView ivState = ViewBindings.findChildViewById(rootView, id);
      if (ivState == null) {
        break missingId;
      }

      id = 2131367525;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = 2131367838;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = 2131367989;
      TextView tvState = ViewBindings.findChildViewById(rootView, id);
      if (tvState == null) {
        break missingId;
      }

      id = 2131367990;
      TextView tvStateDec = ViewBindings.findChildViewById(rootView, id);
      if (tvStateDec == null) {
        break missingId;
      }

      id = 2131368028;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = 2131368050;
      TextView tvToUser = ViewBindings.findChildViewById(rootView, id);
      if (tvToUser == null) {
        break missingId;
      }

      id = 2131368116;
      TextView tvWhy = ViewBindings.findChildViewById(rootView, id);
      if (tvWhy == null) {
        break missingId;
      }

      id = 2131368117;
      TextView tvWhyType = ViewBindings.findChildViewById(rootView, id);
      if (tvWhyType == null) {
        break missingId;
      }

      // The root cast succeeds only when rootView is a LinearLayout; any other type throws
      // ClassCastException even after all children were found.
      return new ActivityCoinRefundRecordDetailsBinding((LinearLayout) rootView, headTitle, ivState,
          tvCount, tvPhone, tvState, tvStateDec, tvTime, tvToUser, tvWhy, tvWhyType);
    }
    // Resolves the failed identifier to a readable resource name for the message; an identifier
    // unknown to the resources raises Resources.NotFoundException here instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
