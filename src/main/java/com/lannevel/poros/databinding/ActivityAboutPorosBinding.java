/*
 * Binds the activity_about_poros layout, a RelativeLayout tree, to eleven typed child views.
 * inflate creates the tree and forwards its root to bind. bind resolves the children one id at a
 * time, in field order, and passes them all to the private constructor, so a returned binding
 * never holds a null field. Callers use getRoot as the screen content and the public fields to
 * reach each view. The first absent id ends binding with a NullPointerException carrying that id's
 * resource name.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityAboutPorosBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout communityNormsCl;

  @NonNull
  public final ImageView communityNormsIv;

  @NonNull
  public final TextView communityNormsTv;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ConstraintLayout licenseCl;

  @NonNull
  public final ImageView licenseIv;

  @NonNull
  public final TextView licenseTv;

  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final RelativeLayout rlCancelAccount;

  @NonNull
  public final RelativeLayout rlUploadError;

  @NonNull
  public final TextView tvVersionName;

  /**
   * Private, so the only way to get an instance is through bind, which checks each argument for
   * null before calling it.
   */
  private ActivityAboutPorosBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout communityNormsCl, @NonNull ImageView communityNormsIv,
      @NonNull TextView communityNormsTv, @NonNull ImageView ivLogo,
      @NonNull ConstraintLayout licenseCl, @NonNull ImageView licenseIv,
      @NonNull TextView licenseTv, @NonNull ProgressBar progress,
      @NonNull RelativeLayout rlCancelAccount, @NonNull RelativeLayout rlUploadError,
      @NonNull TextView tvVersionName) {
    this.rootView = rootView;
    this.communityNormsCl = communityNormsCl;
    this.communityNormsIv = communityNormsIv;
    this.communityNormsTv = communityNormsTv;
    this.ivLogo = ivLogo;
    this.licenseCl = licenseCl;
    this.licenseIv = licenseIv;
    this.licenseTv = licenseTv;
    this.progress = progress;
    this.rlCancelAccount = rlCancelAccount;
    this.rlUploadError = rlUploadError;
    this.tvVersionName = tvVersionName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutPorosBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root: no parent and no attaching, so the caller must add getRoot to
    // a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutPorosBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is false here even when attachToParent is true, because inflating with
    // attach returns the parent instead of the layout root. The root is added explicitly
    // afterwards, so bind still receives the layout's own root.
    View root = inflater.inflate(R.layout.activity_about_poros, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutPorosBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup lets the break carry the right value out of the block.
      // Lookups follow field order and stop at the first miss, so later views are never checked.
      // Example: if iv_logo is absent, the three communityNorms views are found, id is left at
      // R.id.iv_logo, and only that name is reported.
      id = R.id.communityNorms_cl;
      ConstraintLayout communityNormsCl = ViewBindings.findChildViewById(rootView, id);
      if (communityNormsCl == null) {
        break missingId;
      }

      id = R.id.communityNorms_iv;
      ImageView communityNormsIv = ViewBindings.findChildViewById(rootView, id);
      if (communityNormsIv == null) {
        break missingId;
      }

      id = R.id.communityNorms_tv;
      TextView communityNormsTv = ViewBindings.findChildViewById(rootView, id);
      if (communityNormsTv == null) {
        break missingId;
      }

      id = R.id.iv_logo;
      ImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.license_cl;
      ConstraintLayout licenseCl = ViewBindings.findChildViewById(rootView, id);
      if (licenseCl == null) {
        break missingId;
      }

      id = R.id.license_iv;
      ImageView licenseIv = ViewBindings.findChildViewById(rootView, id);
      if (licenseIv == null) {
        break missingId;
      }

      id = R.id.license_tv;
      TextView licenseTv = ViewBindings.findChildViewById(rootView, id);
      if (licenseTv == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.rl_cancel_account;
      RelativeLayout rlCancelAccount = ViewBindings.findChildViewById(rootView, id);
      if (rlCancelAccount == null) {
        break missingId;
      }

      id = R.id.rl_upload_error;
      RelativeLayout rlUploadError = ViewBindings.findChildViewById(rootView, id);
      if (rlUploadError == null) {
        break missingId;
      }

      id = R.id.tv_version_name;
      TextView tvVersionName = ViewBindings.findChildViewById(rootView, id);
      if (tvVersionName == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root type fails this cast with a
      // ClassCastException before a binding exists.
      return new ActivityAboutPorosBinding((RelativeLayout) rootView, communityNormsCl,
          communityNormsIv, communityNormsTv, ivLogo, licenseCl, licenseIv, licenseTv, progress,
          rlCancelAccount, rlUploadError, tvVersionName);
    }
    // getResourceName gives the id in package:type/entry form, so the message ends in something
    // like id/license_tv rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means callers never receive a binding with some fields unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
