/*
 * Wraps the dialog_cp_v2_anim layout, a LinearLayout root holding a PAGView with ID pag_anim, in a
 * typed holder. Both inflate overloads end in bind, which looks up the required child, throws if
 * it is absent, and otherwise returns a binding whose fields never change.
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
import org.libpag.PAGView;

public final class DialogCpV2AnimBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final PAGView pagAnim;

  private DialogCpV2AnimBinding(@NonNull LinearLayout rootView, @NonNull PAGView pagAnim) {
    this.rootView = rootView;
    this.pagAnim = pagAnim;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCpV2AnimBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCpV2AnimBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching
    // happens on the next lines, so parent must not be null when attachToParent is true.
    View root = inflater.inflate(R.layout.dialog_cp_v2_anim, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCpV2AnimBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.pag_anim;
      PAGView pagAnim = ViewBindings.findChildViewById(rootView, id);
      if (pagAnim == null) {
        break missingId;
      }

      return new DialogCpV2AnimBinding((LinearLayout) rootView, pagAnim);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
