/*
 * Inflates or binds the cp_level_up_send_gift_view layout and keeps its root and seven child views
 * as final fields. inflate always finishes in bind, which resolves every child in one pass. bind
 * either returns a complete binding or throws, so callers never see a null field.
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

public final class CpLevelUpSendGiftViewBinding implements ViewBinding {
  /**
   * Holds the inflated top view for getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final TextView content;

  @NonNull
  public final ImageView head;

  @NonNull
  public final ImageView imgBg;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvWithdrawTip;

  /**
   * Private, so instances exist only after bind has found every view.
   */
  private CpLevelUpSendGiftViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull TextView content, @NonNull ImageView head,
      @NonNull ImageView imgBg, @NonNull TextView title, @NonNull TextView tvOpen,
      @NonNull TextView tvWithdrawTip) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.content = content;
    this.head = head;
    this.imgBg = imgBg;
    this.title = title;
    this.tvOpen = tvOpen;
    this.tvWithdrawTip = tvWithdrawTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CpLevelUpSendGiftViewBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form passes a null parent and no attach, so the view is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CpLevelUpSendGiftViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never given to the inflater. Attaching via addView afterwards keeps root
    // pointing at the inflated view, which bind needs as its search root.
    View root = inflater.inflate(R.layout.cp_level_up_send_gift_view, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CpLevelUpSendGiftViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // Views are checked in field order, and the search stops at the first miss. If head is
    // missing, clRoot and content were found, but nothing after head is searched.
    missingId: {
      id = R.id.clRoot;
      ConstraintLayout clRoot = ViewBindings.findChildViewById(rootView, id);
      if (clRoot == null) {
        break missingId;
      }

      id = com.bun.miitmdid.R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.head;
      ImageView head = ViewBindings.findChildViewById(rootView, id);
      if (head == null) {
        break missingId;
      }

      id = R.id.imgBg;
      ImageView imgBg = ViewBindings.findChildViewById(rootView, id);
      if (imgBg == null) {
        break missingId;
      }

      id = androidx.media.R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = ViewBindings.findChildViewById(rootView, id);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tvWithdrawTip;
      TextView tvWithdrawTip = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTip == null) {
        break missingId;
      }

      return new CpLevelUpSendGiftViewBinding((ConstraintLayout) rootView, clRoot, content, head,
          imgBg, title, tvOpen, tvWithdrawTip);
    }
    // Turns the numeric id into its resource name for the message. An id unknown to these
    // resources would make getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
