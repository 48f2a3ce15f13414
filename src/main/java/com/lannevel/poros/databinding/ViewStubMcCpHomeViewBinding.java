/*
 * Turns an inflated layout into a binding that holds its MCCalviRoRoomView root under two
 * references. Both inflate overloads pass the new view to bind. bind only checks for null and
 * casts; it looks up no ids, so it cannot fail on a missing child. It fails only when it gets null
 * or a root of another class.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.multicloud.mcchannel.cphome.MCCalviRoRoomView;

/**
 * Binding for a layout whose root is itself an MCCalviRoRoomView, so it exposes no child
 * views.
 */
public final class ViewStubMcCpHomeViewBinding implements ViewBinding {
  @NonNull
  private final MCCalviRoRoomView rootView;

  @NonNull
  public final MCCalviRoRoomView calviRoRoomView;

  private ViewStubMcCpHomeViewBinding(@NonNull MCCalviRoRoomView rootView,
      @NonNull MCCalviRoRoomView calviRoRoomView) {
    this.rootView = rootView;
    this.calviRoRoomView = calviRoRoomView;
  }

  @Override
  @NonNull
  public MCCalviRoRoomView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubMcCpHomeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubMcCpHomeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params. Adding to it happens below and needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.view_stub_mc_cp_home_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubMcCpHomeViewBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException when the layout root is not an MCCalviRoRoomView, for example if
    // the root tag in the XML is changed.
    MCCalviRoRoomView calviRoRoomView = (MCCalviRoRoomView) rootView;

    // Both arguments are the same object, so getRoot() and calviRoRoomView are interchangeable.
    return new ViewStubMcCpHomeViewBinding((MCCalviRoRoomView) rootView, calviRoRoomView
        );
  }
}
