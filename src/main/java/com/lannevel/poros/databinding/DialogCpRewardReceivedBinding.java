/*
 * Binds the dialog_cp_reward_received layout, exposing a TextView and a nested LinearLayout under
 * its LinearLayout root. inflate passes the inflated root to bind, which looks up btn_confirm and
 * then ll_rewards and throws NullPointerException naming the first one missing.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogCpRewardReceivedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  /**
   * This nested LinearLayout is a separate view from the root that the binding also holds.
   */
  @NonNull
  public final LinearLayout llRewards;

  private DialogCpRewardReceivedBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnConfirm, @NonNull LinearLayout llRewards) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.llRewards = llRewards;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpRewardReceivedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpRewardReceivedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root instead of parent.
    View root = inflater.inflate(R.layout.dialog_cp_reward_received, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpRewardReceivedBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // If btn_confirm is missing, the lookup of ll_rewards never runs, and the error names
      // btn_confirm even when both are absent.
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.ll_rewards;
      LinearLayout llRewards = ViewBindings.findChildViewById(rootView, id);
      if (llRewards == null) {
        break missingId;
      }

      return new DialogCpRewardReceivedBinding((LinearLayout) rootView, btnConfirm, llRewards);
    }
    // id holds the id of the failed lookup, because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
