/*
 * Wraps the dialog_calvi_ro_tip layout. The two inflate overloads build the view tree from that
 * layout and hand its root to bind, which looks up eleven child views by id and stores them, with
 * the root ConstraintLayout, in final fields. Callers can also call bind directly on a tree they
 * already hold. On every path the private constructor fills each field once and nothing reassigns
 * it. If any listed view is absent, bind throws instead of returning a partly filled object.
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

public final class DialogCalviRoTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeIv;

  @NonNull
  public final ConstraintLayout contentCl;

  @NonNull
  public final ImageView femaleAvatarIv;

  @NonNull
  public final TextView femaleNameTv;

  @NonNull
  public final ImageView loveIv;

  @NonNull
  public final ImageView maleAvatarIv;

  @NonNull
  public final TextView maleNameTv;

  @NonNull
  public final TextView receiveTv;

  @NonNull
  public final TextView tipSubTitleTv;

  @NonNull
  public final TextView tipTitleTv;

  @NonNull
  public final ImageView topIv;

  private DialogCalviRoTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeIv, @NonNull ConstraintLayout contentCl,
      @NonNull ImageView femaleAvatarIv, @NonNull TextView femaleNameTv,
      @NonNull ImageView loveIv, @NonNull ImageView maleAvatarIv, @NonNull TextView maleNameTv,
      @NonNull TextView receiveTv, @NonNull TextView tipSubTitleTv, @NonNull TextView tipTitleTv,
      @NonNull ImageView topIv) {
    this.rootView = rootView;
    this.closeIv = closeIv;
    this.contentCl = contentCl;
    this.femaleAvatarIv = femaleAvatarIv;
    this.femaleNameTv = femaleNameTv;
    this.loveIv = loveIv;
    this.maleAvatarIv = maleAvatarIv;
    this.maleNameTv = maleNameTv;
    this.receiveTv = receiveTv;
    this.tipSubTitleTv = tipSubTitleTv;
    this.tipTitleTv = tipTitleTv;
    this.topIv = topIv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCalviRoTipBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params from the XML are not resolved against any
    // parent, and nothing gets attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCalviRoTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can create layout params for the root, but attaching is
    // left false here and done by hand below. When attachToParent is true, parent must be
    // non-null, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_calvi_ro_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, so both paths look up views in the same tree.
    return bind(root);
  }

  @NonNull
  public static DialogCalviRoTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    // A break leaves this labeled block as soon as a lookup returns null, and only a full run
    // reaches the return. For example, if closeIv and contentCl are found but femaleAvatarIv is
    // not, id still holds the third value when the block ends, and the message names that view.
    missingId: {
      id = 2131362585;
      // findChildViewById searches below the root. The order of these lookups decides which view
      // is reported when several are missing.
      ImageView closeIv = ViewBindings.findChildViewById(rootView, id);
      if (closeIv == null) {
        break missingId;
      }

      id = 2131362656;
      ConstraintLayout contentCl = ViewBindings.findChildViewById(rootView, id);
      if (contentCl == null) {
        break missingId;
      }

      id = 2131363154;
      ImageView femaleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarIv == null) {
        break missingId;
      }

      id = 2131363156;
      TextView femaleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleNameTv == null) {
        break missingId;
      }

      id = 2131365221;
      ImageView loveIv = ViewBindings.findChildViewById(rootView, id);
      if (loveIv == null) {
        break missingId;
      }

      id = 2131365244;
      ImageView maleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (maleAvatarIv == null) {
        break missingId;
      }

      id = 2131365246;
      TextView maleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (maleNameTv == null) {
        break missingId;
      }

      id = 2131365892;
      TextView receiveTv = ViewBindings.findChildViewById(rootView, id);
      if (receiveTv == null) {
        break missingId;
      }

      id = 2131367250;
      TextView tipSubTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipSubTitleTv == null) {
        break missingId;
      }

      id = 2131367251;
      TextView tipTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (tipTitleTv == null) {
        break missingId;
      }

      id = 2131367322;
      ImageView topIv = ViewBindings.findChildViewById(rootView, id);
      if (topIv == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeds, so a missing child is reported before a
      // wrong root type. A root that is not a ConstraintLayout ends in ClassCastException.
      return new DialogCalviRoTipBinding((ConstraintLayout) rootView, closeIv, contentCl,
          femaleAvatarIv, femaleNameTv, loveIv, maleAvatarIv, maleNameTv, receiveTv, tipSubTitleTv,
          tipTitleTv, topIv);
    }
    // getResourceName turns the last attempted id into its package:type/entry name for the
    // message. An id these resources do not know makes it throw Resources.NotFoundException
    // instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
