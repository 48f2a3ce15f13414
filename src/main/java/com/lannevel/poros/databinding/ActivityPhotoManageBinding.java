/*
 * Binds the activity_photo_manage layout, a LinearLayout root with a single RecyclerView named
 * rvPics. inflate creates the layout and bind finds the list by id before the binding is built.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ActivityPhotoManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvPics;

  private ActivityPhotoManageBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvPics) {
    this.rootView = rootView;
    this.rvPics = rvPics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPhotoManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPhotoManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_photo_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPhotoManageBinding bind(@NonNull View rootView) {
    int id;
    // Only one lookup exists, so any failure reported by this method always names rv_pics.
    missingId: {
      id = R.id.rv_pics;
      RecyclerView rvPics = ViewBindings.findChildViewById(rootView, id);
      if (rvPics == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or it throws ClassCastException.
      return new ActivityPhotoManageBinding((LinearLayout) rootView, rvPics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
