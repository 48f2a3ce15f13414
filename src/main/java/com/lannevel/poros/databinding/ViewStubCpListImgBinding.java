/*
 * Wraps a layout whose root is itself a RomanticListStickerView, so the binding has no children to
 * look up. inflate builds the layout and bind casts the root, exposing the same object both
 * through getRoot() and through romanticSticker.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lannevel.poros.R;
import com.lannevel.porostwo.business.union.view.RomanticListStickerView;

public final class ViewStubCpListImgBinding implements ViewBinding {
  @NonNull
  private final RomanticListStickerView rootView;

  @NonNull
  public final RomanticListStickerView romanticSticker;

  private ViewStubCpListImgBinding(@NonNull RomanticListStickerView rootView,
      @NonNull RomanticListStickerView romanticSticker) {
    this.rootView = rootView;
    this.romanticSticker = romanticSticker;
  }

  @Override
  @NonNull
  public RomanticListStickerView getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewStubCpListImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewStubCpListImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.view_stub_cp_list_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewStubCpListImgBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not checked at runtime, so this explicit check makes bind(null)
    // fail with a NullPointerException carrying the message "rootView" instead of continuing with
    // a null root.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type fails here with a ClassCastException; no id is involved.
    RomanticListStickerView romanticSticker = (RomanticListStickerView) rootView;

    return new ViewStubCpListImgBinding((RomanticListStickerView) rootView, romanticSticker);
  }
}
