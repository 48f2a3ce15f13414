/*
 * Gives typed access to the six child views of the dialog_game_channel_upload_game_result_guide
 * layout: two image views and four text views under a ConstraintLayout root. inflate creates that
 * layout and hands its root to bind, which finds icon2Iv, iconIv, sureTv, tip2Tv, tipTv and
 * titleTv in that order. All six must be present for the binding to be built; the first absent one
 * is named in a NullPointerException.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class DialogGameChannelUploadGameResultGuideBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon2Iv;

  @NonNull
  public final ImageView iconIv;

  @NonNull
  public final TextView sureTv;

  @NonNull
  public final TextView tip2Tv;

  @NonNull
  public final TextView tipTv;

  @NonNull
  public final TextView titleTv;

  /**
   * Private; only bind creates instances, after every argument has passed its null check.
   */
  private DialogGameChannelUploadGameResultGuideBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView icon2Iv, @NonNull ImageView iconIv, @NonNull TextView sureTv,
      @NonNull TextView tip2Tv, @NonNull TextView tipTv, @NonNull TextView titleTv) {
    this.rootView = rootView;
    this.icon2Iv = icon2Iv;
    this.iconIv = iconIv;
    this.sureTv = sureTv;
    this.tip2Tv = tip2Tv;
    this.tipTv = tipTv;
    this.titleTv = titleTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameChannelUploadGameResultGuideBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the root is neither attached nor
    // given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameChannelUploadGameResultGuideBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's root; attaching, if requested,
    // happens through parent.addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_game_channel_upload_game_result_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameChannelUploadGameResultGuideBinding bind(@NonNull View rootView) {
    // The ID being looked up is kept so the exception can name the missing view.
    int id;
    // A break from any check skips the return and reaches the throw with id set to the lookup that
    // failed; a missing tip2Tv, for example, leaves tipTv and titleTv unchecked.
    missingId: {
      id = 2131363673;
      ImageView icon2Iv = ViewBindings.findChildViewById(rootView, id);
      if (icon2Iv == null) {
        break missingId;
      }

      // iconIv, sureTv, tipTv and titleTv use the same IDs as the matching fields of
      // DialogGameChannelNoGameResultBinding, so both layouts declare views under those IDs.
      id = 2131363677;
      ImageView iconIv = ViewBindings.findChildViewById(rootView, id);
      if (iconIv == null) {
        break missingId;
      }

      id = R.id.sureTv;
      TextView sureTv = ViewBindings.findChildViewById(rootView, id);
      if (sureTv == null) {
        break missingId;
      }

      id = 2131367244;
      TextView tip2Tv = ViewBindings.findChildViewById(rootView, id);
      if (tip2Tv == null) {
        break missingId;
      }

      id = 2131367252;
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTv == null) {
        break missingId;
      }

      id = 2131367285;
      TextView titleTv = ViewBindings.findChildViewById(rootView, id);
      if (titleTv == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; otherwise
      // ClassCastException is thrown.
      return new DialogGameChannelUploadGameResultGuideBinding((ConstraintLayout) rootView, icon2Iv,
          iconIv, sureTv, tip2Tv, tipTv, titleTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
