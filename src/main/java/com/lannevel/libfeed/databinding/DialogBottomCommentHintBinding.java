/*
 * Typed binding for a layout with a ConstraintLayout root and four TextViews: tvTitle, tvContent,
 * tvCancel and tvConfirm. inflate creates the tree and calls bind, which looks the four views up
 * by id in field order and throws NullPointerException naming the first one not found.
 */
package com.lannevel.libfeed.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.libfeed.R;

public final class DialogBottomCommentHintBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private DialogBottomCommentHintBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvCancel, @NonNull TextView tvConfirm, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvConfirm = tvConfirm;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBottomCommentHintBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, returning an unattached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBottomCommentHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates unattached and adds the root by hand when asked, so bind gets the layout
    // root; parent must then be non-null or addView throws.
    View root = inflater.inflate(R.layout.OooO0Oo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBottomCommentHintBinding bind(@NonNull View rootView) {
    int id;
    // Each id is recorded before its lookup, so on a null result the break keeps that id for the
    // message.
    missingId: {
      id = R.id.o00000o0;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.o0000O00;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.o0000oo;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.o0000o0O;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, otherwise the cast throws
      // ClassCastException.
      return new DialogBottomCommentHintBinding((ConstraintLayout) rootView, tvCancel, tvConfirm,
          tvContent, tvTitle);
    }
    // getResourceName gives the full name of the missing id, so the exception points at the absent
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
