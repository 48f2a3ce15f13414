/*
 * Binds the CP home item layout to seven typed child views: two avatar and name pairs, plus a home
 * image, a home name and a home number. Inflating goes through the three-argument inflate, which
 * builds the view tree and passes its root to bind. bind looks up each child by id in declaration
 * order and constructs the binding only when all seven are present. Otherwise it throws with the
 * first missing id's resource name, so a binding never carries a null field.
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

public final class ItemMyCpHomeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView femaleAvatarIv;

  @NonNull
  public final TextView femaleNameTv;

  @NonNull
  public final ImageView homeIv;

  @NonNull
  public final TextView homeNameTv;

  @NonNull
  public final TextView homeNumTv;

  @NonNull
  public final ImageView maleAvatarIv;

  @NonNull
  public final TextView maleNameTv;

  private ItemMyCpHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView femaleAvatarIv, @NonNull TextView femaleNameTv,
      @NonNull ImageView homeIv, @NonNull TextView homeNameTv, @NonNull TextView homeNumTv,
      @NonNull ImageView maleAvatarIv, @NonNull TextView maleNameTv) {
    this.rootView = rootView;
    this.femaleAvatarIv = femaleAvatarIv;
    this.femaleNameTv = femaleNameTv;
    this.homeIv = homeIv;
    this.homeNameTv = homeNameTv;
    this.homeNumTv = homeNumTv;
    this.maleAvatarIv = maleAvatarIv;
    this.maleNameTv = maleNameTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMyCpHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyCpHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and calling addView later means parent may be null only
    // when attachToParent is false.
    View root = inflater.inflate(R.layout.item_my_cp_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMyCpHomeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Seven lookups share one exit. If femaleAvatarIv and femaleNameTv are found but home_iv
    // returns null, the break leaves id at R.id.home_iv. The message then names home_iv, and the
    // four later lookups never run.
    missingId: {
      id = R.id.female_avatar_iv;
      ImageView femaleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (femaleAvatarIv == null) {
        break missingId;
      }

      id = R.id.female_name_tv;
      TextView femaleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (femaleNameTv == null) {
        break missingId;
      }

      id = R.id.home_iv;
      ImageView homeIv = ViewBindings.findChildViewById(rootView, id);
      if (homeIv == null) {
        break missingId;
      }

      id = R.id.home_name_tv;
      TextView homeNameTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNameTv == null) {
        break missingId;
      }

      id = R.id.home_num_tv;
      TextView homeNumTv = ViewBindings.findChildViewById(rootView, id);
      if (homeNumTv == null) {
        break missingId;
      }

      id = R.id.male_avatar_iv;
      ImageView maleAvatarIv = ViewBindings.findChildViewById(rootView, id);
      if (maleAvatarIv == null) {
        break missingId;
      }

      id = R.id.male_name_tv;
      TextView maleNameTv = ViewBindings.findChildViewById(rootView, id);
      if (maleNameTv == null) {
        break missingId;
      }

      // By this point all seven children are non-null; only the unchecked cast of the root to
      // ConstraintLayout can still fail.
      return new ItemMyCpHomeBinding((ConstraintLayout) rootView, femaleAvatarIv, femaleNameTv,
          homeIv, homeNameTv, homeNumTv, maleAvatarIv, maleNameTv);
    }
    // getResourceName turns the numeric id into its full resource name so that the failure message
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
