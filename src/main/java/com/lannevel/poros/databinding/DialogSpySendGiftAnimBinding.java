/*
 * Binds the dialog_spy_send_gift_anim layout, a LinearLayout root holding one SVGAImageView from
 * the svgaplayer library. bind finds that view by id beneath the root or throws naming the id; the
 * inflate overloads produce the root and pass it to bind.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;
import com.opensource.svgaplayer.SVGAImageView;

public final class DialogSpySendGiftAnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Because the field is an SVGAImageView, the generic lookup result is cast to it in bind; a view
   * with id anim of another type would throw ClassCastException.
   */
  @NonNull
  public final SVGAImageView anim;

  private DialogSpySendGiftAnimBinding(@NonNull LinearLayout rootView,
      @NonNull SVGAImageView anim) {
    this.rootView = rootView;
    this.anim = anim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSpySendGiftAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSpySendGiftAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens separately below so the returned view is this layout's root.
    View root = inflater.inflate(R.layout.dialog_spy_send_gift_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSpySendGiftAnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.anim;
      SVGAImageView anim = ViewBindings.findChildViewById(rootView, id);
      if (anim == null) {
        break missingId;
      }

      return new DialogSpySendGiftAnimBinding((LinearLayout) rootView, anim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
