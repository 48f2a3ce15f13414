/*
 * Inflates the gift guide dialog layout, or wraps an existing view, and resolves six children:
 * three required and three that may be null. Both inflate overloads go through bind. bind throws
 * only when bottomBg, imgTop or tvConfirm is absent. The root is kept as a plain View, so it is
 * never cast, and any root type is accepted.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class SudGameGiftGuideDialogBinding implements ViewBinding {
  /**
   * Typed as View rather than a specific layout, so getRoot returns a View and bind needs no cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final View bottomBg;

  /**
   * Nullable, like contentIv and tipTv. bind stores their lookup results unchecked, so callers
   * must test them before use.
   */
  @Nullable
  public final View bottomBgInner;

  @Nullable
  public final ImageView contentIv;

  @NonNull
  public final ImageView imgTop;

  @Nullable
  public final TextView tipTv;

  @NonNull
  public final TextView tvConfirm;

  private SudGameGiftGuideDialogBinding(@NonNull View rootView, @NonNull View bottomBg,
      @Nullable View bottomBgInner, @Nullable ImageView contentIv, @NonNull ImageView imgTop,
      @Nullable TextView tipTv, @NonNull TextView tvConfirm) {
    this.rootView = rootView;
    this.bottomBg = bottomBg;
    this.bottomBgInner = bottomBgInner;
    this.contentIv = contentIv;
    this.imgTop = imgTop;
    this.tipTv = tipTv;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static SudGameGiftGuideDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SudGameGiftGuideDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. The root is attached below so that bind gets the
    // layout root.
    View root = inflater.inflate(R.layout.sud_game_gift_guide_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SudGameGiftGuideDialogBinding bind(@NonNull View rootView) {
    // The first missing required view breaks out with its id for the error message;
    // optional views may be null.
    int id;
    missingId: {
      id = 2131362164;
      View bottomBg = ViewBindings.findChildViewById(rootView, id);
      if (bottomBg == null) {
        break missingId;
      }

      id = 2131362165;
      // Unchecked lookup, whose result may be null. id is overwritten before the next check, so
      // these optional ids never appear in the error.
      View bottomBgInner = ViewBindings.findChildViewById(rootView, id);

      id = 2131362659;
      ImageView contentIv = ViewBindings.findChildViewById(rootView, id);

      id = 2131363789;
      ImageView imgTop = ViewBindings.findChildViewById(rootView, id);
      if (imgTop == null) {
        break missingId;
      }

      id = 2131367252;
      // Also optional. If tipTv is absent, bind continues to tvConfirm, which is required.
      TextView tipTv = ViewBindings.findChildViewById(rootView, id);

      id = 2131368269;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // The root is passed through without a cast, so only a missing required child makes bind
      // fail.
      return new SudGameGiftGuideDialogBinding(rootView, bottomBg, bottomBgInner, contentIv, imgTop,
          tipTv, tvConfirm);
    }
    // Names the last required id that failed, resolved to its resource name. getResourceName
    // throws Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
