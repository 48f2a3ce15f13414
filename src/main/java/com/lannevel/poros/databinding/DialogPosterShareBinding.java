/*
 * Gives typed references to the poster-share dialog's views (a Banner, four text views and a close
 * image), held in final fields alongside the ConstraintLayout root. The inflate overloads build
 * the tree from R.layout.dialog_poster_share and pass its root to bind. Every lookup in bind is
 * required, so the first missing view stops bind with an exception and no instance is built.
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
import com.youth.banner.Banner;

public final class DialogPosterShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btSave;

  @NonNull
  public final TextView btShareWx;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTitle;

  private DialogPosterShareBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull TextView btSave, @NonNull TextView btShareWx, @NonNull ImageView ivClose,
      @NonNull TextView tvInvite, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.banner = banner;
    this.btSave = btSave;
    this.btShareWx = btShareWx;
    this.ivClose = ivClose;
    this.tvInvite = tvInvite;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPosterShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached so that its own root is returned. Attaching, when asked
    // for, happens next and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_poster_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPosterShareBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup here is required and sets id first, so after a break id names the view that
    // failed, and no later views are searched.
    missingId: {
      id = 2131362041;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = 2131362201;
      TextView btSave = ViewBindings.findChildViewById(rootView, id);
      if (btSave == null) {
        break missingId;
      }

      id = 2131362202;
      TextView btShareWx = ViewBindings.findChildViewById(rootView, id);
      if (btShareWx == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = 2131368501;
      TextView tvInvite = ViewBindings.findChildViewById(rootView, id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // All six lookups succeeded. The root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new DialogPosterShareBinding((ConstraintLayout) rootView, banner, btSave, btShareWx,
          ivClose, tvInvite, tvTitle);
    }
    // This is reached only through a break; the id's resource name makes the exception message
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
