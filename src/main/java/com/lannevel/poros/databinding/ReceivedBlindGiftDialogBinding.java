/*
 * Binds R.layout.received_blind_gift_dialog, whose root is the only exposed view. bind casts the
 * root to FrameLayout and stores it both as rootView and as contentContainer, with no child
 * lookups. The inflate methods create the tree and delegate to bind.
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

public final class ReceivedBlindGiftDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Same reference as getRoot().
   */
  @NonNull
  public final FrameLayout contentContainer;

  private ReceivedBlindGiftDialogBinding(@NonNull FrameLayout rootView,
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
  public static ReceivedBlindGiftDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReceivedBlindGiftDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.received_blind_gift_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReceivedBlindGiftDialogBinding bind(@NonNull View rootView) {
    // With no child lookups, this null test is the only input check; a non-null view that is not a
    // FrameLayout fails at the cast below with ClassCastException.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    FrameLayout contentContainer = (FrameLayout) rootView;

    return new ReceivedBlindGiftDialogBinding((FrameLayout) rootView, contentContainer);
  }
}
