/*
 * Binds the views of the dialog_frog_reward_postcard layout, a FrameLayout root with twenty-two
 * id-tagged descendants, to final fields so callers can reach them without looking them up again.
 * Both inflate overloads create the view tree and hand it to bind, and a caller may also pass an
 * already inflated root to bind directly. bind looks up each id in a fixed order and builds the
 * object only when every lookup succeeds. The first miss aborts with an exception naming that id,
 * and a finished binding holds only these references.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGView;

public final class DialogFrogRewardPostcardBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root it is given to FrameLayout, so a root of any other
   * class fails there with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout clPostcardContent;

  @NonNull
  public final ConstraintLayout clSharePanel;

  @NonNull
  public final View dividerAfterDesc1;

  @NonNull
  public final View dividerAfterDesc2;

  @NonNull
  public final View dividerAfterOwner;

  @NonNull
  public final View dividerMsg;

  @NonNull
  public final FrameLayout flPhotoArea;

  @NonNull
  public final TextView frogName;

  @NonNull
  public final ImageView ivPostcardImage;

  @NonNull
  public final ImageView ivRareTag;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final LinearLayout llInfoSection;

  @NonNull
  public final LinearLayout llShareDynamics;

  @NonNull
  public final LinearLayout llShareSave;

  @NonNull
  public final LinearLayout llSubtitle;

  /**
   * The generic lookup result is cast to PAGView when it is assigned in bind. A view of another
   * class under pag_bg_anim therefore throws ClassCastException, not the missing-id error.
   */
  @NonNull
  public final PAGView pagBgAnim;

  @NonNull
  public final TextView tvPostcardDesc1;

  @NonNull
  public final TextView tvPostcardDesc2;

  @NonNull
  public final TextView tvPostcardMsg;

  @NonNull
  public final TextView tvPostcardOwner;

  @NonNull
  public final TextView tvRewardName;

  @NonNull
  public final TextView tvShareTitle;

  /**
   * Private, so bind is the only caller. It stores the references as given and does no checking of
   * its own.
   */
  private DialogFrogRewardPostcardBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout clPostcardContent, @NonNull ConstraintLayout clSharePanel,
      @NonNull View dividerAfterDesc1, @NonNull View dividerAfterDesc2,
      @NonNull View dividerAfterOwner, @NonNull View dividerMsg, @NonNull FrameLayout flPhotoArea,
      @NonNull TextView frogName, @NonNull ImageView ivPostcardImage, @NonNull ImageView ivRareTag,
      @NonNull ImageView ivTitle, @NonNull LinearLayout llInfoSection,
      @NonNull LinearLayout llShareDynamics, @NonNull LinearLayout llShareSave,
      @NonNull LinearLayout llSubtitle, @NonNull PAGView pagBgAnim,
      @NonNull TextView tvPostcardDesc1, @NonNull TextView tvPostcardDesc2,
      @NonNull TextView tvPostcardMsg, @NonNull TextView tvPostcardOwner,
      @NonNull TextView tvRewardName, @NonNull TextView tvShareTitle) {
    this.rootView = rootView;
    this.clPostcardContent = clPostcardContent;
    this.clSharePanel = clSharePanel;
    this.dividerAfterDesc1 = dividerAfterDesc1;
    this.dividerAfterDesc2 = dividerAfterDesc2;
    this.dividerAfterOwner = dividerAfterOwner;
    this.dividerMsg = dividerMsg;
    this.flPhotoArea = flPhotoArea;
    this.frogName = frogName;
    this.ivPostcardImage = ivPostcardImage;
    this.ivRareTag = ivRareTag;
    this.ivTitle = ivTitle;
    this.llInfoSection = llInfoSection;
    this.llShareDynamics = llShareDynamics;
    this.llShareSave = llShareSave;
    this.llSubtitle = llSubtitle;
    this.pagBgAnim = pagBgAnim;
    this.tvPostcardDesc1 = tvPostcardDesc1;
    this.tvPostcardDesc2 = tvPostcardDesc2;
    this.tvPostcardMsg = tvPostcardMsg;
    this.tvPostcardOwner = tvPostcardOwner;
    this.tvRewardName = tvRewardName;
    this.tvShareTitle = tvShareTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFrogRewardPostcardBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, LayoutInflater builds no LayoutParams for the root, so the root's
    // layout_ attributes in the XML are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFrogRewardPostcardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true inflate would return the parent instead
    // of the inflated root. A non-null parent only supplies LayoutParams, and attaching is done by
    // addView below.
    View root = inflater.inflate(R.layout.dialog_frog_reward_postcard, parent, false);
    // A true attachToParent requires a non-null parent. With null, addView throws
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFrogRewardPostcardBinding bind(@NonNull View rootView) {
    // Every step assigns id before its lookup. When a lookup fails and the block is left, id still
    // names the missing view.
    int id;
    // Each failed lookup breaks out of this labeled block straight to the error code after it. The
    // complete chain returns from inside the block, so reaching the code after it always means a
    // miss.
    missingId: {
      id = R.id.cl_postcard_content;
      // findChildViewById searches below the root's children, not the root itself, and returns
      // null when no view has the id. Lookups run in this order, so when several views are missing
      // only the first is reported.
      ConstraintLayout clPostcardContent = ViewBindings.findChildViewById(rootView, id);
      if (clPostcardContent == null) {
        break missingId;
      }

      id = R.id.cl_share_panel;
      ConstraintLayout clSharePanel = ViewBindings.findChildViewById(rootView, id);
      if (clSharePanel == null) {
        break missingId;
      }

      id = R.id.divider_after_desc1;
      View dividerAfterDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterDesc1 == null) {
        break missingId;
      }

      id = R.id.divider_after_desc2;
      View dividerAfterDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterDesc2 == null) {
        break missingId;
      }

      id = R.id.divider_after_owner;
      View dividerAfterOwner = ViewBindings.findChildViewById(rootView, id);
      if (dividerAfterOwner == null) {
        break missingId;
      }

      id = R.id.divider_msg;
      View dividerMsg = ViewBindings.findChildViewById(rootView, id);
      if (dividerMsg == null) {
        break missingId;
      }

      id = R.id.fl_photo_area;
      FrameLayout flPhotoArea = ViewBindings.findChildViewById(rootView, id);
      if (flPhotoArea == null) {
        break missingId;
      }

      id = R.id.frog_name;
      TextView frogName = ViewBindings.findChildViewById(rootView, id);
      if (frogName == null) {
        break missingId;
      }

      id = R.id.iv_postcard_image;
      ImageView ivPostcardImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPostcardImage == null) {
        break missingId;
      }

      id = R.id.iv_rare_tag;
      ImageView ivRareTag = ViewBindings.findChildViewById(rootView, id);
      if (ivRareTag == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.ll_info_section;
      LinearLayout llInfoSection = ViewBindings.findChildViewById(rootView, id);
      if (llInfoSection == null) {
        break missingId;
      }

      id = R.id.ll_share_dynamics;
      LinearLayout llShareDynamics = ViewBindings.findChildViewById(rootView, id);
      if (llShareDynamics == null) {
        break missingId;
      }

      id = R.id.ll_share_save;
      LinearLayout llShareSave = ViewBindings.findChildViewById(rootView, id);
      if (llShareSave == null) {
        break missingId;
      }

      id = R.id.ll_subtitle;
      LinearLayout llSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (llSubtitle == null) {
        break missingId;
      }

      id = R.id.pag_bg_anim;
      PAGView pagBgAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagBgAnim == null) {
        break missingId;
      }

      id = R.id.tv_postcard_desc1;
      TextView tvPostcardDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardDesc1 == null) {
        break missingId;
      }

      id = R.id.tv_postcard_desc2;
      TextView tvPostcardDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardDesc2 == null) {
        break missingId;
      }

      id = R.id.tv_postcard_msg;
      TextView tvPostcardMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardMsg == null) {
        break missingId;
      }

      id = R.id.tv_postcard_owner;
      TextView tvPostcardOwner = ViewBindings.findChildViewById(rootView, id);
      if (tvPostcardOwner == null) {
        break missingId;
      }

      id = R.id.tv_reward_name;
      TextView tvRewardName = ViewBindings.findChildViewById(rootView, id);
      if (tvRewardName == null) {
        break missingId;
      }

      id = R.id.tv_share_title;
      TextView tvShareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvShareTitle == null) {
        break missingId;
      }

      return new DialogFrogRewardPostcardBinding((FrameLayout) rootView, clPostcardContent,
          clSharePanel, dividerAfterDesc1, dividerAfterDesc2, dividerAfterOwner, dividerMsg,
          flPhotoArea, frogName, ivPostcardImage, ivRareTag, ivTitle, llInfoSection,
          llShareDynamics, llShareSave, llSubtitle, pagBgAnim, tvPostcardDesc1, tvPostcardDesc2,
          tvPostcardMsg, tvPostcardOwner, tvRewardName, tvShareTitle);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message reads for
    // example id/tv_share_title when that lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    // An unchecked NullPointerException reports a layout that no longer matches the fields of this
    // class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
