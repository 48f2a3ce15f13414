/*
 * Binds the views of the activity_create_coin_refund layout to typed public final fields, so
 * callers can reach each view without their own lookups. Both inflate overloads build the view
 * tree from that layout and pass its root to bind. bind finds 26 required children by resource id,
 * in a fixed order, and builds the instance only when all of them are present. The first absent
 * view stops the lookups and raises a NullPointerException that names it. The root must be a
 * LinearLayout, because bind casts it to that type.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;
import com.lannevel.porostwo.business.report.views.EvidenceImageListView;

/**
 * The constructor is private, so instances come only from bind, directly or through inflate; each
 * field therefore refers to a view found under getRoot().
 */
public final class ActivityCreateCoinRefundBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout clGiftUser;

  @NonNull
  public final ConstraintLayout clImage;

  @NonNull
  public final ConstraintLayout clReason;

  @NonNull
  public final ConstraintLayout clReplenish;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etReason;

  @NonNull
  public final EvidenceImageListView evidenceImageView;

  @NonNull
  public final CustomHeader headTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View line;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvEtCount;

  @NonNull
  public final TextView tvGiftDec;

  @NonNull
  public final TextView tvGiftDecName;

  @NonNull
  public final TextView tvImageTitle;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvReplenishTitle;

  @NonNull
  public final TextView tvReturnCoin;

  @NonNull
  public final TextView tvReturnCoinDec;

  @NonNull
  public final TextView tvReturnCoinTitle;

  @NonNull
  public final TextView tvSubmit;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeName;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvTypeTitle;

  /**
   * Only stores references; bind has already checked every argument for null before calling this.
   */
  private ActivityCreateCoinRefundBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout clGiftUser, @NonNull ConstraintLayout clImage,
      @NonNull ConstraintLayout clReason, @NonNull ConstraintLayout clReplenish,
      @NonNull EditText etPhone, @NonNull EditText etReason,
      @NonNull EvidenceImageListView evidenceImageView, @NonNull CustomHeader headTitle,
      @NonNull ImageView ivAvatar, @NonNull View line, @NonNull TextView tvCoin,
      @NonNull TextView tvEtCount, @NonNull TextView tvGiftDec, @NonNull TextView tvGiftDecName,
      @NonNull TextView tvImageTitle, @NonNull TextView tvName, @NonNull TextView tvPhone,
      @NonNull TextView tvReplenishTitle, @NonNull TextView tvReturnCoin,
      @NonNull TextView tvReturnCoinDec, @NonNull TextView tvReturnCoinTitle,
      @NonNull TextView tvSubmit, @NonNull TextView tvTime, @NonNull TextView tvTimeName,
      @NonNull TextView tvType, @NonNull TextView tvTypeTitle) {
    this.rootView = rootView;
    this.clGiftUser = clGiftUser;
    this.clImage = clImage;
    this.clReason = clReason;
    this.clReplenish = clReplenish;
    this.etPhone = etPhone;
    this.etReason = etReason;
    this.evidenceImageView = evidenceImageView;
    this.headTitle = headTitle;
    this.ivAvatar = ivAvatar;
    this.line = line;
    this.tvCoin = tvCoin;
    this.tvEtCount = tvEtCount;
    this.tvGiftDec = tvGiftDec;
    this.tvGiftDecName = tvGiftDecName;
    this.tvImageTitle = tvImageTitle;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvReplenishTitle = tvReplenishTitle;
    this.tvReturnCoin = tvReturnCoin;
    this.tvReturnCoinDec = tvReturnCoinDec;
    this.tvReturnCoinTitle = tvReturnCoinTitle;
    this.tvSubmit = tvSubmit;
    this.tvTime = tvTime;
    this.tvTimeName = tvTimeName;
    this.tvType = tvType;
    this.tvTypeTitle = tvTypeTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateCoinRefundBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays unattached, so the
    // caller must place getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateCoinRefundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build layout params of the parent's type for the root,
    // but attachToRoot is always false, so the returned view is the layout root rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_create_coin_refund, parent, false);
    // Attaching is done by hand when requested; attachToParent true therefore needs a non-null
    // parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, as long as its root is a LinearLayout and every id
   * checked below is present; otherwise it throws rather than returning a partly filled binding.
   */
  @NonNull
  public static ActivityCreateCoinRefundBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's resource id.
    int id;
    // A complete set of views returns from inside the labeled block, so the code after the block
    // runs only after a failed lookup.
    missingId: {
      // Lookups follow a fixed order, and the error names only the first miss: if both cl_image
      // and tv_submit were absent, the message would name cl_image.
      id = R.id.cl_gift_user;
      // findChildViewById searches the children of rootView and their subtrees, so a match on
      // rootView's own id does not count.
      ConstraintLayout clGiftUser = ViewBindings.findChildViewById(rootView, id);
      if (clGiftUser == null) {
        break missingId;
      }

      id = R.id.cl_image;
      ConstraintLayout clImage = ViewBindings.findChildViewById(rootView, id);
      if (clImage == null) {
        break missingId;
      }

      id = R.id.cl_reason;
      ConstraintLayout clReason = ViewBindings.findChildViewById(rootView, id);
      if (clReason == null) {
        break missingId;
      }

      id = R.id.cl_replenish;
      ConstraintLayout clReplenish = ViewBindings.findChildViewById(rootView, id);
      if (clReplenish == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.et_reason;
      EditText etReason = ViewBindings.findChildViewById(rootView, id);
      if (etReason == null) {
        break missingId;
      }

      // A custom view class is looked up the same way; if the layout declares this id with a class
      // that is not an EvidenceImageListView, the assignment fails with a ClassCastException.
      id = R.id.evidence_image_view;
      EvidenceImageListView evidenceImageView = ViewBindings.findChildViewById(rootView, id);
      if (evidenceImageView == null) {
        break missingId;
      }

      id = R.id.head_title;
      CustomHeader headTitle = ViewBindings.findChildViewById(rootView, id);
      if (headTitle == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Declared as a plain View, so any view class with this id is accepted.
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.tv_coin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tv_et_count;
      TextView tvEtCount = ViewBindings.findChildViewById(rootView, id);
      if (tvEtCount == null) {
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

      id = R.id.tv_image_title;
      TextView tvImageTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImageTitle == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_replenish_title;
      TextView tvReplenishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReplenishTitle == null) {
        break missingId;
      }

      id = R.id.tv_return_coin;
      TextView tvReturnCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCoin == null) {
        break missingId;
      }

      id = R.id.tv_return_coin_dec;
      TextView tvReturnCoinDec = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCoinDec == null) {
        break missingId;
      }

      id = R.id.tv_return_coin_title;
      TextView tvReturnCoinTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnCoinTitle == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView tvSubmit = ViewBindings.findChildViewById(rootView, id);
      if (tvSubmit == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_time_name;
      TextView tvTimeName = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeName == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_type_title;
      TextView tvTypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeTitle == null) {
        break missingId;
      }

      // rootView itself must be a LinearLayout; any other root type fails this cast, even when
      // every child was found.
      return new ActivityCreateCoinRefundBinding((LinearLayout) rootView, clGiftUser, clImage,
          clReason, clReplenish, etPhone, etReason, evidenceImageView, headTitle, ivAvatar, line,
          tvCoin, tvEtCount, tvGiftDec, tvGiftDecName, tvImageTitle, tvName, tvPhone,
          tvReplenishTitle, tvReturnCoin, tvReturnCoinDec, tvReturnCoinTitle, tvSubmit, tvTime,
          tvTimeName, tvType, tvTypeTitle);
    }
    // Reached only through a break, with id still set to the first missing view; getResourceName
    // expands it to a full name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view fails here at bind time rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
