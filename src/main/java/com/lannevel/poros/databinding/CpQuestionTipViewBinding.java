package com.lannevel.poros.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/** The binding of the included CP-question tip: the room only shows or hides its root. */
public final class CpQuestionTipViewBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  private CpQuestionTipViewBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CpQuestionTipViewBinding bind(@NonNull View rootView) {
    return new CpQuestionTipViewBinding(rootView);
  }
}
