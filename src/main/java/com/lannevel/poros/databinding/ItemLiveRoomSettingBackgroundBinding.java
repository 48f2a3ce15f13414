/*
 * Binds the item_live_room_setting_background layout: a ConstraintLayout root holding two
 * ImageViews and a plain View. Both inflate overloads funnel into bind. bind requires all three
 * ids to resolve and otherwise throws a NullPointerException naming the first one missing, so
 * callers receive either a complete binding or an exception.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

public final class ItemLiveRoomSettingBackgroundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView imgBackground;

  @NonNull
  public final ImageView imgSelected;

  /**
   * This is held as a plain View, so only View-level operations such as visibility, alpha or
   * background are available without a cast.
   */
  @NonNull
  public final View maskSelected;

  private ItemLiveRoomSettingBackgroundBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView imgBackground, @NonNull ImageView imgSelected, @NonNull View maskSelected) {
    this.rootView = rootView;
    this.imgBackground = imgBackground;
    this.imgSelected = imgSelected;
    this.maskSelected = maskSelected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLiveRoomSettingBackgroundBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attachment, so the root is returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLiveRoomSettingBackgroundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Using parent with false applies the parent's layout params without attaching. This keeps the
    // inflated root, not parent, as the value passed to bind.
    View root = inflater.inflate(R.layout.item_live_room_setting_background, parent, false);
    if (attachToParent) {
      // parent must be non-null here; a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLiveRoomSettingBackgroundBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.imgBackground;
      ImageView imgBackground = ViewBindings.findChildViewById(rootView, id);
      if (imgBackground == null) {
        break missingId;
      }

      id = R.id.imgSelected;
      ImageView imgSelected = ViewBindings.findChildViewById(rootView, id);
      if (imgSelected == null) {
        break missingId;
      }

      // This is checked last, so it is reported only when both images were found.
      id = R.id.maskSelected;
      View maskSelected = ViewBindings.findChildViewById(rootView, id);
      if (maskSelected == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a ConstraintLayout.
      return new ItemLiveRoomSettingBackgroundBinding((ConstraintLayout) rootView, imgBackground,
          imgSelected, maskSelected);
    }
    // id holds the failing lookup's id, and getResourceName turns it into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
