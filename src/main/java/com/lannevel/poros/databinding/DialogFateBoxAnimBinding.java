/*
 * Binds the single PAGView child of the dialog_fate_box_anim layout, whose root is a FrameLayout.
 * Both inflate overloads end in bind, which throws if the pag_anim child is absent.
 */
package com.lannevel.poros.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.lannevel.poros.R;

import org.libpag.PAGView;

public final class DialogFateBoxAnimBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final PAGView pagAnim;

  private DialogFateBoxAnimBinding(@NonNull FrameLayout rootView, @NonNull PAGView pagAnim) {
    this.rootView = rootView;
    this.pagAnim = pagAnim;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFateBoxAnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFateBoxAnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fate_box_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFateBoxAnimBinding bind(@NonNull View rootView) {
    // Only one child is required, so the labeled block has a single way out. A missing pag_anim
    // reaches the throw below with id still set to it.
    int id;
    missingId: {
      id = R.id.pag_anim;
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagAnim == null) {
        break missingId;
      }

      // The root has to be a FrameLayout, or this cast throws ClassCastException.
      return new DialogFateBoxAnimBinding((FrameLayout) rootView, pagAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
