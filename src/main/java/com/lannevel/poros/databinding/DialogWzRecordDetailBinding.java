/*
 * Wraps the dialog_wz_record_detail layout so callers reach its nine child views through typed
 * final fields instead of repeated lookups. Callers start at either inflate overload, which builds
 * the view tree and passes it to bind, or call bind directly on a tree inflated elsewhere. bind
 * fetches every child by id in a fixed order and calls the private constructor only when all are
 * found. The references are set once and never reassigned, so a binding stays tied to one view
 * tree.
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

public final class DialogWzRecordDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot; the constructor call in bind casts the passed view to LinearLayout, so a
   * tree topped by any other view type fails there with a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnReUpload;

  @NonNull
  public final TextView btnReject;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivGameImg;

  @NonNull
  public final TextView tvGameResult;

  @NonNull
  public final TextView tvGameTime;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that every instance comes from bind, which has already checked that each argument
   * is a found view.
   */
  private DialogWzRecordDetailBinding(@NonNull LinearLayout rootView, @NonNull TextView btnConfirm,
      @NonNull TextView btnReUpload, @NonNull TextView btnReject, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivGameImg, @NonNull TextView tvGameResult, @NonNull TextView tvGameTime,
      @NonNull TextView tvGameType, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnReUpload = btnReUpload;
    this.btnReject = btnReject;
    this.ivAvatar = ivAvatar;
    this.ivGameImg = ivGameImg;
    this.tvGameResult = tvGameResult;
    this.tvGameTime = tvGameTime;
    this.tvGameType = tvGameType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWzRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent while always inflating with attach false lets the inflater build layout params
   * from parent, and attachment then happens only through addView; attachToParent true with a null
   * parent fails at addView with a NullPointerException.
   */
  @NonNull
  public static DialogWzRecordDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_wz_record_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWzRecordDetailBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_confirm;
      // findChildViewById searches the views below rootView, not rootView itself.
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_reUpload;
      TextView btnReUpload = ViewBindings.findChildViewById(rootView, id);
      if (btnReUpload == null) {
        break missingId;
      }

      id = R.id.btn_reject;
      TextView btnReject = ViewBindings.findChildViewById(rootView, id);
      if (btnReject == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_game_img;
      ImageView ivGameImg = ViewBindings.findChildViewById(rootView, id);
      if (ivGameImg == null) {
        break missingId;
      }

      id = R.id.tv_game_result;
      TextView tvGameResult = ViewBindings.findChildViewById(rootView, id);
      if (tvGameResult == null) {
        break missingId;
      }

      id = R.id.tv_game_time;
      TextView tvGameTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTime == null) {
        break missingId;
      }

      id = R.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed, and returning here keeps the success path out
      // of the error code below.
      return new DialogWzRecordDetailBinding((LinearLayout) rootView, btnConfirm, btnReUpload,
          btnReject, ivAvatar, ivGameImg, tvGameResult, tvGameTime, tvGameType, tvTitle);
    }
    // getResourceName turns the int id into its full resource name; for example, a layout lacking
    // btn_reject gives a message ending in id/btn_reject.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
