/*
 * Wraps the received_cf_blind_gift_dialog layout, whose FrameLayout root is itself the only
 * exposed view, so bind does no child lookups at all.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;

public final class ReceivedCfBlindGiftDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * The same object as rootView; bind casts the one root view and passes it for both fields.
   */
  @NonNull
  public final FrameLayout contentContainer;

  private ReceivedCfBlindGiftDialogBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout contentContainer) {
    this.rootView = rootView;
    this.contentContainer = contentContainer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReceivedCfBlindGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedCfBlindGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.received_cf_blind_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedCfBlindGiftDialogBinding bind(@NonNull View rootView) {
    // Explicit check, so a null root fails with the message "rootView" before the cast below is
    // reached.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a FrameLayout; a root of any other type throws ClassCastException here.
    FrameLayout contentContainer = (FrameLayout) rootView;

    return new ReceivedCfBlindGiftDialogBinding((FrameLayout) rootView, contentContainer);
  }
}
