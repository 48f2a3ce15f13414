package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.spy.MCFamilySpyRoomView;

/**
 * Wraps a layout whose root is an MCFamilySpyRoomView and returns it through both getRoot and the
 * familySpyRoomView field. Both inflate overloads converge on bind. bind checks for null, casts,
 * and performs no child lookups. The only ways binding fails are a null view and a root of the
 * wrong class.
 */
public final class ViewStubMcSpyRoomViewBinding implements ViewBinding {
  @NonNull
  private final MCFamilySpyRoomView rootView;

  /**
   * Refers to the same object as rootView.
   */
  @NonNull
  public final MCFamilySpyRoomView familySpyRoomView;

  private ViewStubMcSpyRoomViewBinding(@NonNull MCFamilySpyRoomView rootView,
      @NonNull MCFamilySpyRoomView familySpyRoomView) {
    this.rootView = rootView;
    this.familySpyRoomView = familySpyRoomView;
  }

  @Override
  @NonNull
  public MCFamilySpyRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcSpyRoomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcSpyRoomViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params at this point. attachToParent true requires a
    // non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.view_stub_mc_spy_room_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcSpyRoomViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // ClassCastException results if the root is any other view type.
    MCFamilySpyRoomView familySpyRoomView = (MCFamilySpyRoomView) rootView;

    return new ViewStubMcSpyRoomViewBinding((MCFamilySpyRoomView) rootView, familySpyRoomView);
  }
}
