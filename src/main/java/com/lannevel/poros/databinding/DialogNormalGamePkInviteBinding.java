/*
 * Holds typed references to seventeen views of the dialog_normal_game_pk_invite layout, whose root
 * is a FrameLayout. The views include a matching set of panel, image and text views for a red side
 * and a blue side. inflate creates the tree and hands its root to bind, which resolves each view
 * by id in order. bind constructs the binding only when every view exists; otherwise it reports
 * the first missing id through an exception.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class DialogNormalGamePkInviteBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout blueFamilyPanel;

  /**
   * A FrameLayout, not a TextView like tvCancel, so text cannot be set on it directly through this
   * field.
   */
  @NonNull
  public final FrameLayout btnGoWatch;

  @NonNull
  public final LinearLayout familyContainer;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final ImageView ivBlueFamily;

  @NonNull
  public final ImageView ivRedFamily;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVs;

  @NonNull
  public final FrameLayout redFamilyPanel;

  @NonNull
  public final TextView tvBlueFamily;

  @NonNull
  public final TextView tvBlueSide;

  @NonNull
  public final TextView tvBlueTag;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvRedFamily;

  @NonNull
  public final TextView tvRedSide;

  @NonNull
  public final TextView tvRedTag;

  @NonNull
  public final TextView tvSubtitle;

  /**
   * Private; bind is its only caller and passes the views in the same order as the fields.
   */
  private DialogNormalGamePkInviteBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout blueFamilyPanel, @NonNull FrameLayout btnGoWatch,
      @NonNull LinearLayout familyContainer, @NonNull ImageView ivBg,
      @NonNull ImageView ivBlueFamily, @NonNull ImageView ivRedFamily, @NonNull ImageView ivTitle,
      @NonNull ImageView ivVs, @NonNull FrameLayout redFamilyPanel, @NonNull TextView tvBlueFamily,
      @NonNull TextView tvBlueSide, @NonNull TextView tvBlueTag, @NonNull TextView tvCancel,
      @NonNull TextView tvRedFamily, @NonNull TextView tvRedSide, @NonNull TextView tvRedTag,
      @NonNull TextView tvSubtitle) {
    this.rootView = rootView;
    this.blueFamilyPanel = blueFamilyPanel;
    this.btnGoWatch = btnGoWatch;
    this.familyContainer = familyContainer;
    this.ivBg = ivBg;
    this.ivBlueFamily = ivBlueFamily;
    this.ivRedFamily = ivRedFamily;
    this.ivTitle = ivTitle;
    this.ivVs = ivVs;
    this.redFamilyPanel = redFamilyPanel;
    this.tvBlueFamily = tvBlueFamily;
    this.tvBlueSide = tvBlueSide;
    this.tvBlueTag = tvBlueTag;
    this.tvCancel = tvCancel;
    this.tvRedFamily = tvRedFamily;
    this.tvRedSide = tvRedSide;
    this.tvRedTag = tvRedTag;
    this.tvSubtitle = tvSubtitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogNormalGamePkInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result is detached and its XML layout params are not
    // applied against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogNormalGamePkInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; attachment happens below, so bind receives the
    // inflated root, not the parent.
    View root = inflater.inflate(R.layout.dialog_normal_game_pk_invite, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogNormalGamePkInviteBinding bind(@NonNull View rootView) {
    // Set before each lookup, so the error path below can name the view that was missing.
    int id;
    missingId: {
      // Id names here mix camelCase, such as blueFamilyPanel, with snake_case, such as
      // btn_go_watch. Renaming an id in the layout changes the R field these lookups reference.
      id = R.id.blueFamilyPanel;
      FrameLayout blueFamilyPanel = ViewBindings.findChildViewById(rootView, id);
      if (blueFamilyPanel == null) {
        break missingId;
      }

      id = R.id.btn_go_watch;
      FrameLayout btnGoWatch = ViewBindings.findChildViewById(rootView, id);
      if (btnGoWatch == null) {
        break missingId;
      }

      id = R.id.familyContainer;
      LinearLayout familyContainer = ViewBindings.findChildViewById(rootView, id);
      if (familyContainer == null) {
        break missingId;
      }

      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }

      id = R.id.iv_blue_family;
      ImageView ivBlueFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivBlueFamily == null) {
        break missingId;
      }

      id = R.id.iv_red_family;
      ImageView ivRedFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivRedFamily == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_vs;
      ImageView ivVs = ViewBindings.findChildViewById(rootView, id);
      if (ivVs == null) {
        break missingId;
      }

      id = R.id.redFamilyPanel;
      FrameLayout redFamilyPanel = ViewBindings.findChildViewById(rootView, id);
      if (redFamilyPanel == null) {
        break missingId;
      }

      // Red and blue lookups are not paired: each side's views are found independently. The first
      // missing view in this order ends the search, whichever side it belongs to.
      id = R.id.tvBlueFamily;
      TextView tvBlueFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueFamily == null) {
        break missingId;
      }

      id = R.id.tvBlueSide;
      TextView tvBlueSide = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueSide == null) {
        break missingId;
      }

      id = R.id.tvBlueTag;
      TextView tvBlueTag = ViewBindings.findChildViewById(rootView, id);
      if (tvBlueTag == null) {
        break missingId;
      }

      id = R.id.tv_cancel;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvRedFamily;
      TextView tvRedFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvRedFamily == null) {
        break missingId;
      }

      id = R.id.tvRedSide;
      TextView tvRedSide = ViewBindings.findChildViewById(rootView, id);
      if (tvRedSide == null) {
        break missingId;
      }

      id = R.id.tvRedTag;
      TextView tvRedTag = ViewBindings.findChildViewById(rootView, id);
      if (tvRedTag == null) {
        break missingId;
      }

      id = R.id.tv_subtitle;
      TextView tvSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSubtitle == null) {
        break missingId;
      }

      // The cast to FrameLayout throws a ClassCastException if the root is another type, even
      // after all seventeen lookups succeed.
      return new DialogNormalGamePkInviteBinding((FrameLayout) rootView, blueFamilyPanel, btnGoWatch,
          familyContainer, ivBg, ivBlueFamily, ivRedFamily, ivTitle, ivVs, redFamilyPanel,
          tvBlueFamily, tvBlueSide, tvBlueTag, tvCancel, tvRedFamily, tvRedSide, tvRedTag,
          tvSubtitle);
    }
    // Reached only through a break; turns the failing id into its resource name, so a missing
    // tv_subtitle is reported by the name of R.id.tv_subtitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
