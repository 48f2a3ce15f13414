/*
 * Holds one inflated tencent_family_text_msg_item_view layout, with avatarIv, contentTv and nameTv
 * found by id in bind. The root serves twice: it is the value returned by getRoot and also the
 * contentBgView field, so both refer to one object. A missing child stops bind with a
 * NullPointerException naming that id.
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

public final class TencentFamilyTextMsgItemViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatarIv;

  /**
   * Holds the same object as rootView. bind assigns the cast root here instead of looking up a
   * child, so this field can never be reported as missing.
   */
  @NonNull
  public final ConstraintLayout contentBgView;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final TextView nameTv;

  private TencentFamilyTextMsgItemViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView avatarIv, @NonNull ConstraintLayout contentBgView,
      @NonNull TextView contentTv, @NonNull TextView nameTv) {
    this.rootView = rootView;
    this.avatarIv = avatarIv;
    this.contentBgView = contentBgView;
    this.contentTv = contentTv;
    this.nameTv = nameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TencentFamilyTextMsgItemViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach; the caller must place the returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TencentFamilyTextMsgItemViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. When attachToParent is true, the parent must be
    // non-null for the addView below.
    View root = inflater.inflate(R.layout.tencent_family_text_msg_item_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TencentFamilyTextMsgItemViewBinding bind(@NonNull View rootView) {
    // Each failed lookup leaves the block with the id of the missing view.
    int id;
    missingId: {
      id = R.id.avatar_iv;
      ImageView avatarIv = ViewBindings.findChildViewById(rootView, id);
      if (avatarIv == null) {
        break missingId;
      }

      // This cast cannot fail on a missing id. It runs only after avatar_iv was found, so a
      // missing avatar_iv is reported before any ClassCastException from a non-ConstraintLayout
      // root.
      ConstraintLayout contentBgView = (ConstraintLayout) rootView;

      id = R.id.content_tv;
      TextView contentTv = ViewBindings.findChildViewById(rootView, id);
      if (contentTv == null) {
        break missingId;
      }

      id = R.id.name_tv;
      TextView nameTv = ViewBindings.findChildViewById(rootView, id);
      if (nameTv == null) {
        break missingId;
      }

      // The root is cast again and passed as both rootView and contentBgView.
      return new TencentFamilyTextMsgItemViewBinding((ConstraintLayout) rootView, avatarIv,
          contentBgView, contentTv, nameTv);
    }
    // Turns the failed numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
