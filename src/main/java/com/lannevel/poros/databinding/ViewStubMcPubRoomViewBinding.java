package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.pub.MCFamilyPubRoomView;

/**
 * Gives typed access to a layout whose root is an MCFamilyPubRoomView, held both as the root and
 * as familyPubRoomView. Both inflate overloads feed bind. bind checks only for null and then
 * casts, with no lookup of child ids, so a missing child cannot make it fail. It throws only on
 * null or on a root of another type.
 */
public final class ViewStubMcPubRoomViewBinding implements ViewBinding {
  @NonNull
  private final MCFamilyPubRoomView rootView;

  /**
   * This is the root itself under a second name, not a separately found child.
   */
  @NonNull
  public final MCFamilyPubRoomView familyPubRoomView;

  private ViewStubMcPubRoomViewBinding(@NonNull MCFamilyPubRoomView rootView,
      @NonNull MCFamilyPubRoomView familyPubRoomView) {
    this.rootView = rootView;
    this.familyPubRoomView = familyPubRoomView;
  }

  @Override
  @NonNull
  public MCFamilyPubRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcPubRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcPubRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the view gets layout params from the parent without being added yet. When
    // attachToParent is true, parent must not be null or addView throws.
    View root = inflater.inflate(R.layout.view_stub_mc_pub_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcPubRoomViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the inflated root is not an MCFamilyPubRoomView.
    MCFamilyPubRoomView familyPubRoomView = (MCFamilyPubRoomView) rootView;

    return new ViewStubMcPubRoomViewBinding((MCFamilyPubRoomView) rootView, familyPubRoomView);
  }
}
