/*
 * Binds the views of the fragment_cp_level_dialog layout into typed fields. inflate creates the
 * view tree and passes its root to bind. bind requires every looked-up view, and a
 * ConstraintLayout as the root, and throws naming the first missing id, so a successful bind
 * yields a binding with no null fields.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class FragmentCpLevelDialogBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivInviteCpHead;

  @NonNull
  public final ImageView ivUserHeadLeft;

  @NonNull
  public final ImageView ivUserHeadRight;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCpLevelTip;

  @NonNull
  public final TextView tvCpLevelTitle;

  private FragmentCpLevelDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivInviteCpHead, @NonNull ImageView ivUserHeadLeft,
      @NonNull ImageView ivUserHeadRight, @NonNull LinearLayout linearLayout,
      @NonNull TextView tvConfirm, @NonNull TextView tvCpLevelTip,
      @NonNull TextView tvCpLevelTitle) {
    this.rootView = rootView;
    this.ivInviteCpHead = ivInviteCpHead;
    this.ivUserHeadLeft = ivUserHeadLeft;
    this.ivUserHeadRight = ivUserHeadRight;
    this.linearLayout = linearLayout;
    this.tvConfirm = tvConfirm;
    this.tvCpLevelTip = tvCpLevelTip;
    this.tvCpLevelTitle = tvCpLevelTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCpLevelDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root's layout_ attributes have no container to produce params, so the
    // caller attaches getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCpLevelDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root, not parent; that root is what
    // bind needs.
    View root = inflater.inflate(R.layout.fragment_cp_level_dialog, parent, false);
    // Requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCpLevelDialogBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in declaration order and the first null breaks out, so only the earliest missing
    // view is reported even if several are absent.
    missingId: {
      id = R.id.iv_invite_cp_head;
      ImageView ivInviteCpHead = ViewBindings.findChildViewById(rootView, id);
      if (ivInviteCpHead == null) {
        break missingId;
      }

      id = R.id.iv_userHeadLeft;
      ImageView ivUserHeadLeft = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadLeft == null) {
        break missingId;
      }

      id = R.id.iv_userHeadRight;
      ImageView ivUserHeadRight = ViewBindings.findChildViewById(rootView, id);
      if (ivUserHeadRight == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_cpLevelTip;
      TextView tvCpLevelTip = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLevelTip == null) {
        break missingId;
      }

      id = R.id.tv_cpLevelTitle;
      TextView tvCpLevelTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCpLevelTitle == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new FragmentCpLevelDialogBinding((ConstraintLayout) rootView, ivInviteCpHead,
          ivUserHeadLeft, ivUserHeadRight, linearLayout, tvConfirm, tvCpLevelTip, tvCpLevelTitle);
    }
    // Example: if tv_confirm is absent, id equals R.id.tv_confirm when control arrives here, and
    // the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
