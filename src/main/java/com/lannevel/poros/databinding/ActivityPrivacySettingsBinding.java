/*
 * Wraps the activity_privacy_settings layout, a ConstraintLayout root, with a CustomHeader and
 * seven TextViews, each under its own id. Both inflate overloads create the tree detached, attach
 * it by hand when asked, and pass its root to bind. bind searches the eight ids in a fixed order,
 * returns a binding only when every one is present, and otherwise throws with the resource name of
 * the first missing id. The result holds direct references, so repeated lookups by id are not
 * needed after binding.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.lannevel.poros.widgets.CustomHeader;

public final class ActivityPrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The field top comes from the id top. It is a CustomHeader, so a layout that puts another view
   * type under that id will not satisfy the assignment in bind.
   */
  @NonNull
  public final CustomHeader top;

  /**
   * Each of the seven TextViews below, from tvCamera to tvTitle, is stored as found. The binding
   * sets no text or listeners on any of them.
   */
  @NonNull
  public final TextView tvCamera;

  @NonNull
  public final TextView tvFloating;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMicrophone;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private constructor. Its parameter order matches the lookup order in bind, so adding a view
   * means editing both places together.
   */
  private ActivityPrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomHeader top, @NonNull TextView tvCamera, @NonNull TextView tvFloating,
      @NonNull TextView tvLocation, @NonNull TextView tvMicrophone, @NonNull TextView tvPhone,
      @NonNull TextView tvStorage, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.top = top;
    this.tvCamera = tvCamera;
    this.tvFloating = tvFloating;
    this.tvLocation = tvLocation;
    this.tvMicrophone = tvMicrophone;
    this.tvPhone = tvPhone;
    this.tvStorage = tvStorage;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, layout params on the layout root are dropped and the caller must add the
    // root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false returns the ConstraintLayout root rather than parent. Attaching by hand
    // afterwards keeps that root as bind's input, and a null parent with attachToParent true
    // throws at addView.
    View root = inflater.inflate(R.layout.activity_privacy_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPrivacySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Worked case: top is present but tv_camera is missing. The break fires with id equal to
      // R.id.tv_camera, and the six later ids are never checked.
      id = R.id.top;
      CustomHeader top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      id = R.id.tv_camera;
      TextView tvCamera = ViewBindings.findChildViewById(rootView, id);
      if (tvCamera == null) {
        break missingId;
      }

      id = R.id.tv_floating;
      TextView tvFloating = ViewBindings.findChildViewById(rootView, id);
      if (tvFloating == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_microphone;
      TextView tvMicrophone = ViewBindings.findChildViewById(rootView, id);
      if (tvMicrophone == null) {
        break missingId;
      }

      id = R.id.tv_phone;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = ViewBindings.findChildViewById(rootView, id);
      if (tvStorage == null) {
        break missingId;
      }

      // Last of the eight lookups. Passing it means the whole set is present.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; another root type throws
      // ClassCastException after all lookups succeed.
      return new ActivityPrivacySettingsBinding((ConstraintLayout) rootView, top, tvCamera,
          tvFloating, tvLocation, tvMicrophone, tvPhone, tvStorage, tvTitle);
    }
    // getResourceName turns the int id into a readable package, type and entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
