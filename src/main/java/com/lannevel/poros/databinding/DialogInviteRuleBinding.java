/*
 * Binds the dialog_invite_rule layout, whose LinearLayout root contains a btnKnown TextView, an
 * ivClose ImageView and a tvDetail TextView. inflate builds the tree and bind resolves btn_known,
 * iv_close and tv_detail in that order. The binding is constructed only when all three are found.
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

public final class DialogInviteRuleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed TextView, so the btn_known view must be a TextView or a subclass for bind's assignment
   * to succeed.
   */
  @NonNull
  public final TextView btnKnown;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvDetail;

  private DialogInviteRuleBinding(@NonNull LinearLayout rootView, @NonNull TextView btnKnown,
      @NonNull ImageView ivClose, @NonNull TextView tvDetail) {
    this.rootView = rootView;
    this.btnKnown = btnKnown;
    this.ivClose = ivClose;
    this.tvDetail = tvDetail;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogInviteRuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogInviteRuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching. When attachToParent is true, the addView call below attaches,
    // which requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_invite_rule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogInviteRuleBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the current lookup. If btn_known and iv_close resolve but tv_detail is missing,
    // the exception names tv_detail.
    missingId: {
      id = R.id.btn_known;
      TextView btnKnown = ViewBindings.findChildViewById(rootView, id);
      if (btnKnown == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_detail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      return new DialogInviteRuleBinding((LinearLayout) rootView, btnKnown, ivClose, tvDetail);
    }
    // getResourceName expands the failing id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
