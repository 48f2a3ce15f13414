/*
 * Binds the views of the dialog_cp_intimacy_subsidy layout to typed public fields. Both inflate
 * overloads inflate the layout and pass its root to bind, and bind can also be called on a root
 * inflated elsewhere. bind looks up seven required views by id in a fixed order and throws
 * NullPointerException naming the first one missing, so every constructed binding holds all of
 * them.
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

public final class DialogCpIntimacySubsidyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvValue;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final TextView tvFooterTip;

  @NonNull
  public final TextView btnClaim;

  @NonNull
  public final TextView tvCountdown;

  /**
   * Private, so the only way to get an instance is through bind, after all seven lookups have
   * succeeded.
   */
  private DialogCpIntimacySubsidyBinding(@NonNull LinearLayout rootView, @NonNull TextView tvValue,
      @NonNull TextView tvTitle, @NonNull TextView tvDesc, @NonNull TextView tvUnit,
      @NonNull TextView tvFooterTip, @NonNull TextView btnClaim, @NonNull TextView tvCountdown) {
    this.rootView = rootView;
    this.tvValue = tvValue;
    this.tvTitle = tvTitle;
    this.tvDesc = tvDesc;
    this.tvUnit = tvUnit;
    this.tvFooterTip = tvFooterTip;
    this.btnClaim = btnClaim;
    this.tvCountdown = tvCountdown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpIntimacySubsidyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpIntimacySubsidyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so this call returns the layout's own root rather than parent;
    // parent still supplies layout params, and attaching is done below.
    View root = inflater.inflate(R.layout.dialog_cp_intimacy_subsidy, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true and parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpIntimacySubsidyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it on the failed id; with tv_value found and
    // tv_title missing, the message names tv_title and later ids are never checked.
    missingId: {
      id = R.id.tv_value;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_unit;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      id = R.id.tv_footer_tip;
      TextView tvFooterTip = ViewBindings.findChildViewById(rootView, id);
      if (tvFooterTip == null) {
        break missingId;
      }

      id = R.id.btn_claim;
      TextView btnClaim = ViewBindings.findChildViewById(rootView, id);
      if (btnClaim == null) {
        break missingId;
      }

      id = R.id.tv_countdown;
      TextView tvCountdown = ViewBindings.findChildViewById(rootView, id);
      if (tvCountdown == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout root is not a LinearLayout.
      return new DialogCpIntimacySubsidyBinding((LinearLayout) rootView, tvValue, tvTitle, tvDesc,
          tvUnit, tvFooterTip, btnClaim, tvCountdown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
