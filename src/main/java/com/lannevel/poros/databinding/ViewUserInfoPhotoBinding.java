/*
 * Gives typed access to seven child views of the view_user_info_photo layout, which is inflated
 * directly into a parent supplied by the caller, so that parent is the binding's root. Besides
 * ivGuard and tvGuard, the layout holds a LinearLayout photoList, three ImageViews named photoOne,
 * photoTwo and photoThree, and a photosHint TextView. bind checks them in a fixed order and throws
 * a NullPointerException naming the first absent one.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.lannevel.poros.R;

public final class ViewUserInfoPhotoBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView ivGuard;

  @NonNull
  public final LinearLayout photoList;

  @NonNull
  public final ImageView photoOne;

  @NonNull
  public final ImageView photoThree;

  @NonNull
  public final ImageView photoTwo;

  @NonNull
  public final TextView photosHint;

  @NonNull
  public final TextView tvGuard;

  private ViewUserInfoPhotoBinding(@NonNull View rootView, @NonNull ImageView ivGuard,
      @NonNull LinearLayout photoList, @NonNull ImageView photoOne, @NonNull ImageView photoThree,
      @NonNull ImageView photoTwo, @NonNull TextView photosHint, @NonNull TextView tvGuard) {
    this.rootView = rootView;
    this.ivGuard = ivGuard;
    this.photoList = photoList;
    this.photoOne = photoOne;
    this.photoThree = photoThree;
    this.photoTwo = photoTwo;
    this.photosHint = photosHint;
    this.tvGuard = tvGuard;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewUserInfoPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected with the message "parent", since the inflated views need a
    // container to be added to.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null parent the inflater attaches the views to it, so they can then be found by
    // searching parent.
    inflater.inflate(R.layout.view_user_info_photo, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewUserInfoPhotoBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one ends in the exception below.
    int id;
    missingId: {
      // The lookup order here is ivGuard, photoList, photoOne, photoThree, photoTwo, photosHint,
      // tvGuard, so with several views absent the exception names the earliest in this order.
      id = 2131364068;
      ImageView ivGuard = ViewBindings.findChildViewById(rootView, id);
      if (ivGuard == null) {
        break missingId;
      }

      id = 2131365705;
      LinearLayout photoList = ViewBindings.findChildViewById(rootView, id);
      if (photoList == null) {
        break missingId;
      }

      id = 2131365706;
      ImageView photoOne = ViewBindings.findChildViewById(rootView, id);
      if (photoOne == null) {
        break missingId;
      }

      id = 2131365707;
      ImageView photoThree = ViewBindings.findChildViewById(rootView, id);
      if (photoThree == null) {
        break missingId;
      }

      id = 2131365708;
      ImageView photoTwo = ViewBindings.findChildViewById(rootView, id);
      if (photoTwo == null) {
        break missingId;
      }

      id = 2131365710;
      TextView photosHint = ViewBindings.findChildViewById(rootView, id);
      if (photosHint == null) {
        break missingId;
      }

      id = 2131367655;
      TextView tvGuard = ViewBindings.findChildViewById(rootView, id);
      if (tvGuard == null) {
        break missingId;
      }

      // Reached only when all seven views were found; the root is passed on as a plain View
      // without a cast.
      return new ViewUserInfoPhotoBinding(rootView, ivGuard, photoList, photoOne, photoThree,
          photoTwo, photosHint, tvGuard);
    }
    // Converts the last assigned id to its resource name for the message; an ID unknown to these
    // resources makes getResourceName throw Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
